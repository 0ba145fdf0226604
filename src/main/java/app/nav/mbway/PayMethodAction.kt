/*
 * A single-argument callback that accepts an event, a pay method or a number and returns Unit in
 * every case. The companion holds one shared instance for each caseIndex from 0 to 5, each with
 * arity 1. It also holds a typed (ReducerEvent) -> Unit wrapper that delegates to the index-0
 * instance.
 */
package app.nav.mbway

import com.welnevo.xmartplace.api.models.user.PayMethod
import app.ui.textfield.ReducerEvent
import kotlin.jvm.internal.Lambda

/**
 * arity goes to kotlin.jvm.internal.Lambda as the reported parameter count. It should stay 1 to
 * match invoke's single parameter.
 */
class PayMethodAction(
    arity: Int,
    private val caseIndex: Int
) : Lambda<Any>(arity), Function1<Any?, Any> {
    /**
     * Every branch casts with as?, so null or an argument of another type gives null instead of
     * throwing, and the call still returns Unit.
     */
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                val b = p1 as? ReducerEvent
                return Unit
            }
            1 -> {
                val b = p1 as? PayMethod
                return Unit
            }
            2 -> {
                val b = p1 as? PayMethod
                return Unit
            }
            3 -> {
                // A non-Number gives null. A Number such as 3.9 becomes 3 through toInt.
                val b = (p1 as? Number)?.toInt()
                return Unit
            }
            4 -> {
                val b = p1 as? PayMethod
                return Unit
            }
            else -> {
                val b = p1 as? PayMethod
                return Unit
            }
        }
    }

    // Shared callbacks that ignore their argument
    companion object {
        @JvmField
        val NO_OP_EVENT = PayMethodAction(1, 0)

        @JvmField
        val NO_OP_PAY_METHOD = PayMethodAction(1, 1)

        @JvmField
        val NO_OP_PAY_METHOD_SECONDARY = PayMethodAction(1, 2)

        @JvmField
        val NO_OP_INT = PayMethodAction(1, 3)

        @JvmField
        val NO_OP_PAY_METHOD_TERTIARY = PayMethodAction(1, 4)

        @JvmField
        val NO_OP_PAY_METHOD_QUATERNARY = PayMethodAction(1, 5)

        /** The MB WAY form's country code selector events: ignored, like NO_OP_EVENT. */
        @JvmField
        val countryCodeAction: (ReducerEvent) -> Unit = { NO_OP_EVENT.invoke(it) }
    }
}
