/*
 * Renders one control of the loyalty screen inside a composable, chosen by kind. Kinds 0 and 3
 * render link-style menu items; the rest render styled buttons, all with text from the fragment's
 * string resources. Each control gets a TaldeTroClickHandler built for the same fragment, so
 * analytics, navigation and reloads happen in the handler rather than here. Strings are read from
 * the fragment on each composition.
 */
package app.taldetro

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.linkicon.LinkIcon
import app.linkicon.Orientation
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.theme2.Dimens2
import app.ui2.MenuItemContent
import app.ui2.StyledButton
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroFragment

/**
 * Each kind renders one control and wires it to the TaldeTroClickHandler with the matching kind,
 * except the last branch, which maps to handler 5.
 */
class TaldeTroComposables(private val fragment: TaldeTroFragment, private val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // run only scopes the locals of each branch; its result is Unit and is discarded.
                run {
                    val text = fragment.getString(R.string.club_gow_movements_link)
                    val orientation = Orientation.VERTICAL
                    // Both menu items pass false as the first LinkIcon argument; only kind 0
                    // supplies a drawable, while kind 3 passes null.
                    val linkIcon = LinkIcon(false, R.drawable.ic_club_movements_link)
                    val clickHandler = TaldeTroClickHandler(fragment, 0)
                    // Screen margins on start and end plus item spacing on top, with no bottom
                    // padding.
                    val paddingValues = PaddingValues(start = Dimens2.screenMargin, top = Dimens2.itemSpacing, end = Dimens2.screenMargin)
                    MenuItemContent(text, linkIcon, clickHandler, paddingValues)
                }
            }
            1 -> {
                run {
                    val text = fragment.getString(R.string.club_gow_join)
                    // The two primary buttons differ in layout: left-aligned and medium here,
                    // right-aligned and large for the QR button.
                    val config = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.MEDIUM, false)
                    val paddingValues = PaddingValues(top = Dimens2.itemSpacing, bottom = Dimens2.screenMargin)
                    // An icon of 0 means no icon.
                    StyledButton(text, config, TaldeTroClickHandler(fragment, 1), iconRes = 0, padding = paddingValues, fillWidth = false)
                }
            }
            2 -> {
                run {
                    val text = fragment.getString(R.string.club_gow_show_qr)
                    val config = PrimaryButtonStyle(ButtonAlignment.TEXT_RIGHT, ButtonSize.LARGE, false)
                    val paddingValues = PaddingValues(top = Dimens2.itemSpacing, bottom = Dimens2.screenMargin)
                    // This is the only button with an icon. Like the join button, it keeps its
                    // natural width, unlike the retry buttons.
                    StyledButton(text, config, TaldeTroClickHandler(fragment, 2), iconRes = R.drawable.ic_club_show_qr, padding = paddingValues, fillWidth = false)
                }
            }
            3 -> {
                run {
                    val text = fragment.getString(R.string.club_gow_collaborators_all)
                    val orientation = Orientation.VERTICAL
                    val linkIcon = LinkIcon(false, null)
                    val clickHandler = TaldeTroClickHandler(fragment, 3)
                    // Only end padding is set; top, bottom and start stay at zero.
                    val paddingValues = PaddingValues(end = Dimens2.itemSpacing)
                    MenuItemContent(text, linkIcon, clickHandler, paddingValues)
                }
            }
            4 -> {
                run {
                    val text = fragment.getString(R.string.club_gow_retry)
                    val config = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                    // vertical sets top and bottom to itemSpacing and leaves start and end at
                    // zero.
                    val paddingValues = PaddingValues(vertical = Dimens2.itemSpacing)
                    // The two retry-style buttons differ only in the handler kind; both fill the width.
                    StyledButton(text, config, TaldeTroClickHandler(fragment, 4), iconRes = 0, padding = paddingValues, fillWidth = true)
                }
            }
            else -> {
                run {
                    val text = fragment.getString(R.string.club_gow_retry)
                    val config = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                    val paddingValues = PaddingValues(vertical = Dimens2.itemSpacing)
                    // Handler 5 reloads the carousel's district data, whereas handler 4 refreshes
                    // promotions, and each sends a different analytics label.
                    StyledButton(text, config, TaldeTroClickHandler(fragment, 5), iconRes = 0, padding = paddingValues, fillWidth = true)
                }
            }
        }
    }
}
