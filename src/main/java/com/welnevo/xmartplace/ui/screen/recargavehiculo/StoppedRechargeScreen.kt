/*
 * Shows a stopped charge's title, message and an optional full-width button. translate turns a
 * resource name into its text at runtime and returns the name itself when no string resource has
 * that name.
 */
package com.welnevo.xmartplace.ui.screen.recargavehiculo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.ui2.StyledButton
import com.welnevo.xmartplace.XmartApp

/** The stopped charge's message: title, text and, when shown, one button. */
@Composable
fun StoppedRechargeScreen(
    title: String,
    message: String,
    buttonText: String,
    onButtonClick: () -> Unit,
    showButton: Boolean,
    animationFormat: Boolean = false,
    stationName: String? = null,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = title, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(text = message, modifier = Modifier.padding(top = 8.dp))
        // When showButton is false, no button is drawn and onButtonClick cannot be triggered.
        if (showButton) {
            StyledButton(
                text = buttonText,
                style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE),
                onClick = onButtonClick,
                modifier = Modifier.padding(top = 16.dp),
                fillWidth = true
            )
        }
    }
}

/** The app's text under this key (a string resource of that name), or the key itself when none. */
fun String.translate(): String {
    // Uses the application context, so it can be called outside composition.
    val context = XmartApp.appContext
    // getIdentifier returns 0 when no string has this name. For example, "ctm_charging_title"
    // resolves only if a resource of that name exists, and otherwise shows as the raw key.
    val id = context.resources.getIdentifier(this, "string", context.packageName)
    return if (id != 0) context.getString(id) else this
}
