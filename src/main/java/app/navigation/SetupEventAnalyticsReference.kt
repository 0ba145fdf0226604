/*
 * A two-argument function object that forwards an event model and a screen model to the receiver
 * fragment's setupEventAnalytics.
 */
package app.navigation

import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.new_architecture.features.register.presentation.RegisterFragment
import kotlin.jvm.internal.AdaptedFunctionReference

class SetupEventAnalyticsReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<EventModel, ScreenModel, Any?> {
    /**
     * caseIndex is ignored: every instance takes the else branch, and the receiver cast throws if
     * the receiver is not a RegisterFragment.
     */
    override fun invoke(p1: EventModel, p2: ScreenModel): Unit = when (caseIndex) {
        else -> {
            (receiver as RegisterFragment).setupEventAnalytics(p1, p2)
        }
    }
}
