/*
 * Checks ComponentProvider's image styling on an ImageView. applyStyle reads the TintedImage style
 * for a drawable, tint list and tint mode, keeping a drawable the view already has. applyImageTint
 * sets a color filter only while a TintInfo is held in extra.
 */
package camera.bridge

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tint.TintInfo

@RunWith(RobolectricTestRunner::class)
class ImageStyleTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Looked up by name at run time, so a missing style gives 0 rather than a build error.
     */
    private val style = context.resources.getIdentifier("TintedImage", "style", context.packageName)

    @Test
    fun applyStyleSetsTheStylesDrawableTintAndTintMode() {
        val view = ImageView(context)
        ComponentProvider(view).applyStyle(style)
        assertEquals(Color.GREEN, (view.drawable as ColorDrawable).color)
        assertEquals(Color.RED, view.imageTintList!!.defaultColor)
        assertEquals(PorterDuff.Mode.MULTIPLY, view.imageTintMode)
    }

    @Test
    fun applyStyleKeepsADrawableTheViewAlreadyHas() {
        val view = ImageView(context)
        val own = ColorDrawable(Color.BLUE)
        view.setImageDrawable(own)
        ComponentProvider(view).applyStyle(style)
        assertSame(own, view.drawable)
        // The tint is applied even though the style's drawable is skipped.
        assertEquals(Color.RED, view.imageTintList!!.defaultColor)
    }

    @Test
    fun applyImageTintTintsTheDrawableOnlyWhenATintInfoIsHeld() {
        val view = ImageView(context)
        val provider = ComponentProvider(view)
        provider.extra = TintInfo().apply { tintList = ColorStateList.valueOf(Color.RED); tintMode = PorterDuff.Mode.SRC_ATOP }
        // Runs before the view has any drawable; the test only needs it not to throw.
        provider.applyImageTint()
        view.setImageDrawable(ColorDrawable(Color.BLUE))
        provider.extra = null
        provider.applyImageTint()
        // Clearing extra first shows the earlier TintInfo is not remembered by the provider.
        assertNull(view.drawable.colorFilter)
        provider.extra = TintInfo().apply { tintList = ColorStateList.valueOf(Color.RED); tintMode = PorterDuff.Mode.SRC_ATOP }
        provider.applyImageTint()
        // Compared with a filter built from the same color and mode.
        assertEquals(PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), view.drawable.colorFilter)
    }
}
