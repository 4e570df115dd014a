package app.sync

import android.content.Context
import async.ExecutorDispatcher
import binding.ComponentBinding
import compat.CameraFeature
import compat.CameraFlags
import control.CameraStateController
import core.CameraCapabilities
import inject.LazyProvider
import pipe.CameraController
import pipeline.CameraDeviceInfo
import pipeline.CameraMetadata
import quirks.QuirkManager
import session.CameraInfoAdapter
import session.ImageCaptureController
import settings.CompatSettings
import setup.CameraScheduler
import setup.CameraStateHolder
import setup.UseCaseConfig
import state.CameraStateRegistry
import usecase.CameraInfo
import usecase.ContextScope
import java.util.concurrent.Executor

/** The cameras that a use-case session can reach, from an Android context. */
class CameraRepository(val context: Context?) {
    /**
     * As a fun interface it takes a lambda or a constructor reference, and Java callers can pass a
     * lambda too.
     */
    fun interface Factory {
        fun create(context: Context?): CameraRepository
    }

    companion object {
        @JvmField val factory = Factory(::CameraRepository)
    }
}

/** A camera's use-case capture session, with the controllers it drives. */
class CaptureSession(
    val deviceInfo: CameraDeviceInfo?,
    val useCaseConfig: UseCaseConfig?,
    val componentBinding: ComponentBinding?,
    val scheduler: CameraScheduler?,
    val stateController: CameraStateController?,
    val controllers: Set<*>?,
    val compatSettings: CompatSettings?,
    val stateHolder: CameraStateHolder?,
    val cameraController: CameraController?,
    val threadsProvider: LazyProvider?,
    val cameraDevicesProvider: LazyProvider?,
    val capabilities: CameraCapabilities?,
    val cameraProperties: CameraMetadataWrapper?,
    val stateRegistry: CameraStateRegistry?,
    val coordinator: CameraCoordinator?,
    val context: Context?,
    val repository: CameraRepository?,
)

/** The use-case scope of a camera, on the camera executor. */
class ThreadDispatcher(val useCaseScope: ContextScope?, val executor: Executor?, val dispatcher: ExecutorDispatcher?)

/** A camera's metadata, with the camera it belongs to. */
class CameraMetadataWrapper(val cameraInfo: CameraInfo?, val metadata: CameraMetadata?)

/** Controls the sensor regions and the flash mode. */
class SensorRegionController(val cameraProperties: CameraMetadataWrapper?, val flashMode: CameraFeature?, val threads: ThreadDispatcher?)

/** Processes capture results. */
class ResultProcessor(val imageCaptureController: ImageCaptureController?)

/** Controls the torch. */
class TorchController(
    val cameraProperties: CameraMetadataWrapper?,
    val sensorRegionController: SensorRegionController?,
    val threads: ThreadDispatcher?,
    val cameraTimestamps: CameraTimestamps?,
    val torchMode: CameraFeature?,
)

/** Controls capture requests, with the AF region mode. */
class RequestController(
    val cameraProperties: CameraMetadataWrapper?,
    val afRegionMode: CameraFeature?,
    val sensorRegionController: SensorRegionController?,
    val threads: ThreadDispatcher?,
    val cameraInfoAdapter: CameraInfoAdapter?,
)

/** Processes the session's surfaces. */
class SurfaceProcessor(val torchController: TorchController?, val threads: ThreadDispatcher?)

/** Timestamps of the camera's frames. */
class CameraTimestamps(val cameraProperties: CameraMetadataWrapper?, val sensorRegionController: SensorRegionController?, val threads: ThreadDispatcher?)

/** Builds capture requests. */
class RequestBuilder(val cameraInfoAdapter: CameraInfoAdapter?)

/** Coordinates the camera with the other cameras of the device. */
class CameraCoordinator(
    val frameBuffer: FrameBuffer?,
    val requestListener: RequestListener?,
    val cameraInfo: CameraInfo?,
    val cameraQuirks: QuirkManager?,
    val scheduler: CameraScheduler?,
    val cameraFlags: CameraFlags?,
    val metadata: CameraMetadata?,
    val stateRegistry: CameraStateRegistry?,
    val componentBinding: ComponentBinding?,
)

/** A source of frames. */
class FrameSource

/** Listens to capture requests. */
class RequestListener

/** Buffers frames. */
class FrameBuffer
