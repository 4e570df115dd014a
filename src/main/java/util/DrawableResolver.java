/*
 * Loads a drawable by resource id through Context.getDrawable, which resolves it with the
 * context's theme.
 */
package util;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads drawable resources. */
public final class DrawableResolver {
    private DrawableResolver() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
