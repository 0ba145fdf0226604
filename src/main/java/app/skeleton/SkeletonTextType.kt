package app.skeleton

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Kinds of text that a loading placeholder stands for, each with its line's height. */
enum class SkeletonTextType(val lineHeight: Dp) {
    LABEL(12.dp),
    TITLE(20.dp),
    DESCRIPTION(14.dp),
}
