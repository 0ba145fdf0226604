package state

import androidx.fragment.app.Fragment
import app.network.observeEvents
import app.payment.methods.EventViewModel

/** The view model's one-off events, handed to [listener] while the fragment's view is started (as observeEvents, untyped). */
fun Fragment.bindEvents(viewModel: EventViewModel<*>, listener: (Any?) -> Unit) = observeEvents(viewModel, listener)
