/*
 * Fragment that shows the formatted string passed under the "text" argument in its title view.
 */
package app.taldetro

import androidx.viewbinding.ViewBinding
import app.dialog.formatText
import app.ui.binding.LinearInflatedBinding

class InfoTextFragment() : BaseFragment<LinearInflatedBinding>() {
    val textKey = "text"
    override fun getViewBinding(): ViewBinding {
        return LinearInflatedBinding.inflate(layoutInflater)
    }
    override fun init() {
        // requireArguments throws if no arguments were set, and a missing key sets the title to
        // null.
        binding.titleText.text = requireArguments().getString(textKey)?.formatText()
    }
}
