/*
 * Same card shape as Loyalty, except that savingNumber is optional and defaults to an empty
 * string.
 */
package loyalty2

import android.content.Context
import com.welnevo.xmartplace.R
import subscriptiondetail.model.DetailHeroNumber

/**
 * context is declared before subtitle so that the subtitle default can read its resource string.
 */
data class LoyaltyLessSaving(
    override val userName: String,
    private val context: Context,
    override val subtitle: String = context.getString(R.string.pill_loyalty),
    override val detailHeroNumber: DetailHeroNumber? = null,
    override val numberSaldowText: String,
    private val savingNumber: String = "",
) : LoyaltyCardState()
