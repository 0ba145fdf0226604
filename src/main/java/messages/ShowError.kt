package messages

import app.ui.base.LoadingView

/** The generic error dialog with the given text; accepting it only closes it. */
fun LoadingView.showError(description: String?) = showError(description) {}
