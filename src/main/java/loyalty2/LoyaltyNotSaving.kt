/*
 * Card state whose defaults fill most display fields: a localized label subtitle, a renew-card
 * hero number with an empty second value, and a fixed amount text.
 */
package loyalty2

import android.content.Context
import com.welnevo.xmartplace.R
import subscriptiondetail.model.DetailHeroNumber

data class LoyaltyNotSaving(
    override val userName: String,
    private val context: Context,
    override val subtitle: String = context.getString(R.string.label_loyalty),
    override val detailHeroNumber: DetailHeroNumber? =
        DetailHeroNumber(context.getString(R.string.renew_your_card), ""),
    override val numberSaldowText: String = "300,00€",
    private val savingNumber: String = "",
) : LoyaltyCardState()
