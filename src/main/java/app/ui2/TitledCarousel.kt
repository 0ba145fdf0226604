package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.animation2.ImageDataSource
import app.banner.model.BannerItem
import app.banner.model.PhotoBanner
import app.ui2.ui.ButtonStyle
import app.theme2.Dimens2
import app.theme2.TextStyles
import com.welnevo.xmartplace.new_architecture.features.promotions.domain.model.PromotionUiModel
import common.StableList

/** A promotion as a carousel card: its large image and title, its short text as the body. */
fun PromotionUiModel.toCarouselItem(): BannerItem = infiniteComponentDataItem.let {
    PhotoBanner(null, it.shortDescription, null, it.title, ImageDataSource(imageUrl = it.largeImage))
}

/** A titled row of banner cards; a tap on card i hands i to onItemClick. */
@Composable
fun TitledCarousel(title: String, items: StableList<BannerItem>, onItemClick: (Int) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(Dimens2.smallSpacing)) {
        Text(title, style = TextStyles.titleStyle)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(Dimens2.smallSpacing)) {
            itemsIndexed(items.items) { index, item ->
                Column(Modifier.width(280.dp).clickable { onItemClick(index) }) {
                    ShowImage(Modifier.fillMaxWidth().height(120.dp), item.image, item.title)
                    item.title?.let { Text(it, Modifier.padding(top = Dimens2.smallSpacing)) }
                    item.body?.let { Text(it, style = TextStyles.bodyStyle) }
                }
            }
        }
    }
}

/** The primary button of a section; a false enabled leaves the tap unanswered. */
@Composable
fun PrimaryButton(text: String, style: ButtonStyle, onClick: () -> Unit, contentPadding: PaddingValues, enabled: Boolean) =
    SubscriptionButtons.StyledButtonContent(text = text, style = style, onClick = { if (enabled) onClick() }, paddingValues = contentPadding)
