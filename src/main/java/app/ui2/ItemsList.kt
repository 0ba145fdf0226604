/*
 * Provides two composables that lay out a list of composable lambdas in a horizontally scrolling
 * row, with a PageIndicator underneath. ItemsCarousel uses a LazyRow with fixed-size item boxes
 * and three effects: one shows the indicator, one snaps the row after a scroll stops, and one
 * tracks the current item. ItemsColumn composes every item in a plain scrollable Row. Its
 * indicator only tells the start position apart from the end position. Both receive
 * PageIndicator's index, visibility, height and colours from remembered state and theme objects.
 */
package app.ui2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.Dimens2
import app.theme2.SurfaceColors
import java.util.ArrayList
import kotlinx.coroutines.launch

// The size, colour and fraction parameters are not read; fixed values are used instead.
@Composable
fun ItemsCarousel(
    items: ArrayList<@Composable () -> Unit>,
    height: Dp,
    activeColor: Color,
    inactiveColor: Color,
    widthFraction: Float
) {
    // The 170dp height sizes every carousel item box and is also handed to PageIndicator.
    val itemHeight = 170.dp

    val backgroundColor = SurfaceColors.surfaceColor
    val surfaceVariant = SurfaceColors.surfaceVariantColor
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val currentIndex = remember { mutableIntStateOf(0) }
    val showIndicator = remember { mutableStateOf(true) }
    val size = items.size

    // Keyed on the first visible index and the item count, so visibility is re-evaluated when
    // either changes. The indicator shows only for two or more items.
    LaunchedEffect(listState.firstVisibleItemIndex, size) {
        showIndicator.value = size > 1
    }
    // When scrolling stops, the row animates to the first visible item so that item lines up with
    // the start edge. For example, a row left halfway through item 2 settles at item 2. The
    // animation runs in the remembered scope rather than the effect's own coroutine, so a restart
    // of this effect does not cancel it.
    LaunchedEffect(listState.isScrollInProgress) {
        if (!listState.isScrollInProgress && size > 0) {
            scope.launch { listState.animateScrollToItem(listState.firstVisibleItemIndex) }
        }
    }
    LaunchedEffect(listState.firstVisibleItemIndex, size) {
        if (size > 0) {
            // The size > 0 guard avoids a modulo by zero for an empty list. With 5 items and first
            // visible index 2, the result is 2 % 5 = 2.
            currentIndex.intValue = listState.firstVisibleItemIndex % size
        }
    }

    BoxWithConstraints(modifier = Modifier.wrapContentSize()) {
        // Each item takes 85% of the available width, leaving the next item partly visible. A
        // 400dp maxWidth gives 340dp items.
        val itemWidth = maxWidth * 0.85f
        Column {
            LazyRow(state = listState) {
                itemsIndexed(items) { _, item ->
                    Box(Modifier.width(itemWidth).height(itemHeight)) { item() }
                }
            }
            PageIndicator(currentIndex.intValue, showIndicator.value, itemHeight, backgroundColor, surfaceVariant)
        }
    }
}

// The size, colour and spacing parameters are not read; fixed values are used instead.
@Composable
fun ItemsColumn(
    items: ArrayList<@Composable () -> Unit>,
    height: Dp,
    activeColor: Color,
    inactiveColor: Color,
    spacing: Dp
) {
    val itemHeight = 170.dp

    val backgroundColor = SurfaceColors.surfaceColor
    val surfaceVariant = SurfaceColors.surfaceVariantColor

    val itemSpacing = Dimens2.itemSpacing
    val scrollState = rememberScrollState()
    val currentIndex = remember { mutableIntStateOf(0) }
    // Starts hidden and is shown only once the row content is wider than the viewport, which makes
    // maxValue greater than 0.
    val showIndicator = remember { mutableStateOf(false) }

    LaunchedEffect(scrollState.maxValue) {
        showIndicator.value = scrollState.maxValue > 0
    }
    // Produces only two indicator states: 1 when scrolled fully to the end, 0 otherwise. With
    // maxValue 300, value 300 gives 1 and value 150 gives 0.
    LaunchedEffect(scrollState.value) {
        currentIndex.intValue =
            if (scrollState.maxValue > 0 && scrollState.value >= scrollState.maxValue) 1 else 0
    }

    Column {
        Row(
            modifier = Modifier.horizontalScroll(scrollState),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Every item is composed at once, with no lazy loading, unlike the carousel.
            items.forEach { it() }
        }
        PageIndicator(currentIndex.intValue, showIndicator.value, itemHeight, backgroundColor, surfaceVariant)
    }
}
