package usecase

import kotlinx.coroutines.CoroutineScope

/** The scope in which one camera's use cases run. */
interface ContextScope : CoroutineScope

/** The camera that a use-case scope serves. */
class CameraInfo(@JvmField val cameraId: String?)
