package app.error

import app.ui.base.LoadingView
import com.welnevo.xmartplace.api.models.error.Error

/** Shows a backend error on the screen that met it, through that screen's own error dialogs. */
object ErrorDisplayer {
    @JvmStatic
    fun show(context: LoadingView, error: Error?) = context.showErrorCodes(error) {}

    @JvmStatic
    fun showError(screen: LoadingView, error: Error?) = show(screen, error)

    @JvmStatic
    fun display(screen: LoadingView, error: Error?) = show(screen, error)
}
