package styleable;

import camera.bridge.R;

/** The ImageView attributes that ComponentProvider.applyStyle reads, by index. */
public final class ImageViewStyleable {
    /** 0 android:src, 1 srcCompat, 2 tint, 3 tintMode; ascending ids, as Android expects. */
    public static final int[] ATTRS = {android.R.attr.src, R.attr.srcCompat, R.attr.tint, R.attr.tintMode};

    /**
     * Constants only; reordering ATTRS shifts every index that readers use.
     */
    private ImageViewStyleable() {
    }
}
