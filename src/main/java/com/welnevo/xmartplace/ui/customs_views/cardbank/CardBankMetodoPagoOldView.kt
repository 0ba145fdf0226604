/*
 * Inflates a fixed card payment method layout into this LinearLayout; it has no setters and holds
 * no data of its own.
 */
package com.welnevo.xmartplace.ui.customs_views.cardbank

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.welnevo.xmartplace.R

class CardBankMetodoPagoOldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    init {
        inflate(context, R.layout.cardbankmetodopagoold_view, this)
    }
}
