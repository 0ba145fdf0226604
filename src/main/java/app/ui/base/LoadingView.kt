package app.ui.base

import com.welnevo.xmartplace.api.models.error.Error

/**
 * A screen that shows a loading indicator and the app's error dialogs. Fragments, activities and
 * presenters' view contracts extend it.
 */
interface LoadingView {
    fun showLoading()

    fun hideLoading()

    /** Shows the generic error dialog; listener runs when the user accepts it. */
    fun showError(description: String?, listener: () -> Unit)

    /** Maps an API error to its message and shows it; onBtnClickListener runs when the user accepts it. */
    fun showErrorCodes(error: Error?, onBtnClickListener: () -> Unit)
}
