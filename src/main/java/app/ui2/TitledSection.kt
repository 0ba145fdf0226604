/*
 * Renders a titled section: a header row holding the title text and an action icon, followed by
 * the section's items in a layout chosen by the runtime type of style. Each item is wrapped in a
 * composable lambda that carries its index, a shared expanded state and the click callback. The
 * lambda list is then passed to ItemsCarousel or ItemsColumn from ItemsList.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.banner2.Banner as CarouselStyle
import app.banner2.LinkCarousel
import app.banner2.Vertical as ScrollRowStyle
import app.theme2.Dimens2
import app.theme2.TextColors
import app.theme2.TextStyles
import java.util.ArrayList

@Composable
fun SectionContent(
    title: String,
    style: IconModel,
    modifier: Modifier = Modifier,
    action: LinkCarousel? = null,
    onClick: (Int) -> Unit
) {
    // A single remembered state object, starting true, is passed to every card in the section.
    val expanded = remember { mutableStateOf(true) }

    // The outer column is not given the caller's modifier; that one goes to each item.
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens2.sectionPadding,
                    top = Dimens2.sectionPadding,
                    end = Dimens2.sectionPadding,
                    bottom = Dimens2.sectionBottomPadding
                ),
            verticalAlignment = Alignment.Bottom
        ) {
            // weight(1f) gives the title all remaining width, pushing the icon to the end of the
            // row. The row's Bottom alignment lines up the bottoms of the text and the icon.
            Text(
                text = title,
                modifier = Modifier.wrapContentHeight().weight(1f),
                color = Color(TextColors.primaryTextColor.toULong()),
                style = TextStyles.titleStyle
            )
            IconContent.IconContent(action, currentComposer, 0)
        }

        // A CarouselStyle goes to ItemsCarousel and a ScrollRowStyle goes to ItemsColumn. Any
        // other IconModel renders only the header row.
        when (style) {
            is CarouselStyle -> {
                val content = ArrayList<@Composable () -> Unit>()
                // Each lambda captures its own index, so onClick receives the item's position; the
                // third item reports 2.
                style.items.forEachIndexed { index, item ->
                    content.add { CarouselCard(item, modifier, expanded, onClick, index) }
                }
                ItemsCarousel(content, 0.dp, Color.Transparent, Color.Transparent, 0f)
            }
            is ScrollRowStyle -> {
                val content = ArrayList<@Composable () -> Unit>()
                // RowCard takes the modifier as its last argument, whereas CarouselCard takes it
                // second.
                style.items.forEachIndexed { index, item ->
                    content.add { RowCard(item, expanded, onClick, index, modifier) }
                }
                ItemsColumn(content, 0.dp, Color.Transparent, Color.Transparent, 0.dp)
            }
            else -> {}
        }
    }
}
