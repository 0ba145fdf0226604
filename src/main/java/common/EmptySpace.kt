package common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An empty slot of the size its modifier gives (the subscriptions list's app-bar spacer). */
@Composable
fun EmptySpace(modifier: Modifier) = Spacer(modifier)
