/*
 * Checks LinkIcon in two ways. In a composed pair of MenuItemContent rows, a click runs the action
 * only for the enabled link. Called directly, colors and resolveStyle map each ButtonState and the
 * isInverted flag to the expected theme colors and style.
 */
package app.linkicon

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.Density
import androidx.fragment.app.FragmentActivity
import app.button.ButtonState
import app.theme2.ShadowColors
import app.theme2.TextColors
import app.ui2.MenuItemContent
import com.welnevo.xmartplace.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinkIconTest {

    @get:Rule
    val compose = createAndroidComposeRule<FragmentActivity>()

    @Test
    fun aMenuLinkRunsItsActionUnlessDisabled() {
        var conditions = 0
        var unlinked = 0
        compose.setContent {
            Column {
                // Both rows are tapped below, and only this row's counter is expected to move.
                MenuItemContent("Ver condiciones", LinkIcon(), { conditions++ })
                MenuItemContent("Desvincular", LinkIcon(disabled = true, startIcon = R.drawable.ic_ui_arrow_right), { unlinked++ })
            }
        }
        compose.onNodeWithText("Ver condiciones").performClick()
        compose.onNodeWithText("Desvincular").performClick()
        compose.waitForIdle()

        assertEquals(1, conditions)
        // The disabled row ignores its click.
        assertEquals(0, unlinked)
    }

    @Test
    fun theLinkColorsFollowTheButtonStatesAndTheInvertedFlag() {
        // A fixed density of 1 keeps the results from depending on the test device's screen.
        val density = Density(1f)
        val plain = LinkIcon()
        val inverted = LinkIcon(isInverted = true)
        // The theme constants are Long values, and toULong turns each one into the packed value of
        // a Compose Color.
        fun color(v: Long) = Color(v.toULong())

        assertEquals(color(TextColors.primaryTextColor), plain.colors(ButtonState.ENABLE, density).textColor)
        // In the inverted variant, the enabled text takes the disabled text color.
        assertEquals(color(TextColors.disabledTextColor), inverted.colors(ButtonState.ENABLE, density).textColor)
        // Pressed (hover) and active look alike; only focus puts the shadow in the outer border.
        assertEquals(plain.colors(ButtonState.HOVER, density), plain.colors(ButtonState.ACTIVE, density))
        assertEquals(color(ShadowColors.shadowColor), plain.colors(ButtonState.FOCUS, density).borderOutside)
        // Disabled text uses the hint color.
        assertEquals(color(TextColors.hintTextColor), plain.colors(ButtonState.DISABLE, density).textColor)
        // Only the disabled state resolves to a disabled inner style.
        assertTrue(plain.resolveStyle(ButtonState.DISABLE).style.isDisabled())
        assertFalse(inverted.resolveStyle(ButtonState.FOCUS).style.isDisabled())
    }
}
