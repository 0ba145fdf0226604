/*
 * Draws the bottom navigation bar from a list of items with a raised centre button placed halfway
 * through them. The highlight comes from a remembered index that an effect keyed on
 * screenState.value updates. A tap writes the item into screenState, which relaunches that effect,
 * and then passes the item to observer.
 */
package app.ui2

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.animation2.WelnevoButtonItem
import app.state4.SelectedIndexEffect
import com.welnevo.xmartplace.ui.screen.MActivity.Companion.DEFAULT_INDEX
import kotlinx.coroutines.CoroutineScope
import logging.LoggerHolder

/** MActivity's bottom bar (ScreenContentLambda kind 10). */
object FloatingMenuList {
    /**
     * The items, with the one screenState holds selected (DEFAULT_INDEX until it holds one), and
     * the raised centre item between their two halves. A tapped item becomes the selected one and
     * goes to observer; the centre item runs actionLambda.
     */
    @Composable
    fun FloatingMenuList(
        list: List<WelnevoButtonItem>,
        centre: WelnevoButtonItem,
        observer: (Any?) -> Any?,
        actionLambda: () -> Any?,
        screenState: MutableState<Any?>,
    ) {
        // Remembered across recompositions and starting at DEFAULT_INDEX; the highlight shows
        // whatever this index holds, not the tapped item directly.
        val selectedIndex = remember { mutableIntStateOf(DEFAULT_INDEX) }
        // Keyed on screenState.value, so the effect restarts each time a tap stores a new item and
        // can bring selectedIndex in line with it.
        LaunchedEffect(screenState.value, SelectedIndexEffect(screenState, list, selectedIndex, null) as suspend CoroutineScope.() -> Unit)
        // The centre item is drawn inside the same loop rather than after it, so its place depends
        // on the list's length.
        NavigationBar {
                list.forEachIndexed { index: Int, item: WelnevoButtonItem ->
                    if (index == list.size / 2) {
                        // The centre goes before the item at list.size / 2. With 4 items the order
                        // is a, b, centre, c, d; with 5 it falls before the third item; with 1 it
                        // comes first; with an empty list the loop never runs and no centre is
                        // drawn.
                        NavigationBarItem(
                            selected = false,
                            onClick = { actionLambda() },
                            icon = {
                                Surface(Modifier.offset(y = (-8).dp), CircleShape, MaterialTheme.colorScheme.primary, shadowElevation = 6.dp) {
                                    // The -8dp offset lifts the circular surface above the bar's
                                    // baseline; the centre's label doubles as the icon's content
                                    // description.
                                    Icon(painterResource(centre.icon), centre.label, Modifier.padding(8.dp))
                                }
                            },
                            label = { Text(centre.label) }
                        )
                    }
                    // Normal items log, store the item in screenState and then call observer. The
                    // centre item is always drawn unselected, and its tap only runs actionLambda.
                    NavigationBarItem(
                        selected = index == selectedIndex.intValue,
                        onClick = {
                            LoggerHolder.logger.log()
                            screenState.value = item
                            observer(item)
                        },
                        icon = {
                            Icon(
                                painter = painterResource(item.icon),
                                contentDescription = item.label
                            )
                        },
                        label = { Text(item.label) }
                    )
                }
        }
    }
}
