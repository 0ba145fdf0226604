/*
 * Lays out three fixed string resources as 220 dp cards in a horizontally scrolling row with 16 dp
 * gaps and padding. The list order sets the reading order from left to right.
 */
package com.welnevo.xmartplace.ui.screen.mgm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnevo.xmartplace.R

/** How inviting works, one card a step, side by side: the friend signs up, then both earn. */
@Composable
fun FriendHorizontalCarousel() {
    // Adding a step means adding its string resource here, because the row draws one card for each
    // entry in this list.
    val steps = listOf(R.string.item_friend, R.string.item_new_client, R.string.accumulate_loyalty_point)
    LazyRow(contentPadding = PaddingValues(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        items(steps) { step ->
            Card(modifier = Modifier.width(220.dp)) {
                Text(stringResource(step), modifier = Modifier.padding(16.dp))
            }
        }
    }
}
