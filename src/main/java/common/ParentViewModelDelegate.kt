package common

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel

/** The view model of type [VM] that this fragment shares with its parent fragment (scoped to the parent). */
inline fun <reified VM : ViewModel> Fragment.ParentViewModelDelegate(): Lazy<VM> =
    viewModels(ownerProducer = { requireParentFragment() })
