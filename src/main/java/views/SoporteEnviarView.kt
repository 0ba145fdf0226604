package views

import androidx.navigation.NavController
import app.ui.base.LoadingView

/** The support message screen as SoporteEnviarPresenter drives it: loader and errors, and the way back once the message is sent. */
interface SoporteEnviarView : LoadingView {
    val navController: NavController
}
