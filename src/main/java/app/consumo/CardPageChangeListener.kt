package app.consumo

import androidx.viewpager.widget.ViewPager
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.ui.screen.consumo.ConsumoFragment

/** The cards' pager of the consumption screen (kind 1): the card paged to is the selected one, and its month loads. */
class CardPageChangeListener(val target: Any, val kind: Int) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        val fragment = target as ConsumoFragment
        fragment.payMethod = fragment.monthItems[position] as PayMethod
        fragment.selectedIndex = position
        fragment.loadPfm()
    }
}
