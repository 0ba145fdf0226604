package shared

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The parent fragment's view model of type [VM], or null when this fragment has no parent fragment. */
inline fun <reified VM : ViewModel> Fragment.OptionalParentViewModelDelegate(): Lazy<VM?> =
    lazy { parentFragment?.let { ViewModelProvider(it)[VM::class.java] } }
