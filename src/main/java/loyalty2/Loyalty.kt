/*
 * Describes one loyalty card state: the subtitle defaults to a localized pill label, and the hero
 * number stays null unless one is given.
 */
package loyalty2

import android.content.Context
import com.welnevo.xmartplace.R
import subscriptiondetail.model.DetailHeroNumber

data class Loyalty(
    override val userName: String,
    private val context: Context,
    override val subtitle: String = context.getString(R.string.pill_loyalty),
    override val detailHeroNumber: DetailHeroNumber? = null,
    override val numberSaldowText: String,
    private val savingNumber: String,
) : LoyaltyCardState()
