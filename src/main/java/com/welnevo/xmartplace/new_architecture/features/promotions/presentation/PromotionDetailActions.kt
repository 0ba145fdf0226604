package com.welnevo.xmartplace.new_architecture.features.promotions.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.navigation.findNavController
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.ui2.StyledButton
import com.welnevo.xmartplace.R

/**
 * The promotion detail's action: a user outside the club gets the join button, which opens the
 * sign-up; a member gets none.
 */
@Composable
fun PromotionDetailActions(hasLoyalty: Boolean, viewModel: PromotionsViewModel) {
    if (hasLoyalty) return
    val view = LocalView.current
    StyledButton(
        stringResource(R.string.club_gow_join),
        PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
        { view.findNavController().navigate(R.id.becomeToGowFragment) },
        iconRes = 0,
        fillWidth = true,
    )
}
