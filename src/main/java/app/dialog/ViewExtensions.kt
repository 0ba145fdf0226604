package app.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.map

/**
 * The view helpers of ViewExtensionsKt in the static form that the Kotlin screens call them by
 * (ViewExtensionsKt.showView(view)); each hands on to the extension of the same job.
 */
object ViewExtensions {
    /** source's values through transform (the older terms view model's derived live data). */
    fun <X, Y> map(source: androidx.lifecycle.LiveData<X>, transform: (X) -> Y): androidx.lifecycle.LiveData<Y> = source.map(transform)
    fun showView(view: View) = view.showView()
    fun hideView(view: View) = view.hideView()
    fun hideKeyboard(view: View) = view.hideKeyboard()
    fun trimSpaces(text: String) = text.removeSpaces()
    fun replaceDotWithComma(text: String) = text.toCommaDecimal()
    fun getConnectorName(context: Context, connector: String?) = context.getConnectorName(connector)
    fun setConnectorIcon(view: ImageView, connector: String?) = view.setConnectorIcon(connector)
}
