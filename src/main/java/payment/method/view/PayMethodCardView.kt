/*
 * Shows a payment method as a card row with brand icon, alias, number text and expiry, plus a
 * title and total for a month's consumption. bindPayMethod chooses among four cases: cash, MB WAY,
 * another card, or a null method. It is a static extension, so Java callers pass the view as the
 * first argument. showConsumption fills the two total labels on its own.
 */
package payment.method.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.hideView
import app.dialog.setCardBrandImage as setCardImage
import formatting.formatCents
import app.ui.binding.CardBankOldPaymentBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.user.PayMethod
import java.util.Locale

class PayMethodCardView(context: Context) : LinearLayout(context, null, 0) {

    /**
     * Because the binding is held as a Lazy, the layout is only inflated into this view the first
     * time a child view is accessed.
     */
    private val bindingLazy = lazy { CardBankOldPaymentBinding.inflate(LayoutInflater.from(context), this) }
    private val binding by bindingLazy
    /**
     * The view is looked up inside cardContainer on every access, and the !! throws if the layout
     * lacks the id.
     */
    private val ivBrand: ImageView get() = binding.cardContainer.findViewById<ImageView>(R.id.iv_pay_method_brand)!!
    private val tvPan: TextView get() = binding.cardContainer.findViewById<TextView>(R.id.tv_pay_method_pan)!!
    private val tvAlias: TextView get() = binding.cardContainer.findViewById<TextView>(R.id.tv_pay_method_alias)!!
    private val tvExpiration: TextView get() = binding.cardContainer.findViewById<TextView>(R.id.tv_pay_method_expiration)!!
    private val tvConsumo get() = binding.tvConsumo
    private val tvMesConsumo get() = binding.tvMesTitle

    /**
     * totalMonth goes through formatCents before being placed into the euro format string; the
     * title is the month label, a space, then name.
     */
    fun showConsumption(totalMonth: Int, name: String?) {
        val theFormat = context.getString(R.string.total_mes_mayus) + " " + name
        tvMesConsumo.text = theFormat
        tvConsumo.text = String.format(context.getString(R.string.euro), totalMonth.formatCents())
    }

    companion object {
        @JvmStatic
        fun PayMethodCardView.bindPayMethod(payMethod: PayMethod?) {
            // Cash takes priority over every other field: it sets the cash icon and labels, hides
            // the expiry, and skips the card branch below.
            if (payMethod?.isCash == true) {
                ivBrand.setImageResource(R.drawable.ic_cash_payment)
                tvAlias.text = context.getString(R.string.cash)
                tvPan.text = context.getString(R.string.paymethod_magic_pay)
                tvExpiration.hideView()
            } else payMethod?.run {
                tvAlias.text = alias
                tvPan.text = formatPan4()
                tvExpiration.text = resources.getString(R.string.card_expire_date, expirationDate)
                // paymentType 2 shows the MB WAY brand image whatever the brand or status.
                if (this.paymentType == 2) {
                    ivBrand.setCardImage("MBWAY")
                } else {
                    // statuses 4 and 6 show the inactive brand icons
                    if (status == 4 || status == 6)
                        // The brand is matched after upper-casing with the default locale, so
                        // "visa" and "Visa" both match VISA; an unknown or null brand gets the
                        // generic inactive icon.
                        when (brand?.uppercase(Locale.getDefault())) {
                            "VISA" -> ivBrand.setImageResource(R.drawable.visainactiva)
                            "VISA WELNEVO" -> ivBrand.setImageResource(R.drawable.visainactiva)
                            "MASTERCARD" -> ivBrand.setImageResource(R.drawable.mcainactiva)
                            "MASTERCARD WELNEVO" -> ivBrand.setImageResource(R.drawable.mcainactiva)
                            "AMEX" -> ivBrand.setImageResource(R.drawable.americaninactiva)
                            "AMERICAN EXPRESS" -> ivBrand.setImageResource(R.drawable.americaninactiva)
                            else -> ivBrand.setImageResource(R.drawable.inactiva_pay_card)
                        }
                    else
                        ivBrand.setCardImage(brand)
                }
                // This runs after the brand choice, so for an untokenized method the loading icon
                // and texts overwrite what was set above, including the MB WAY image.
                if (!isTokenize) {
                    ivBrand.setImageResource(R.drawable.cargando_pago)
                    tvAlias.text = context?.getText(R.string.carga_alias)
                    tvPan.text = context?.getText(R.string.carga_pan)
                }
            } ?: run {
                // Reached only when payMethod is null, because the run block ends in a Unit-valued
                // if and never yields null; the expiry view is left as it was.
                tvPan.hideView()
                tvAlias.hideView()
            }

        }
    }
}
