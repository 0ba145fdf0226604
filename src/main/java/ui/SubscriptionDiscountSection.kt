/*
 * Shows one line with a subscription's remaining and maximum balance, filled into a string
 * resource, in the secondary text colour with card padding below.
 */
package ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import palette.SecondaryTextColor
import theme.BodyTextStyle
import theme.CardPadding

/** A contracted e-mobility subscription's card: the balance left of the month's maximum. */
@Composable
fun SubscriptionDiscountSection(subscription: Subscription) {
    // Each amount's text loses a trailing .0, so 12.0 of 50.0 shows as 12 and 50, while 12.5 stays
    // as it is.
    Text(
        text = stringResource(R.string.subscriptions__discount_balance, subscription.availableBalance.toString().removeSuffix(".0"), subscription.maximumBalance.toString().removeSuffix(".0")),
        modifier = Modifier.padding(bottom = CardPadding),
        color = SecondaryTextColor,
        style = BodyTextStyle
    )
}
