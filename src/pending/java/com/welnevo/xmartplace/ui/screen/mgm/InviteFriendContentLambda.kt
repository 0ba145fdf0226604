/*
 * A Compose content lambda with the (Composer, changed-flags) signature. A caseIndex of 0 draws
 * the primary invite button wired to InviteButtonClickAction, and any other value draws the "how
 * it works" menu item wired to InviteFriendActionLambda.
 */
package com.welnevo.xmartplace.ui.screen.mgm

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import com.welnevo.xmartplace.R
import app.linkicon.LinkIcon
import n0.ComposerImpl
import app.theme2.Dimens2
import app.ui2.MenuItemContent
import app.ui2.StyledButton

class InviteFriendContentLambda(
    private val fragment: InviteFriendFragment,
    private val caseIndex: Int = 0
) : Function2<Composer?, Int, Unit> {

    @SuppressLint("ResourceType")
    @Suppress("kotlin:S1656")
    override fun invoke(composer: Composer?, i: Int) {
        when (caseIndex) {
            0 -> {
                // 0xb masks bits 1011. For example, i = 6 gives 0010, which equals 2, so B() is
                // asked and P() may replace the drawing; i = 3 gives 3, so the button is always
                // drawn.
                if ((i and 0xb) == 2 && (composer as ComposerImpl).B()) {
                    composer.P()
                } else {
                    // The third style argument reads loadingState.value and casts it to Boolean,
                    // throwing if it holds anything else. InviteFriendResultObserver sets it to
                    // true when the MGM end date is missing or has passed.
                    StyledButton(
                        fragment.getString(R.string.mgm__button_invite_frieds),
                        PrimaryButtonStyle(
                            ButtonAlignment.TEXT_LEFT,
                            ButtonSize.LARGE,
                            fragment.loadingState.value as Boolean
                        ),
                        2131231233,
                        InviteButtonClickAction(fragment),
                        PaddingValues(Dimens2.spacingM, Dimens2.spacingL, Dimens2.spacingM, Dimens2.spacingL),
                        true,
                        0f,
                        composer,
                        196672,
                        64
                    )
                }
            }

            else -> {
                if ((i and 0xb) == 2 && (composer as ComposerImpl).B()) {
                    composer.P()
                } else {
                    // The click uses InviteFriendActionLambda's default index 0, which tracks the
                    // navigation event and then opens the conditions screen.
                    MenuItemContent(
                        fragment.getString(R.string.mgm__button_how_works),
                        LinkIcon(
                            outline = false,
                            orientation = null
                        ),
                        InviteFriendActionLambda(fragment),
                        PaddingValues(top = Dimens2.spacingM),
                        composer,
                        64,
                        0
                    )
                }
            }
        }
    }

}
