package app.voucher.nav

import com.google.android.material.tabs.TabLayout
import com.welnevo.xmartplace.ui.screen.voucher.VoucherListFragment

/** The voucher list's tabs: a selected tab shows its vouchers and turns bold; the one left turns plain. */
class TabSelectionListener(private val fragment: VoucherListFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.onTabChanged(tab.position)
        fragment.scheduleTabSelection(tab.position, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        fragment.scheduleTabSelection(tab.position, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
