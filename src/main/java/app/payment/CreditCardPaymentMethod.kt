/*
 * Payment option wrapping a nullable PayMethod, sorted by its id while equality and hashing go by
 * its token alone.
 */
package app.payment

import com.welnevo.xmartplace.api.models.user.PayMethod

class CreditCardPaymentMethod(val payMethod: PayMethod?) : NavOptions(),
    Comparable<CreditCardPaymentMethod> {
    /**
     * Descending by id: own id 3 against other id 7 gives 7.compareTo(3) = 1, so this sorts after
     * other; a null other payMethod gives 0.
     */
    override fun compareTo(other: CreditCardPaymentMethod) = other.payMethod?.let {
        it.id.compareTo(payMethod?.id ?: 0)
    } ?: 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other is CreditCardPaymentMethod) {
            payMethod?.token == other.payMethod?.token
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // A null payMethod or token hashes to 0 through Kotlin's nullable hashCode.
        return payMethod?.token.hashCode()
    }

    override fun toString(): String = "CreditCard(card=$payMethod)"
}
