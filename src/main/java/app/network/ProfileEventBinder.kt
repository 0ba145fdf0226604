/*
 * Connects a fragment's view to an EventViewModel. Each call launches a coroutine in the view
 * lifecycle's scope that, through repeatOnStartedCoroutine, collects the model's states or its
 * events and passes each one to the listener. Every name, object method and top-level function
 * ends in observeState or observeEvents, so each call starts one more collector.
 */
package app.network

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.payment.methods.EventViewModel
import app.payment.methods.collectEventCoroutine
import app.payment.methods.collectStateCoroutine
import app.payment.methods.repeatOnStartedCoroutine
import kotlinx.coroutines.launch

/**
 * The screens' view model observers: while the fragment's view is started, each state of the view
 * model goes to the state listener and each event to the event listener. The observe and collect
 * names are the same two jobs.
 */
object ProfileEventBinder {
    @JvmStatic
    fun <S> observeState(fragment: Fragment, viewModel: EventViewModel<S>, listener: (S) -> Unit) =
        fragment.observeState(viewModel, listener)

    @JvmStatic
    fun <E> observeEvents(fragment: Fragment, viewModel: EventViewModel<*>, listener: (E) -> Unit) =
        fragment.observeEvents(viewModel, listener)

    @JvmStatic
    fun <S> collectState(fragment: Fragment, viewModel: EventViewModel<S>, listener: (S) -> Unit) =
        fragment.observeState(viewModel, listener)

    @JvmStatic
    fun <E> collectEvents(fragment: Fragment, viewModel: EventViewModel<*>, listener: (E) -> Unit) =
        fragment.observeEvents(viewModel, listener)
}

@Suppress("UNCHECKED_CAST")
fun <S> Fragment.observeState(viewModel: EventViewModel<S>, listener: (S) -> Unit) {
    // viewLifecycleOwner needs a view, so call these from onViewCreated on. The coroutine is
    // cancelled when that view is destroyed, and a recreated view needs a new call.
    viewLifecycleOwner.lifecycleScope.launch {
        // The cast to S is unchecked after erasure, so a value of another type fails only where
        // the listener uses it.
        repeatOnStartedCoroutine(this@observeState) { collectStateCoroutine(viewModel) { listener(it as S) } }
    }
}

@Suppress("UNCHECKED_CAST")
fun <E> Fragment.observeEvents(viewModel: EventViewModel<*>, listener: (E) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnStartedCoroutine(this@observeEvents) { collectEventCoroutine(viewModel) { listener(it as E) } }
    }
}

fun <E> Fragment.observeEvent(viewModel: EventViewModel<*>, listener: (E) -> Unit) = observeEvents(viewModel, listener)

fun <S> Fragment.collectState(viewModel: EventViewModel<S>, listener: (S) -> Unit) = observeState(viewModel, listener)

fun <E> Fragment.collectEvents(viewModel: EventViewModel<*>, listener: (E) -> Unit) = observeEvents(viewModel, listener)

/**
 * JvmName keeps these apart from the extensions above, which have the same JVM parameters and
 * would otherwise clash.
 */
@JvmName("observeStateOf")
fun <S> observeState(fragment: Fragment, viewModel: EventViewModel<S>, listener: (S) -> Unit) =
    fragment.observeState(viewModel, listener)

@JvmName("observeEventsOf")
fun <E> observeEvents(fragment: Fragment, viewModel: EventViewModel<*>, listener: (E) -> Unit) =
    fragment.observeEvents(viewModel, listener)

@JvmName("collectStateOf")
fun <S> collectState(fragment: Fragment, viewModel: EventViewModel<S>, listener: (S) -> Unit) =
    fragment.observeState(viewModel, listener)

@JvmName("collectEventsOf")
fun <E> collectEvents(fragment: Fragment, viewModel: EventViewModel<*>, listener: (E) -> Unit) =
    fragment.observeEvents(viewModel, listener)
