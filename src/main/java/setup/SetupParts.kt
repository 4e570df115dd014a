package setup

import app.sync.CameraMetadataWrapper
import app.sync.CameraTimestamps
import app.sync.CaptureSession
import app.sync.FrameBuffer
import app.sync.FrameSource
import app.sync.RequestBuilder
import app.sync.RequestController
import app.sync.ResultProcessor
import app.sync.SurfaceProcessor
import app.sync.ThreadDispatcher
import app.sync.TorchController
import control.CameraStateController
import core.CameraCapabilities
import core.CameraDevices
import core.CameraInfoProvider
import core.QuirkSettings
import quirks.QuirkManager
import session.StreamMapping
import settings.CompatSettings
import transform.FrameTransformer
import usecase.CameraInfo
import util.ConfigContext

/** A camera's use-case setup: root slot 0 of kind 4. */
class CameraSetup(
    val cameraInfo: CameraInfo?,
    val captureSession: CaptureSession?,
    val cameraDevices: CameraDevices?,
    val cameraInfoProvider: CameraInfoProvider?,
    val threads: ThreadDispatcher?,
    val stateHolder: CameraStateHolder?,
)

/** A camera's properties: root slot 2 of kind 4. */
class CameraProperties(val cameraProperties: CameraMetadataWrapper?)

/** Holds the camera's state. */
class CameraStateHolder

/** The use-case configuration of a registry. */
class UseCaseConfig

/** Schedules the camera's work. */
class CameraScheduler

/** Controls exposure. */
class ExposureController(
    val requestBuilder: RequestBuilder?,
    val resultProcessor: ResultProcessor?,
    val cameraTimestamps: CameraTimestamps?,
    val stateController: CameraStateController?,
)

/** The camera's session controls: root slot 24 of kind 4. */
class CameraSessionControls(
    val cameraProperties: CameraMetadataWrapper?,
    val cameraInfo: CameraInfo?,
    val stateHolder: CameraStateHolder?,
    val exposureController: ExposureController?,
    val frameBuffer: FrameBuffer?,
    val requestController: RequestController?,
    val cameraQuirks: QuirkManager?,
    val capabilities: CameraCapabilities?,
    val streamMapping: StreamMapping?,
    val frameTransformer: FrameTransformer?,
    val configContext: ConfigContext?,
)

/** A camera's id with its quirks: root slot 27 of kind 4. */
class CameraIdentifier(val cameraId: String?, val quirks: QuirkSettings?)

/** The camera's session controller: root slot 31 of kind 4. */
class CameraSessionController(
    val cameraProperties: CameraMetadataWrapper?,
    val resultProcessor: ResultProcessor?,
    val torchController: TorchController?,
    val requestController: RequestController?,
    val surfaceProcessor: SurfaceProcessor?,
    val cameraTimestamps: CameraTimestamps?,
    val stateController: CameraStateController?,
    val requestBuilder: RequestBuilder?,
    val scheduler: CameraScheduler?,
    val compatSettings: CompatSettings?,
    val captureSession: CaptureSession?,
    val threads: ThreadDispatcher?,
    val frameSource: FrameSource?,
)
