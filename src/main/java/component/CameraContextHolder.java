package component;

/** Points a camera backend back at the container of camera-wide services it belongs to. */
public final class CameraContextHolder {
    /**
     * Set once in the constructor; cameraBackends builds the holder with its own container.
     */
    public final CameraComponentContainer container;

    public CameraContextHolder(CameraComponentContainer container) {
        this.container = container;
    }
}
