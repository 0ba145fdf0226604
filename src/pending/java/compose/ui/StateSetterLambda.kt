/*
 * Writes its argument into state in a form chosen by caseId. Most cases store the a() of an n_2
 * value, case 4 stores a Boolean and case 8 stores a Configuration. An argument of the wrong type
 * throws on its cast.
 */
package compose.ui

import androidx.compose.runtime.MutableState
import E0.n_2
import android.content.res.Configuration
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState

class StateSetterLambda(val state: MutableState<Any?>, val caseId: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> state.value = (value as n_2).a()
            1 -> state.value = (value as n_2).a()
            2 -> state.value = (value as n_2).a()
            3 -> state.value = (value as n_2).a()
            4 -> state.value = value as Boolean
            5 -> state.value = (value as n_2).a()
            6 -> state.value = (value as n_2).a()
            7 -> state.value = (value as n_2).a()
            // Stores a copy so the state holds a new instance
            8 -> state.value = Configuration(value as Configuration)
            else -> state.value = value as List<*>
        }
    }
}
