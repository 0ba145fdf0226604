package app.consumo

import androidx.viewpager.widget.ViewPager
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.ui.screen.consumo.ConsumoFragment
import com.welnevo.xmartplace.ui.screen.loyalty.alliance.TaldeTroAlliancesFragment

/**
 * The cards' pagers: the consumption screen's (kind 1), where the card paged to is the selected one
 * and its month loads, and the alliances screen's (kind 3), where the paged alliance is selected and drawn.
 */
class CardPageChangeListener(val target: Any, val kind: Int) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        if (kind == 3) {
            val fragment = target as TaldeTroAlliancesFragment
            fragment.selectedIndex = position
            fragment.updateSelection(position)
            return
        }
        val fragment = target as ConsumoFragment
        fragment.payMethod = fragment.monthItems[position] as PayMethod
        fragment.selectedIndex = position
        fragment.loadPfm()
    }
}
