package app.consumo

import android.view.View
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.consumo.ConsumoFragment

/** Click handler for the consumption screen: chart toggle (kinds 0 and 1) and previous / current year tabs. */
class TabSelectionClickListener(
    val fragment: ConsumoFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0, 1 -> fragment.toggleChart()
            2 -> {
                val binding = fragment.binding
                // The two colour resources swap between the tabs, marking which year tab is
                // selected.
                binding.tabPreviousYear.setTextColor(fragment.requireContext().getColor(R.color.consumo_tab_selected))
                binding.tabCurrentYear.setTextColor(fragment.requireContext().getColor(R.color.consumo_tab_unselected))
                // The previous year keeps the selected month: each of its months can be shown.
                fragment.selectedYear = fragment.currentYear - 1
                fragment.loadPfm()
            }
            else -> {
                val binding = fragment.binding
                binding.tabPreviousYear.setTextColor(fragment.requireContext().getColor(R.color.consumo_tab_unselected))
                binding.tabCurrentYear.setTextColor(fragment.requireContext().getColor(R.color.consumo_tab_selected))
                fragment.selectedYear = fragment.currentYear
                if (fragment.selectedMonth > fragment.currentMonth) {
                    fragment.selectedMonth = fragment.currentMonth
                }
                fragment.loadPfm()
            }
        }
    }
}
