package style;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/** Keeps the attribute data a view was styled with, where Android does that (API 29 and later). */
public final class StyleApplier {
    private StyleApplier() {
    }

    public static void apply(View view, Context context, int[] attrs, AttributeSet set, TypedArray typedArray, int defStyleRes) {
        // saveAttributeDataForStyleable exists only from API 29; below it, nothing happens.
        if (Build.VERSION.SDK_INT >= 29) {
            // defStyleAttr is 0, as in StyledAttributes.obtain.
            view.saveAttributeDataForStyleable(context, attrs, set, typedArray, 0, defStyleRes);
        }
    }
}
