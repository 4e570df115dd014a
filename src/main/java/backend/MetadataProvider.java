package backend;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import pipeline.CameraAccessError;

/**
 * Reads a camera's metadata from Android's CameraManager. It is both a backend's cameraFactory and
 * the metadata provider of a CameraDeviceInfo.
 */
public final class MetadataProvider {
    private final Context context;

    public MetadataProvider(Context context) {
        this.context = context;
    }

    /** The camera's characteristics; a CameraAccessException becomes CameraAccessError. */
    public MetadataReaderImpl getMetadata(String cameraId) {
        try {
            // The service is looked up on every call. For CAMERA_SERVICE, getSystemService returns
            // a CameraManager, so the cast holds.
            CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            return new MetadataReaderImpl(cameraManager.getCameraCharacteristics(cameraId));
        } catch (CameraAccessException e) {
            // Callers deal with CameraAccessError instead of the checked CameraAccessException.
            throw new CameraAccessError(e);
        }
    }
}
