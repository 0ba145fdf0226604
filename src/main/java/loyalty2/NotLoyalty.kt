/*
 * Card state whose hero number, amount text and saving number all default to fixed literals, with
 * the subtitle and hero label read from string resources through context.
 */
package loyalty2

import android.content.Context
import com.welnevo.xmartplace.R
import subscriptiondetail.model.DetailHeroNumber

data class NotLoyalty(
    override val userName: String,
    private val context: Context,
    override val subtitle: String = context.getString(R.string.you_onot_loyalty),
    override val detailHeroNumber: DetailHeroNumber? =
        DetailHeroNumber(context.getString(R.string.overflow), "50L"),
    override val numberSaldowText: String = "15,00€",
    private val savingNumber: String = "10,00€",
) : LoyaltyCardState()
