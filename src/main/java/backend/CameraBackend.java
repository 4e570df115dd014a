package backend;

import component.CameraContextHolder;

import java.util.ArrayList;
import java.util.List;

/** A camera backend: where its metadata is read, its context, and the graphs created on it. */
public final class CameraBackend {
    public final MetadataProvider cameraFactory;
    public final CameraContextHolder contextHolder;
    /** Guards activeGraphs. */
    public final Object lock = new Object();
    /**
     * A plain ArrayList with no locking of its own, so hold lock for every read and write of it.
     */
    public final List<Object> activeGraphs = new ArrayList<>();

    public CameraBackend(MetadataProvider cameraFactory, CameraContextHolder contextHolder) {
        this.cameraFactory = cameraFactory;
        this.contextHolder = contextHolder;
    }
}
