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
import app.settings.params.ComposableIntLambda
import style.FontSizes

/**
 * Four item slots for a lazy list; first and third share one title string, second and fourth share
 * the other, all drawn by the list's title item (SubscriptionsListScreen.listContent).
 */
object SubscriptionsListContent {
    // Fixed-width empty slot placed in the app bar row
    val appBarContent: @Composable RowScope.() -> Unit = {
        Row { EmptySpace(Modifier.width(64.dp)) }
    }

    val firstItemContent: @Composable LazyItemScope.() -> Unit = {
        ComposableIntLambda(R.string.lib_subscriptions_mobility, 0, 1)()
    }

    val secondItemContent: @Composable LazyItemScope.() -> Unit = {
        ComposableIntLambda(R.string.app_details_view_details, 0, 1)()
    }

    val thirdItemContent: @Composable LazyItemScope.() -> Unit = {
        ComposableIntLambda(R.string.lib_subscriptions_mobility, 0, 1)()
    }

    val fourthItemContent: @Composable LazyItemScope.() -> Unit = {
        ComposableIntLambda(R.string.app_details_view_details, 0, 1)()
    }
}
