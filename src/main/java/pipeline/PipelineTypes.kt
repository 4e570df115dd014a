package pipeline

import backend.MetadataProvider

/** A camera's metadata; MetadataReaderImpl reads it. */
interface CameraMetadata

/** Receives a graph's frames. */
interface FrameListener

/** The streams of a camera graph. */
interface StreamGraph

/** The camera that a use-case registry serves, and where its metadata is read. */
class CameraDeviceInfo(val metadataProvider: MetadataProvider)

/** A camera's metadata could not be read. */
class CameraAccessError(cause: Throwable?) : RuntimeException(cause)

/** What a camera graph is created for: the camera, the session mode and the caller's frame listeners. */
class GraphConfig(
    @JvmField val cameraId: String?,
    @JvmField val sessionMode: Int,
    @JvmField val listeners: List<FrameListener>,
)

/** Describes a camera graph. */
class CameraGraphInfo

/** Manages the surfaces of the camera's streams. */
class CameraSurfaceManager

/** The strict-mode settings of the camera pipeline. */
class StrictModeConfig
