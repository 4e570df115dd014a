package capture

import async.TaskScope
import backend.CameraBackend
import backend.MetadataProvider
import backend.MetadataReaderImpl
import graph.GraphProcessor
import graph.StreamGraphImpl

/** Reads a camera's metadata for a use-case scope. */
object MetadataInjector {
    /** The metadata of the camera, from the provider; throws CameraAccessError when it can't be read. */
    @JvmStatic
    fun inject(provider: MetadataProvider, cameraId: String?): MetadataReaderImpl = provider.getMetadata(cameraId)
}

/** The camera backends; graphs are created on the default one. */
class CameraBackendRegistry(@JvmField val defaultBackend: CameraBackend)

/** Follows the 3A (focus, exposure, white balance) state of a graph. */
class Listener3A

/** Coordinates a graph's listeners. */
class ListenerCoordinator(val listener3A: Listener3A?, val graphProcessor: GraphProcessor?, val graphScope: TaskScope?)

/** Listens to a graph's capture results. */
class CaptureResultListener(val listener3A: Listener3A?, val graphProcessor: GraphProcessor?, val graphScope: TaskScope?)

/** Queues the frames that a graph captures. */
class FrameCaptureQueue

/** Hands a graph's frames on; realtime when sensor timestamps share the realtime clock. */
class FrameDistributor(val streamGraph: StreamGraphImpl?, val frameCaptureQueue: FrameCaptureQueue?, val realtime: Boolean)
