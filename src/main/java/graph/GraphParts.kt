package graph

import async.TaskScope
import backend.CameraFeatureResolver
import backend.CameraGraph
import capture.CaptureResultListener
import capture.FrameCaptureQueue
import capture.FrameDistributor
import capture.Listener3A
import capture.ListenerCoordinator
import backend.ClockSynchronizer
import mapping.CameraResultMapper
import pipe.CameraController
import pipe.CameraThreads
import pipeline.CameraGraphInfo
import pipeline.CameraMetadata
import pipeline.CameraSurfaceManager
import pipeline.FrameListener
import pipeline.GraphConfig
import pipeline.StreamGraph
import time.TimeSourceHolder

/** The streams of a camera graph, and the time source of their frames. */
class StreamGraphImpl(
    val metadata: CameraMetadata?,
    val graphConfig: GraphConfig?,
    val resultMapper: CameraResultMapper?,
    val cameraController: CameraController?,
) : StreamGraph {
    /**
     * Created with each stream graph, so two graphs never share a time source.
     */
    @JvmField val timeSource = TimeSourceHolder()
}

/** Processes a graph's requests and hands the results to its listeners. */
class GraphProcessor(
    val threads: CameraThreads?,
    val graphInfo: CameraGraphInfo?,
    val graphConfig: GraphConfig?,
    val listenerRegistry: ListenerRegistry?,
    val listeners: List<*>?,
    val featureResolver: CameraFeatureResolver?,
)

/** Follows the surfaces of a graph's streams. */
class SurfaceTracker(
    val streamGraph: StreamGraphImpl?,
    val cameraController: CameraController?,
    val surfaceManager: CameraSurfaceManager?,
    val timeSource: TimeSourceHolder?,
)

/** The capture settings of a graph. */
class CaptureSettings(
    val graphProcessor: GraphProcessor?,
    val metadata: CameraMetadata?,
    val stateTracker: CameraStateTracker?,
    val listenerRegistry: ListenerRegistry?,
)

/** A camera graph's parts, put together: the root of the default table. */
class GraphAssembler(
    val graphConfig: GraphConfig?,
    val metadata: CameraMetadata?,
    val graphProcessor: GraphProcessor?,
    val listenerProcessor: GraphProcessor?,
    val streamGraph: StreamGraphImpl?,
    val surfaceTracker: SurfaceTracker?,
    val cameraGraph: CameraGraph?,
    val frameDistributor: FrameDistributor?,
    val frameCaptureQueue: FrameCaptureQueue?,
    val clockSynchronizer: ClockSynchronizer?,
    val graphInfo: CameraGraphInfo?,
    val listenerCoordinator: ListenerCoordinator?,
    val captureResultListener: CaptureResultListener?,
    val listener3A: Listener3A?,
    val graphScope: TaskScope?,
    val captureSettings: CaptureSettings?,
)

/** The registry of a graph's frame listeners; it listens to the frames itself. */
class ListenerRegistry : FrameListener

/** Follows the camera's state. */
class CameraStateTracker
