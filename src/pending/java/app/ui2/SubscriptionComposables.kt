/*
 * Renders a subscription as either a compact list card or a detailed card. Both read its nullable
 * text fields with an empty-string fallback and format money through UtilsNumbers.roundToDecimal
 * with 2 as the first argument. Text styles come from a freshly built default Typography, not from
 * the app theme's typography.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription

import palette.Palette
import theme.AppColors
import app.theme2.Dimens2 as AppDimens

/**
 * Shows the ending message, product name and cost stacked with 8dp spacers. The bottom padding of
 * itemSpacing separates consecutive cards in a list.
 */
@Composable
fun SubscriptionItem(
    subscription: Subscription
) {
    Card(
        modifier = Modifier
            .padding(bottom = AppDimens.itemSpacing)
            .fillMaxWidth(),
        colors = CardColors(
            containerColor = Palette.itemBackground,
            contentColor = Color.Unspecified,
            disabledContainerColor = Color.Unspecified,
            disabledContentColor = Color.Unspecified
        )
        ) {
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = subscription.endingMessage ?: "",
                style = Typography().titleMedium
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = subscription.productName ?: "",
                style = Typography().titleSmall
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = UtilsNumbers.roundToDecimal(2,subscription.cost),
                style = Typography().bodyLarge
            )
        }
    }

}

/**
 * The caller's modifier is applied first, and then fillMaxWidth is added, so the card always spans
 * the available width.
 */
@Composable
fun SubscriptionDetails(
    modifier: Modifier,
    subscription: Subscription
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardColors(
            containerColor = AppColors.detailsBackground,
            contentColor = Color.Unspecified,
            disabledContainerColor = Color.Unspecified,
            disabledContentColor = Color.Unspecified
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
    )
    {
        // spacedBy(10.dp) places 10dp between every child, including each charge row added below.
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The period and the time to the next subscription are joined by a dashed separator.
            // If both are null, the text is just " ---------- ".
            Text(
                text = "${subscription.timePeriodMessage ?: ""} ---------- ${subscription.timeToNextSubscription ?: ""}",
                style = Typography().titleMedium
            )

            Text(
                text = UtilsNumbers.roundToDecimal(2,subscription.cost),
                style = Typography().titleLarge
            )

            Text(
                text = subscription.productDescription ?: "",
                style = Typography().titleSmall
            )

            // A null charges list renders no rows. Each charge becomes one row of description and
            // amount, 20dp apart and packed to the start.
            subscription.charges?.forEach {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(20.dp, Alignment.Start)
                ) {
                    Text(
                        text = (it.description ?: ""),
                        style = Typography().bodyLarge
                    )
                    Text(
                        text = UtilsNumbers.roundToDecimal(2,it.amount),
                        style = Typography().bodyLarge
                    )
                }
            }
            // Shows the subscription cost again as a closing figure, aligned to the right edge
            // through the Column's align. It is the same value shown at the top, not a sum of the
            // charges.
            Text(
                text = UtilsNumbers.roundToDecimal(2,subscription.cost),
                modifier = Modifier.align(Alignment.End),
                style = Typography().titleLarge
            )
        }
    }
}
