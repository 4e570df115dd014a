// Stub: stands in for the outside quirk class of the same name, which is not served here. It only
// marks a camera whose image capture fails with auto flash.
package androidx.camera.camera2.compat.quirk;

public final class ImageCaptureFailWithAutoFlashQuirk {
}
