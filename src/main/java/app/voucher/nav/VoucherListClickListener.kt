/*
 * Click listener that navigates up from the voucher list fragment through its NavHostFragment
 * controller, with opt fixed per instance choosing whether analytics runs first.
 */
package app.voucher.nav

import app.ui.base.AnalyticsHelper
import android.view.View
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.ui.screen.voucher.VoucherListFragment
import androidx.navigation.fragment.NavHostFragment
import checksum.CoordinateFormatter as StringUtils

/** Clique de voltar da lista de vouchers; com [opt] diferente de 0 regista antes o evento de analítica. */
class VoucherListClickListener(private val fragment: VoucherListFragment, private val opt: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val fragment = fragment
        when (opt) {
            0 -> NavHostFragment.findNavController(fragment).navigateUp()
            else -> {
                // The event label joins the coupons menu string with "atras" through
                // StringUtils.join, and the screen model comes from the fragment's companion
                // factory; the event is sent before navigateUp.
                fragment.setupEventAnalytics(
                    eventModel = EventModel(
                        category = "navigation",
                        action = "clic enlace",
                        label = StringUtils.join(fragment.getString(R.string.menu_item_cupones), "atras")
                    ),
                    screenModel = VoucherListFragment.createScreenModel()
                )
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
    }
}
