/*
 * Forwards one subscription click to onAction, handing over either the subscription or its terms
 * link depending on kind.
 */
package app.subscriptions.pay

import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * kind picks the action: 0 passes the subscription itself, and any other value passes its terms URL.
 */
class SubscriptionClickAction(
    val onAction: Function1<Any, Unit>,
    val subscription: Subscription,
    val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> onAction.invoke(subscription)
            // Kind 1 and the else branch, which also takes negative kinds, pass the same value:
            // termsUrl, or a fixed fallback URL when termsUrl is null.
            1 -> {
                onAction.invoke(
                    subscription.termsUrl ?: "https://static.example/assets/Retows.pdf"
                )
            }
            else -> {
                onAction.invoke(
                    subscription.termsUrl ?: "https://static.example/assets/Retows.pdf"
                )
            }
        }
    }
}
