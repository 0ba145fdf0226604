package app.subscriptions.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welnevo.xmartplace.R
import common.EmptySpace
import app.network.StringResources
import style.FontWeights
import style.Spacing
import style.TextStyles
import theme.AppColors
import style.FontSizes

/**
 * Four item slots for a lazy list; first and third share one title string, second and fourth share
 * the other, all with identical padding and styling.
 */
object SubscriptionsListContent {
    // Fixed-width empty slot placed in the app bar row
    val appBarContent: @Composable RowScope.() -> Unit = {
        Row { EmptySpace(Modifier.width(64.dp)) }
    }

    /**
     * Title text uses a smaller bottom padding token than its start, top and end padding.
     */
    val firstItemContent: @Composable LazyItemScope.() -> Unit = {
        Text(text = StringResources.get(R.string.lib_subscriptions_mobility), modifier = Modifier.padding(start = Spacing.size, top = Spacing.size, end = Spacing.size, bottom = Spacing.bottomSize), color = AppColors.title, fontSize = FontSizes.title, fontWeight = FontWeights.title, style = TextStyles.title)
    }

    val secondItemContent: @Composable LazyItemScope.() -> Unit = {
        Text(text = StringResources.get(R.string.app_details_view_details), modifier = Modifier.padding(start = Spacing.size, top = Spacing.size, end = Spacing.size, bottom = Spacing.bottomSize), color = AppColors.title, fontSize = FontSizes.title, fontWeight = FontWeights.title, style = TextStyles.title)
    }

    val thirdItemContent: @Composable LazyItemScope.() -> Unit = {
        Text(text = StringResources.get(R.string.lib_subscriptions_mobility), modifier = Modifier.padding(start = Spacing.size, top = Spacing.size, end = Spacing.size, bottom = Spacing.bottomSize), color = AppColors.title, fontSize = FontSizes.title, fontWeight = FontWeights.title, style = TextStyles.title)
    }

    val fourthItemContent: @Composable LazyItemScope.() -> Unit = {
        Text(text = StringResources.get(R.string.app_details_view_details), modifier = Modifier.padding(start = Spacing.size, top = Spacing.size, end = Spacing.size, bottom = Spacing.bottomSize), color = AppColors.title, fontSize = FontSizes.title, fontWeight = FontWeights.title, style = TextStyles.title)
    }
}
