package app.network

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.payment.methods.EventViewModel
import app.payment.methods.repeatOnStartedCoroutine
import kotlinx.coroutines.launch

/** Hands each state of the view model to onState while the fragment's view is started. */
fun <S> Fragment.observeState(viewModel: EventViewModel<S>, onState: (S) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnStartedCoroutine(this@observeState) { viewModel.state.collect { onState(it) } }
    }
}

/** Hands each one-shot event of the view model to onEvent while the fragment's view is started. */
@Suppress("UNCHECKED_CAST")
fun <E> Fragment.observeEvent(viewModel: EventViewModel<*>, onEvent: (E) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnStartedCoroutine(this@observeEvent) { viewModel.eventFlow.collect { onEvent(it as E) } }
    }
}
