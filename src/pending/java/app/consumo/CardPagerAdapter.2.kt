// The rest of CardPagerAdapter.kt (app.consumo): its imports and the kind 1 of instantiateItem (3, the alliance cards, is back in the class), line for
// line as the first commit has them. The onboarding pager (kind 2) and the payment-method cards (0, ConsumoPayMethodsHandler) are built; the
// pump sections (1) and alliance cards (3, TaldeTroAlliancesFragment) go back into
// instantiateItem's when() once a caller of their kind comes in.
import pump.view.PumpSectionView

            1 -> {
                val v = items[position] as PumpSectionView
                v.tag = position
                container.addView(v)
                v
            }
