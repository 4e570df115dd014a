// Stub: stands in for the outside quirk class of the same name, which is not served here. It only
// marks a camera that needs the torch as flash for a 3A update.
package androidx.camera.camera2.compat.quirk;

public final class TorchFlashRequiredFor3aUpdateQuirk {
}
