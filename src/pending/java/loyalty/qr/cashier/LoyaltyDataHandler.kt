package loyalty.qr.cashier

import app.error.ApiError
import com.welnevo.xmartplace.domain_data.LoyaltyData
import com.welnevo.xmartplace.ui.screen.loyalty.qr.LoyaltyScreenQrFragment

/**
 * Loyalty data callbacks of a [LoyaltyScreenQrFragment]: kind 0 handles loaded data,
 * any other kind handles an error.
 */
class LoyaltyDataHandler(
    private val fragment: LoyaltyScreenQrFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null value still clears loading and binds as empty data.
                val data = value as LoyaltyData?
                fragment.setLoading(false)
                fragment.bindData(data)
            }

            else -> {
                // Only the type is checked; the error itself is not used.
                value as ApiError?
                // On error the screen is bound without loyalty data
                fragment.bindData(null)
            }
        }
    }
}
