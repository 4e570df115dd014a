// Stub: stands in for the outside quirk class of the same name, which is not served here. It only
// marks a device that crashes taking a photo in auto-flash AE mode.
package androidx.camera.camera2.compat.quirk;

public final class CrashWhenTakingPhotoWithAutoFlashAEModeQuirk {
}
