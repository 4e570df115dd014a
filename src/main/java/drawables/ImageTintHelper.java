package drawables;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import tint.TintInfo;

/** Tints a drawable as a TintInfo says. */
public final class ImageTintHelper {
    private ImageTintHelper() {
    }

    /**
     * Sets a color filter of the tint list's color for the state, in the tint mode (SRC_IN when the
     * info has none); with no tint list the drawable's color filter is cleared.
     */
    public static void apply(Drawable drawable, TintInfo tintInfo, int[] state) {
        // With no tint list, any filter from an earlier apply is cleared rather than left in
        // place.
        if (tintInfo.tintList == null) {
            drawable.clearColorFilter();
            return;
        }
        // The default color covers states that the list does not match.
        int color = tintInfo.tintList.getColorForState(state, tintInfo.tintList.getDefaultColor());
        PorterDuff.Mode mode = tintInfo.tintMode != null ? tintInfo.tintMode : PorterDuff.Mode.SRC_IN;
        drawable.setColorFilter(new PorterDuffColorFilter(color, mode));
    }
}
