package app.intro.actions

import androidx.lifecycle.MutableLiveData
import app.dialog2.CardFilterOption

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
            else -> {
                // Kind 8, the only one the app creates.
                val param = input
                val option = param as CardFilterOption?
                @Suppress("UNCHECKED_CAST")
                val liveData = target as MutableLiveData<Any?>
                liveData.value = option
                return Unit
            }

        }
    }
}
