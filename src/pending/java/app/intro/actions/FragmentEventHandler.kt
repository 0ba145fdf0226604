package app.intro.actions

import androidx.lifecycle.MutableLiveData
import app.dialog2.CardFilterOption
import entries.BackStackEntryAction
import navhost.NavHostHandler
import navigation.NavBackStackEntry

// Each kind runs a different callback; target is cast to the type that kind expects.
class FragmentEventHandler(
    val target: Any,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Every branch casts target and input without checks, so pairing a kind with the wrong target
     * type throws ClassCastException at call time.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            8 -> {
                val param = input
                val option = param as CardFilterOption?
                @Suppress("UNCHECKED_CAST")
                val liveData = target as MutableLiveData<Any?>
                liveData.value = option
                return Unit
            }

            else -> {
                val param = input
                return BackStackEntryAction(3, target as NavHostHandler, param as NavBackStackEntry)
            }
        }
    }
}
