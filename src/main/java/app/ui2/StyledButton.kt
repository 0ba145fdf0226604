package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.ui.ButtonStyle
import com.welnevo.xmartplace.R

/**
 * The screens' button: the style gives colors per state, size and layout; iconRes is the icon an
 * icon-type button shows, padding the space around it.
 */
@Composable
fun StyledButton(
    text: String,
    style: ButtonStyle,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconRes: Int = R.drawable.ic_ui_arrow_right,
    padding: PaddingValues = PaddingValues(0.dp),
    fillWidth: Boolean = false,
) {
    Box(modifier = modifier) {
        SubscriptionButtons.StyledButtonContent(
            text = text,
            style = style,
            icon = iconRes,
            onClick = onClick,
            paddingValues = padding,
            fillWidth = fillWidth,
        )
    }
}

/** The same button under the names the code list screen gives: its title, padding and enabled flag. */
@Composable
fun StyledButton(title: String, style: ButtonStyle, onClick: () -> Unit, paddingValues: PaddingValues, enabled: Boolean) =
    StyledButton(text = title, style = style, onClick = { if (enabled) onClick() }, padding = paddingValues, fillWidth = true)
