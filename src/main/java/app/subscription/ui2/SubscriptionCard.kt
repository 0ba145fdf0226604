/*
 * Renders one subscription as a card: a header with an icon, name, optional status tag and
 * secondary text, then a divider, optional discount and cancellation sections, and a price row.
 * The subscription is captured at construction, and calling invoke from a composable emits the
 * layout in a Column padded by CardPadding. Which parts appear depends only on typology, status
 * and hasDiscount.
 */
package app.subscription.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.SubscriptionStatus
import components.InfoMessage
import components.StatusTag
import palette.PrimaryTextColor
import palette.SecondaryTextColor
import theme.BodyTextStyle
import theme.CardPadding
import theme.EmphasisFontWeight
import theme.IconSpacing
import theme.LabelTextStyle
import theme.TagBackgroundColor
import theme.TagContentColor
import theme.TagTextStyle
import theme.TextSpacing
import ui.SubscriptionDiscountSection

/**
 * Subscription card.
 */
class SubscriptionCard(private val subscription: Subscription, private val changedBits: Int) {

    /**
     * Invokes the function.
     *
     * @param scope The scope.
     * @return The Unit value.
     */
    @Composable
    operator fun invoke(scope: ColumnScope): Unit = Column(
            modifier = Modifier.padding(CardPadding)
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only EMOBILITY gets the emobility gradient; every other typology falls through to
            // the midstream image, also at 60 dp.
            if(subscription.typology == Subscription.EMOBILITY) Image(
                painter = painterResource(R.drawable.gradient_emobility),
                contentDescription = "Icon emobility",
                modifier = Modifier.size(60.dp)
            )
            else Image(
                painter = painterResource(R.drawable.gradient_midstream),
                contentDescription = "Icon carwash",
                modifier = Modifier.size(60.dp)
            )
            Column(
                modifier = Modifier.padding(start = IconSpacing)
            ) {
                // The name gets weight 1f, so it takes all the width the tag leaves, and the tag
                // stays at the row's end.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Line breaks are removed so a name stored with "\n" renders on one line.
                    Text(
                        text = subscription.name.replace("\n", ""),
                        modifier = Modifier.weight(1f),
                        color = PrimaryTextColor,
                        fontWeight = EmphasisFontWeight,
                        style = BodyTextStyle
                    )
                    // The tag shows for both ACTIVE and CANCELLED subscriptions, with the same
                    // string resource; other statuses get no tag.
                    if (subscription.status == SubscriptionStatus.ACTIVE || subscription.status == SubscriptionStatus.CANCELLED){
                        StatusTag( text = stringResource(R.string.subscriptions__active),
                            backgroundColor = TagBackgroundColor,
                            contentColor = TagContentColor,
                            textStyle = TagTextStyle,
                            padding = TextSpacing,
                            cornerPercent = 20
                        )
                    }
                }
                Text(
                    text = stringResource(R.string.subscriptions__card_label),
                    modifier = Modifier.padding(vertical = TextSpacing),
                    color = PrimaryTextColor,
                    style = LabelTextStyle
                )
                // Line breaks are stripped here too; the explicit 13.sp fontSize overrides
                // BodyTextStyle's size.
                Text(
                    text = subscription.additionalInfo2.replace("\n", ""),
                    color = SecondaryTextColor,
                    fontSize = 13.sp,
                    fontWeight = EmphasisFontWeight,
                    style = BodyTextStyle
                )
            }
        }
        // A 1 dp divider separates the header from the conditional sections and the price row.
        Divider(

            modifier = Modifier.padding(vertical = CardPadding),
            thickness = Dp(value = 1f)
        )
        // The discount section needs all three: EMOBILITY typology, hasDiscount false, and status
        // ACTIVE or CANCELLED; for example, an active EMOBILITY subscription with hasDiscount true
        // shows none.
        if (subscription.typology ==( Subscription.EMOBILITY)) {
            if (!subscription.hasDiscount){
                if (subscription.status == SubscriptionStatus.ACTIVE ||subscription.status == SubscriptionStatus.CANCELLED)
                    SubscriptionDiscountSection(subscription= subscription)
            }
        }
        // Only CANCELLED adds the info message, so a cancelled EMOBILITY subscription without a
        // discount shows both the discount section and this message.
        if (subscription.status == SubscriptionStatus.CANCELLED){
            InfoMessage( text = stringResource(R.string.subscriptions__cancelled),
                modifier = Modifier.padding(bottom = CardPadding)
            )
        }
        // The label and the value share one full-width Box and are aligned to its start and end
        // edges rather than laid out in a Row.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = stringResource(R.string.subscriptions__price_label),
                modifier = Modifier.align(Alignment.CenterStart),
                color = PrimaryTextColor
            )
            // removeSuffix trims a trailing ".0", so a price text of "12.0" shows as "12" while
            // "12.5" is kept; the result is the format argument of the price string.
            Text(
                text = stringResource(R.string.subscriptions__price, subscription.price.toString().removeSuffix(".0")),
                modifier = Modifier.align(Alignment.CenterEnd),
                color = PrimaryTextColor,
                fontSize = 13.sp,
                style = BodyTextStyle
            )
        }
    }
}
