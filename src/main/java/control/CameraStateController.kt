package control

import app.sync.RequestListener
import app.sync.SensorRegionController
import app.sync.ThreadDispatcher
import pipeline.CameraMetadata

/** Controls the camera's state. */
class CameraStateController(
    val metadata: CameraMetadata?,
    val sensorRegionController: SensorRegionController?,
    val threads: ThreadDispatcher?,
    val requestListener: RequestListener?,
)
