package app.telemetry

import app.hilt.ScreenEventRouter
import app.animation2.WelnevoButtonItem
import app.payment3.CentralButtonController
import app.payment3.PaymentView as CentralButtonHost
import app.payment3.DieselOnly as ScenarioKey
import app.payment3.ToStationDetailsAction as ScenarioRunner
import analytics.NavigationEventTracker
import analytics.PaymentModeEventTracker
import scenario.HostView as HostEvent
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import com.welnevo.xmartplace.R
import app.payment.CreditCardPaymentMethod
import app.payment.PaymentMethodAdapter
import com.welnevo.xmartplace.ui.screen.MActivity

/**
 * One zero-argument callback that picks its behaviour by caseId. The meaning of first and second
 * depends on the case, and each case casts them directly, so a payload of the wrong type throws
 * ClassCastException when the callback is invoked, not when it is built.
 */
class SwitchCallback
    (
    val caseId: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any>(0),
    Function0<Any>
{
    // The string goes into first, which matches the cases that read first as a String (0, 4, 7, 8,
    // 16). caseId is moved to the front to fit the primary constructor.
    constructor(str: String, caseId: Int, payload: Any?) : this(caseId, str, payload)
    override fun invoke(): Any {
        return when (caseId) {
            25 -> {
                val this_ = first as CentralButtonController
                // For any other mode ordinal nothing is navigated, but the event tracker below is
                // still registered.
                when (this_.paymentMode.ordinal) {
                    0 ->
                        (this_.view as MActivity).navController.navigate(R.id.nav_electric_charge, null, null)

                    1 -> {
                        val activity = this_.view as MActivity
                        val user = activity.user
                        if (user != null && user.hasLoyalty) {
                            activity.navController.navigate(R.id.loyaltyDetailsFragment, null, null)
                        } else {
                            activity.screenState.value = (
                                activity.navigationItems.firstOrNull { (it as WelnevoButtonItem).label == activity.getString(R.string.web_container_title_directory) }
                            )
                        }
                    }
                }
                val event = second as HostEvent
                val eventClass = Reflection.getOrCreateKotlinClass(event.javaClass)
                val mode = this_.paymentMode
                val host = this_.view
                // A new tracker is registered each time this runs, bound to the host's
                // onCentralButtonEventEmitted.
                PaymentModeEventTracker(eventClass, mode, ScreenEventRouter(1, host, CentralButtonHost::class.java, "onCentralButtonEventEmitted", "onCentralButtonEventEmitted(Lcom/welnevo/xmartplace/ui/screen/centralbutton/event/Event;)V", 0, 24)).emit()
                Unit
            }

            26 -> {
                NavigationEventTracker(
                    Reflection.getOrCreateKotlinClass(ScenarioKey::class.java),
                    first as Function1<Any?, Unit>,
                    1,
                    false
                ).emit()
                (second as ScenarioRunner).controller.showDetails()
                Unit
            }
            // A stored card's enable button in the payment method picker: the card goes to the list's card action.
            15 -> {
                val onCardSelected = (first as PaymentMethodAdapter).onCardClick
                val selectedCard = second as CreditCardPaymentMethod
                onCardSelected(selectedCard)
                Unit
            }
            // The other kinds wait in SwitchCallback.2.kt, line for line, until their callers come in.
            else -> Unit
        }
    }
}
