/*
 * Checks the styled button in two ways. Composed under an activity rule, an enabled primary button
 * runs its click action once, while a secondary one built with a third argument of true ignores
 * its click. Read directly, the style objects give the colors picked for each button state and a
 * fixed size and alignment.
 */
package app.button

import androidx.fragment.app.FragmentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.Density
import app.theme2.ButtonDimens
import app.ui2.StyledButton
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StyledButtonTest {

    @get:Rule
    val compose = createAndroidComposeRule<FragmentActivity>()

    @Test
    fun enabledButtonRunsItsActionAndDisabledOneDoesNot() {
        var paid = 0
        var cancelled = 0
        // Both buttons share one Column, so each is found by its own text, and clicking one cannot
        // reach the other's counter.
        compose.setContent {
            Column {
                StyledButton(
                    text = "Pagar",
                    style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE),
                    onClick = { paid++ },
                )
                StyledButton(
                    text = "Cancelar",
                    style = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, true),
                    onClick = { cancelled++ },
                )
            }
        }
        compose.onNodeWithText("Pagar").performClick()
        compose.onNodeWithText("Cancelar").performClick()
        // Lets the clicks and any recomposition finish before the counters are read; without it
        // the counts could be checked too early.
        compose.waitForIdle()

        assertEquals(1, paid)
        assertEquals(0, cancelled)
    }

    @Test
    fun stylesPickColorsByStateAndFixTheirSizes() {
        // With a density of 1, one dp is one pixel, so whatever colors() derives from the density
        // does not depend on the emulated screen.
        val density = Density(1f)
        val primary = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.SMALL)
        assertEquals(ButtonDimens.primaryContent, primary.colors(ButtonState.ENABLE, density).textColor)
        assertEquals(ButtonDimens.disabledContent, primary.colors(ButtonState.DISABLE, density).textColor)
        assertEquals(ButtonDimens.focusOuterBorder, primary.colors(ButtonState.FOCUS, density).borderOutside)
        // The secondary style is always large, the inverted one an icon of medium size.
        assertEquals(ButtonSize.LARGE, SecondaryButtonStyle(ButtonAlignment.TEXT_RIGHT).buttonSize())
        assertEquals(ButtonAlignment.ICON, PrimaryInvertedButtonStyle().buttonType())
    }
}
