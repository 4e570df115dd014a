package support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/** The TypedArray of a view's styled attributes. */
public final class StyledAttributes {
    public final TypedArray typedArray;

    private StyledAttributes(TypedArray typedArray) {
        this.typedArray = typedArray;
    }

    /** Reads the attributes from the set and from the style resource defStyleRes. */
    public static StyledAttributes obtain(Context context, AttributeSet set, int[] attrs, int defStyleRes) {
        // With defStyleAttr 0, values come only from the set and from defStyleRes.
        return new StyledAttributes(context.obtainStyledAttributes(set, attrs, 0, defStyleRes));
    }

    public ColorStateList getColorStateList(int index) {
        // Null when the attribute is not set.
        return typedArray.getColorStateList(index);
    }

    /**
     * Call once, after the last read; the TypedArray must not be used after recycle.
     */
    public void recycle() {
        typedArray.recycle();
    }
}
