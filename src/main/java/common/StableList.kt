package common

import androidx.compose.runtime.Immutable

/** A list handed to a composable as one stable value, so that an unchanged list skips recomposition. */
@Immutable
data class StableList<T>(val items: List<T>)
