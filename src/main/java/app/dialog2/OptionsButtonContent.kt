package app.dialog2

import com.welnevo.xmartplace.R
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.ui2.StyledButton

/**
 * Genera el contenido del boton de confirmacion del dialogo.
 * Sin listener de confirmacion, el dialogo se cierra.
 */
internal fun confirmOptionContent(dialog: ActionDialogFragment): @Composable () -> Unit = {
    StyledButton(
        text = dialog.confirmTextState.value,
        style = PrimaryButtonStyle(alignment = ButtonAlignment.TEXT_LEFT, size = ButtonSize.LARGE, isLoading = false),
        iconRes = R.drawable.ic_menu, // start icon

        onClick = {
            dialog.confirmListener?.onClick(dialog.binding.secondaryComposeView) ?: dialog.dismiss()
        },
        fillWidth = true
    )
}

/**
 * Genera el contenido del boton de cancelacion del dialogo.
 * Sin listener de cancelacion, el dialogo se cierra.
 */
internal fun cancelOptionContent(dialog: ActionDialogFragment): @Composable () -> Unit = {
    StyledButton(
        text = dialog.cancelTextState.value,
        style = SecondaryButtonStyle(alignment = ButtonAlignment.TEXT_LEFT, viewBathUp = false),
        iconRes = R.drawable.ic_menu,
        onClick = {
            dialog.cancelListener?.onClick(dialog.binding.composeView) ?: dialog.dismiss()
        },
        modifier = Modifier.padding(
            top = app.theme2.Dimens2.gutter
        ),
        fillWidth = true
    )
}
