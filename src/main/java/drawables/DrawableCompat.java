package drawables;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** Drawable helpers for tinting. */
public final class DrawableCompat {
    private DrawableCompat() {
    }

    /** Drawables tint themselves on every supported API, so the drawable is its own wrapper. */
    public static Drawable wrap(Drawable drawable) {
        // This returns the same object, so tinting the result tints the drawable that was passed
        // in.
        return drawable;
    }

    /** Android's tintMode attribute values to their PorterDuff modes; any other value gives defaultMode. */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        // Every other value, 0 and negatives included, gives defaultMode, which is null when the
        // caller passes null.
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }
}
