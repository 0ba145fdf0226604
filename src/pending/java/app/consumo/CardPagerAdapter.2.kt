// The rest of CardPagerAdapter.kt (app.consumo): its imports and the kinds 0, 1 and 3 of instantiateItem, line for
// line as the first commit has them. The onboarding pager (kind 2) is built; the payment-method cards (0,
// ConsumoPayMethodsHandler), pump sections (1) and alliance cards (3, TaldeTroAlliancesFragment) go back into
// instantiateItem's when() once a caller of their kind comes in.
import app.alliance.card.AllianceCardView
import payment.method.view.PayMethodCardView
import pump.view.PumpSectionView

            0 -> {
                val v = items[position] as PayMethodCardView
                // The tag records the page position on the view itself.
                v.tag = position
                container.addView(v)
                v
            }
            1 -> {
                val v = items[position] as PumpSectionView
                v.tag = position
                container.addView(v)
                v
            }
            else -> {
                val v = items[position] as AllianceCardView
                v.tag = position
                container.addView(v)
                v
            }
