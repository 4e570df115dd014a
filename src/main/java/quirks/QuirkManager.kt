package quirks

import core.QuirkSettings
import pipeline.CameraMetadata
import session.StreamMapping

/** One camera's quirks: a plain set, empty until a caller adds to it. */
class QuirkManager(val metadata: CameraMetadata?, val streamMapping: StreamMapping?) {
    /**
     * A new QuirkSettings per manager, so cameras never share quirks.
     */
    val quirks = QuirkSettings()
}
