package session

import android.hardware.camera2.params.StreamConfigurationMap
import app.sync.CameraMetadataWrapper
import app.sync.RequestListener
import app.sync.ThreadDispatcher
import compat.CharacteristicsReader

/** Maps use-case streams onto the camera's stream configurations. */
class StreamMapping(val map: StreamConfigurationMap?, val characteristicsReader: CharacteristicsReader?)

/** Compatibility flags of a camera. */
class CameraCompatFlags

/** Controls image capture. */
class ImageCaptureController(val cameraProperties: CameraMetadataWrapper?, val threads: ThreadDispatcher?, val requestListener: RequestListener?)

/** Adapts the camera's info for requests. */
class CameraInfoAdapter
