/*
 * Draws a secondary action as a Material text button whose row holds an icon and a label. The
 * caller supplies the click action, the modifier and an optional label colour.
 */
package com.welnevo.xmartplace.ui.theme

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A secondary action: its icon and text as a text button, in [color] when given. */
@Composable
fun PrincipalButton2(text: String, icon: Int, modifier: Modifier, color: Color?, navigation: () -> Unit) {
    TextButton(onClick = navigation, modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon has a null description, so screen readers read only the label. The 8 dp end
            // padding separates the icon from the text.
            Image(painterResource(icon), contentDescription = null, modifier = Modifier.padding(end = 8.dp))
            // A null color passes no colour at all, so the label takes the content colour that the
            // enclosing TextButton provides.
            if (color != null) Text(text, color = color) else Text(text)
        }
    }
}
