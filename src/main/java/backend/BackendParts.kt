package backend

import async.PipelineJob
import async.TaskScope
import graph.GraphProcessor
import graph.StreamGraphImpl
import graph.SurfaceTracker
import inject.LazyProvider
import pipe.CameraThreads
import pipe.GraphConfigBuilder
import pipe.SessionComponents
import pipeline.CameraGraphInfo
import pipeline.CameraSurfaceManager
import pipeline.GraphConfig
import pipeline.StrictModeConfig

/** Builds the capture sessions of a camera graph; kind 5 picks one by session mode and API level. */
interface CameraExtensionSession

/** A camera graph, with everything it runs on. */
class CameraGraph(
    val controllerScope: TaskScope?,
    val threads: CameraThreads?,
    val strictMode: StrictModeConfig?,
    val graphConfig: GraphConfig?,
    val graphProcessor: GraphProcessor?,
    val surfaceTracker: SurfaceTracker?,
    val deviceOpener: CameraDeviceOpener?,
    val sessionFactory: CameraExtensionSession?,
    val configBuilder: GraphConfigBuilder?,
    val requestSequencer: RequestSequencer?,
    val surfaceManager: CameraSurfaceManager?,
    val featureResolver: CameraFeatureResolver?,
    val sessionComponents: SessionComponents?,
    val graphInfo: CameraGraphInfo?,
    val cameraBackend: CameraBackend?,
    val streamGraph: StreamGraphImpl?,
    val frameRecorder: FrameRecorder?,
)

/** Opens a graph's camera through the camera manager. */
class CameraDeviceOpener(
    val cameraManager: LazyProvider?,
    val threads: CameraThreads?,
    val cameraId: String?,
    val pipelineJob: PipelineJob?,
)

/** The session factory of extension sessions (session mode 2, API 31 and later). */
class CameraBackendSession(
    val threads: CameraThreads?,
    val graphConfig: GraphConfig?,
    val streamGraph: StreamGraphImpl?,
    val streamConfig: CameraStreamConfig?,
    val strictMode: StrictModeConfig?,
) : CameraExtensionSession

/** The session factory of high-speed sessions below API 28. */
class CameraFrameSource(val streamGraph: StreamGraphImpl?, val threads: CameraThreads?) : CameraExtensionSession

/** The session factory of API 23 (variant 0) or of other sessions below API 28 (variant 1). */
class StreamFactory(
    val threads: CameraThreads?,
    val streamGraph: StreamGraphImpl?,
    val graphConfig: GraphConfig?,
    val variant: Int,
) : CameraExtensionSession

/** The session factory of API 28 and later. */
class CameraSessionBuilder(val threads: CameraThreads?, val graphConfig: GraphConfig?, val streamGraph: StreamGraphImpl?) :
    CameraExtensionSession

/** Keeps the capture requests of the camera in order. */
class RequestSequencer

/** Records frames. */
class FrameRecorder

/** The camera's stream configuration. */
class CameraStreamConfig

/** Resolves which features the camera's quirks allow. */
class CameraFeatureResolver

/** Keeps the camera clocks in step. */
class ClockSynchronizer
