/*
 * Switches a collaborator detail screen's body between two preset fragments as tabs are selected,
 * reusing the same two instances each time.
 */
package app.taldetro

import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroCollaboratorDetailFragment
import com.google.android.material.tabs.TabLayout
import app.taldetro.InfoTextDialog as CollaboratorCommercialFragment
import app.taldetro.InfoTextFragment as CollaboratorInfoFragment

class CollaboratorTabListener(
    val fragment: TaldeTroCollaboratorDetailFragment,
    val firstTabFragment: CollaboratorInfoFragment,
    val secondTabFragment: CollaboratorCommercialFragment
) : TabLayout.OnTabSelectedListener
{
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    // Position 0 shows the first fragment and any other position the second; with no back-stack
    // entry, Back does not step through earlier tabs.
    override fun onTabSelected(tab: TabLayout.Tab) {
        if (tab.position == 0) {
            fragment.parentFragmentManager.beginTransaction().replace(R.id.body, firstTabFragment).commit()
        } else {
            fragment.parentFragmentManager.beginTransaction().replace(R.id.body, secondTabFragment).commit()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }
}
