/*
 * Checks motion helpers inside a Robolectric-built activity. It covers the theme transition
 * drawable's two layers and its active flag. It also covers the interpolation helpers, the colour
 * evaluator and the alpha properties for view groups and drawables.
 */
package app.motion

import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import android.widget.TextView
import app.browser.ThemeTransitionDrawable
import com.kayan.egy.intbrolite.browser.activity.BrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MotionTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a freshly set-up activity.
     */
    private val activity = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()

    @Test
    fun themeDrawableFadesFromBackgroundToSurface() {
        val drawable = ThemeTransitionDrawable(activity)
        // The first layer is expected to match the theme's colorBackground, read the same way
        // ThemeUtils.resolveColor reads a colour.
        val background = activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.colorBackground)).getColor(0, 0)
        assertEquals(background, (drawable.getDrawable(0) as ColorDrawable).color)
        assertEquals(0xFFE0E0E0.toInt(), (drawable.getDrawable(1) as ColorDrawable).color)
        // Starting twice must leave the transition active, and reversing it is expected to clear
        // the flag.
        drawable.startTransition(100)
        drawable.startTransition(100)
        assertTrue(drawable.transitionActive)
        drawable.reverseTransition(100)
        assertFalse(drawable.transitionActive)
    }

    @Test
    fun helpersGiveTheirValues() {
        // Maps 0.4 within the window 0.2 to 0.6 as (0.4 - 0.2) / (0.6 - 0.2) = 0.5 of the way from
        // 0 to 1.
        assertEquals(0.5f, AnimationUtils.lerp(0f, 1f, 0.2f, 0.6f, 0.4f), 1e-6f)
        // Fractions outside the window clamp: 0.1 gives the start, 0 here, and 0.9 on the next
        // line gives the end, 1.
        assertEquals(0f, AnimationUtils.lerp(0f, 1f, 0.2f, 0.6f, 0.1f), 0f)
        assertEquals(1f, AnimationUtils.lerp(0f, 1f, 0.2f, 0.6f, 0.9f), 0f)
        // Integer form: 10 + (20 - 10) × 0.25 = 12.5 is expected as 13, so the result is rounded
        // rather than truncated.
        assertEquals(13, AnimationUtils.lerp(10, 20, 0.25f))
        // Halfway from black to white is expected as 0xBA in each channel, not the 0x7F or 0x80
        // that a plain byte average would give.
        assertEquals(0xFFBABABA.toInt(), ArgbEvaluatorCompat.INSTANCE.evaluate(0.5f, 0xFF000000.toInt(), 0xFFFFFFFF.toInt()))
        val group = FrameLayout(activity)
        group.addView(TextView(activity))
        // The group reads 1 while its child is fully opaque, and setting the property also sets
        // each child's alpha.
        assertEquals(1f, ChildrenAlphaProperty.CHILDREN_ALPHA.get(group))
        ChildrenAlphaProperty.CHILDREN_ALPHA.set(group, 0.25f)
        assertEquals(0.25f, ChildrenAlphaProperty.CHILDREN_ALPHA.get(group))
        assertEquals(0.25f, group.getChildAt(0).alpha)
        val drawable = ColorDrawable(0xFF000000.toInt())
        // Drawable alpha uses the integer range 0 to 255, so 128 reads back unchanged.
        DrawableAlphaProperty.DRAWABLE_ALPHA_COMPAT.set(drawable, 128)
        assertEquals(128, DrawableAlphaProperty.DRAWABLE_ALPHA_COMPAT.get(drawable))
    }
}
