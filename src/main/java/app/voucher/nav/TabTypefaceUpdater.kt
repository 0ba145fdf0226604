/*
 * Runnable that switches one voucher list tab label between bold and normal weight, keeping its
 * current typeface, applied only while the fragment is visible.
 */
package app.voucher.nav

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.TabsBinding
import com.welnevo.xmartplace.ui.screen.voucher.VoucherListFragment

class TabTypefaceUpdater(private val fragment: VoucherListFragment, private val columnIndex: Int, private val bold: Boolean) : Runnable {
    override fun run() {
        // The tab strip is the tabLayout's first child; columnIndex picks the tab, whose second
        // child is its label.
        val tabLayout = ((fragment.binding as TabsBinding).tabLayout.getChildAt(0) as ViewGroup).getChildAt(columnIndex) as LinearLayout
        val tabTextView = tabLayout.getChildAt(1) as TextView
        if(fragment.isVisible) {
            val style = if(bold) 1 else 0
            tabTextView.setTypeface(tabTextView.typeface, style)
        }
    }
}
