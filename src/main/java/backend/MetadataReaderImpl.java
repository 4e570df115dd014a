/*
 * Wraps one camera's CameraCharacteristics as CameraMetadata; MetadataProvider builds it from
 * CameraManager.
 */
package backend;

import android.hardware.camera2.CameraCharacteristics;

import pipeline.CameraMetadata;

/** A camera's metadata, read from its CameraCharacteristics. */
public final class MetadataReaderImpl implements CameraMetadata {
    private final CameraCharacteristics characteristics;

    public MetadataReaderImpl(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /**
     * Returns what CameraCharacteristics.get gives, which is null for a key the camera doesn't
     * report.
     */
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
