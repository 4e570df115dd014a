package component

import android.content.Context
import async.PipelineJob
import backend.CameraBackend
import backend.CameraFeatureResolver
import backend.CameraStreamConfig
import backend.ClockSynchronizer
import backend.FrameRecorder
import backend.MetadataProvider
import backend.RequestSequencer
import capture.CameraBackendRegistry
import inject.LazyFactory
import inject.LazyProvider
import kotlinx.coroutines.Dispatchers
import pipe.CameraThreads
import pipe.SessionComponents
import pipeline.CameraSurfaceManager
import pipeline.StrictModeConfig

/**
 * The camera-wide services that the graph tables read and no slot builds, each created once, on
 * first use, from the Android context. Its default backend points back at this container.
 */
class CameraComponentContainer(context: Context) {
    /**
     * Every property goes through single(), so its lambda runs only once, on the first get(), and
     * the same object comes back after that.
     */
    @JvmField val threads = single { CameraThreads(Dispatchers.Default) }
    @JvmField val strictMode = single { StrictModeConfig() }
    @JvmField val requestSequencer = single { RequestSequencer() }
    @JvmField val cameraSurfaceManager = single { CameraSurfaceManager() }
    @JvmField val quirks = single { CameraFeatureResolver() }
    @JvmField val sessionComponents = single { SessionComponents() }
    @JvmField val frameRecorder = single { FrameRecorder() }
    @JvmField val pipelineJob = single { PipelineJob() }
    @JvmField val cameraManager = single { context.getSystemService(Context.CAMERA_SERVICE) }
    @JvmField val streamConfig = single { CameraStreamConfig() }
    @JvmField val clockSynchronizer = single { ClockSynchronizer() }
    @JvmField val cameraBackends = single {
        // The backend gets a holder of this container, so it can reach these services. The chain
        // container, registry, backend, holder leads back to this container.
        CameraBackendRegistry(CameraBackend(MetadataProvider(context), CameraContextHolder(this)))
    }
    @JvmField val cameraContext = single { CameraContext() }

    private fun single(create: () -> Any?): LazyProvider = LazyFactory.of(LazyProvider(create))
}

/** The camera context that a graph's backend is created in. */
class CameraContext
