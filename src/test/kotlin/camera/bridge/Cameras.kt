package camera.bridge

import android.hardware.camera2.CameraManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

/** Adds a camera to Robolectric's camera manager, with the characteristics that describe sets. */
internal fun addCamera(id: String, describe: ShadowCameraCharacteristics.() -> Unit) {
    val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
    // describe runs before the camera is added, so the characteristics are complete when
    // registered.
    shadowOf(characteristics).describe()
    // The application's manager, so code under test sees the same cameras.
    val manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)
    shadowOf(manager).addCamera(id, characteristics)
}
