/*
 * Shows one payment method as a card row. The constructor inflates one of two layouts, and setCard
 * then fills or hides the texts, brand image and currency sign from a PayMethod. setCard also
 * records whether the method is disabled, and showEnableButton reads that flag, so setCard must
 * run first for the button to appear.
 */
package com.welnevo.xmartplace.ui.customs_views.cardbank

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.user.PayMethod
import writer.AppPreferences
import app.dialog.hideView
import app.dialog.setCardBrandImage as setCardImage
import app.di.ThemeAttrs

class CardBankMetodoPagoView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    var disabled = false;

    init {
        // When the first entry of the styled attributes is true in the XML, the transparent layout
        // is used instead; the array is recycled in finally even if inflation throws.
        val a = context.theme.obtainStyledAttributes(attrs, ThemeAttrs.cardAttrs, 0, 0)

        try {
            var layoutId = R.layout.cardbankmetodopago_view
            if (a.getBoolean(0, false)) {
                layoutId = R.layout.cardbankmetodopagotransparent_view
            }
            inflate(context, layoutId, this)
        } finally {
            a.recycle()
        }
    }

    fun setCard(card: PayMethod?) {
        val brand = findViewById<TextView>(R.id.numero_tarjeta_text)!!
        val iban = findViewById<TextView>(R.id.iban_t)!!
        val imagen = findViewById<ImageView>(R.id.card_icon)!!
        // Unlike the three views above, this icon may be missing from the layout, so it is only
        // used when found.
        val signoeuro = findViewById<ImageView>(R.id.signo_tarjeta_icon)

        // A null card resets the flag to false, so a later showEnableButton call does nothing.
        disabled = card != null && card.isDisabled

        card?.let {
            signoeuro?.let {
                // A card whose country differs from the selected country code gets the red sign; a
                // card with no country keeps the normal sign.
                if (card.country != null && AppPreferences.selectedCountryCode != card.country) {
                    signoeuro.setImageResource(R.drawable.signo_red)
                } else {
                    signoeuro.setImageResource(R.drawable.signo)
                }
            }

            // By default the iban view gets the title and the brand view gets formatPan4's result.
            var bb= card.title
            var ag= card.formatPan4()

            // Payment type 2 is MB WAY, shown by alias instead of card number
            if(card.paymentType==2) {
                bb= iban.context.getString(R.string.payment_methods__mbway)
                ag= card.alias
                imagen.setCardImage("MBWAY_SMALL");
            } else {
                imagen.setCardImage(card.brand)
            }

            iban.text = bb
            brand.text = ag
            iban.visibility = View.VISIBLE
            brand.visibility = View.VISIBLE

        } ?: run {
            // With no card both texts are hidden; a later non-null card shows them again.
            brand.hideView()
            iban.hideView()
        }

    }

    /** A disabled card gets a button that enables it again; [onEnable] runs on its tap. */
    fun showEnableButton(context: Context, onEnable: () -> Any) {
        // Acts only when the last setCard marked the method disabled.
        if (!disabled) return
        addView(TextView(context).apply {
            setText(R.string.payment_method_enable)
            setOnClickListener { onEnable() }
        })
    }
}
