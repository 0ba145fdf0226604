package com.welnevo.xmartplace.ui.screen.collaborator

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The scanner screen's compose slot: an empty row across the whole width. */
@Composable
fun SpacerHorizontalMax() {
    Spacer(Modifier.fillMaxWidth())
}
