// Rest of app.ui2's SubscriptionCancelScreen.kt (src/main/java/app/ui2/SubscriptionCancelScreen.kt): PartnerItemsList, whose titled section (app.ui2.TitledSection, VerticalState) is not in the build yet. These lines go back into that file as those classes come in.

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem
import app.banner.model.LinkCardThumbnail
import app.banner.model.LogoPartnerBanner
import app.banner2.LinkCarousel
import app.banner2.VerticalState
import app.animation2.ImageDataSource
import kotlin.math.min

@Composable
fun PartnerItemsList(
    items: List<InfiniteComponentDataItem>,
    onSeeAll: () -> Unit,
    onItemClick: (InfiniteComponentDataItem) -> Unit
) {
    val title = stringResource(R.string.subscriptions_other_parkings)
    val subtitle = stringResource(R.string.subscriptions_other_parkings_description)
    // The carousel link shows the subtitle text and leads to the see-all callback.
    val linkCarousel = LinkCarousel(subtitle) { onSeeAll() }
    // Each title keeps at most its first 15 characters plus "...", so a 21-character name keeps 15
    // characters and ends up 18 long, and "Lot" becomes "Lot...".
    val bannerData = items.map { item ->
        val onClick: (InfiniteComponentDataItem) -> Unit = { onItemClick(it) }
        LogoPartnerBanner(
            // Titles are cut to at most 15 characters and always end with an ellipsis
            thumbnail = LinkCardThumbnail(
                title = item.title.substring(0, min(15, item.title.length)) + "..."
            ) {
                onClick(item)
            },
            description = item.shortDescription,
            imageDataSource = ImageDataSource(source = item.partnerData?.name.orEmpty()),
        )
    }
    TitledSection(
        title = title,
        carousel = VerticalState(bannerData),
        modifier = Modifier.height(250.dp),
        link = linkCarousel,
        content = { index: Int ->
            onItemClick(items[index])
        },
    )
}
