package app.payment

import androidx.compose.runtime.Composer

class PaymentScreenComposables private constructor(private val mode: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        when (mode) {
            0 -> {
                // Mask 0xb keeps the change bits of the flags; only when none changed and the
                // composer is skipping is the group reused.
                if (p2 and 0x0000000b == 0x00000002 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    b0.o_2.a(A0.j_2.d, p1, 6)
                }
            }

            else -> {
                if (p2 and 0x0000000b == 0x00000002 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    b0.o_2.a(A0.j_2.d, p1, 6)
                }
            }
        }
    }

    /**
     * Both instances currently render the same content, whatever their mode.
     */
    companion object {
        val defaultInstance = PaymentScreenComposables(0)
        val alternateInstance = PaymentScreenComposables(1)
    }
}
