/*
 * Runs block each time the fragment's view reaches STARTED and cancels it when the view falls
 * below STARTED.
 */
package app.payment.methods

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

suspend fun repeatOnStartedCoroutine(
    fragment: Fragment,
    block: suspend CoroutineScope.() -> Unit
) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { invokeScoped(this, block) }
}
