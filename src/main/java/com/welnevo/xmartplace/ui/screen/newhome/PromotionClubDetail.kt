package com.welnevo.xmartplace.ui.screen.newhome

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDirections
import app.home.ActionPromotionClubDetailToBecomeToGow
import app.home.PromotionClubDetailArgs
import com.welnevo.xmartplace.R

/**
 * The club promotion detail's call to action: a user outside the club is asked to join it
 * (its action to becomeToGow); a member is shown no button.
 */
@Composable
fun PromotionClubDetail(
    args: PromotionClubDetailArgs,
    navigation: (NavDirections) -> Unit,
    modifier: Modifier
) {
    if (!args.hasLoyalty) {
        Button(onClick = { navigation(ActionPromotionClubDetailToBecomeToGow()) }, modifier = modifier.padding(16.dp)) {
            Text(stringResource(R.string.promotion_club_join))
        }
    }
}
