package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.model.BannerItem
import app.banner2.LinkClickAction
import app.linkicon.LinkIcon
import app.theme2.Dimens2
import app.theme2.TextStyles

/**
 * A card of a section's carousel (SectionContent): a tap hands [index] to [onClick], at most once
 * in half a second for the whole section ([clickable] is shared by its cards).
 */
@Composable
fun CarouselCard(item: BannerItem, modifier: Modifier, clickable: MutableState<Boolean>, onClick: (Int) -> Unit, index: Int) {
    val click = remember(clickable, onClick, index) { LinkClickAction(onClick, index, clickable, 0) }
    BannerCard(item, modifier, click)
}

/** A card of a section's scrolling row, as [CarouselCard]. */
@Composable
fun RowCard(item: BannerItem, clickable: MutableState<Boolean>, onClick: (Int) -> Unit, index: Int, modifier: Modifier) {
    val click = remember(clickable, onClick, index) { LinkClickAction(onClick, index, clickable, 1) }
    BannerCard(item, modifier, click)
}

/** The banner's image, title, text and link (its own tap), as the carousels draw a banner. */
@Composable
private fun BannerCard(item: BannerItem, modifier: Modifier, onClick: () -> Unit) {
    Column(modifier.clickable(onClick = onClick)) {
        ShowImage(Modifier.fillMaxWidth().height(120.dp), item.image, item.title)
        item.title?.let { Text(it, Modifier.padding(top = Dimens2.smallSpacing)) }
        item.body?.let { Text(it, style = TextStyles.bodyStyle) }
        item.link?.let { MenuItemContent(it.text, LinkIcon(!item.isEnabled, it.startIcon, it.endIcon), it.onClick) }
    }
}
