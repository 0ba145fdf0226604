package observers

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.payment.methods.EventViewModel
import app.payment.methods.repeatOnStartedCoroutine
import kotlinx.coroutines.launch

/**
 * Hands the view model's states of type S to onState while the fragment's view is started; states
 * of other types are not for this screen and are skipped.
 */
inline fun <reified S> Fragment.collectState(viewModel: EventViewModel<*>, crossinline onState: (S?) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnStartedCoroutine(this@collectState) { viewModel.state.collect { if (it is S) onState(it) } }
    }
}

/** The same for the view model's one-shot events of type E. */
inline fun <reified E> Fragment.collectEvent(viewModel: EventViewModel<*>, crossinline onEvent: (E?) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnStartedCoroutine(this@collectEvent) { viewModel.eventFlow.collect { if (it is E) onEvent(it) } }
    }
}
