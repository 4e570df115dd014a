package tint;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/** The tint list and mode that ImageTintHelper applies. */
public final class TintInfo {
    /**
     * Mutable, with both fields null until set, so readers must allow either to be null.
     */
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
}
