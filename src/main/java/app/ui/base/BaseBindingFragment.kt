package app.ui.base

/** A screen that shows and hides the loading indicator. */
interface BaseBindingFragment {
    fun showLoading()

    fun hideLoading()
}

/** The host activity a fragment hands loading and error dialogs to. */
typealias ClubGroupScreenQrComponent = LoadingView
