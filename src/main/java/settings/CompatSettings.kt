package settings

import app.sync.RequestListener
import app.sync.ThreadDispatcher
import session.CameraCompatFlags

/** A camera's compatibility settings. */
class CompatSettings(val compatFlags: CameraCompatFlags?, val threads: ThreadDispatcher?, val requestListener: RequestListener?)
