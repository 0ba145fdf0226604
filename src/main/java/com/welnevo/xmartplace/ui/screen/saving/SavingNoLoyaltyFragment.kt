/*
 * Fills the no-loyalty layout with a title from resources and two Compose areas drawn by
 * NoLoyaltyComposable, then hides the activity's bottom bar, which needs the host activity to be
 * an MActivity or the cast throws.
 */
package com.welnevo.xmartplace.ui.screen.saving

import app.ui.base.AnalyticsHelper
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import app.ui.binding.ComposeListItemBinding
import app.saving.NoLoyaltyComposable
import app.saving.SavingNoLoyaltyToLoyaltyArgs

class SavingNoLoyaltyFragment : AnalyticsHelper<ComposeListItemBinding>() 
{
    override fun getViewBinding() = ComposeListItemBinding.inflate(layoutInflater)

    override fun init()
    {
        // Título
        binding.includedBinding.title.setText(R.string.saving__no_loyalty_title)

        // Acción de navegación hacia la pantalla de fidelización
        val navArgs = SavingNoLoyaltyToLoyaltyArgs()

        // Parte superior
        binding.composeTop.setContent {
            // Both areas share one navArgs object; the last argument, 0 here and 1 below, is all
            // that sets them apart.
            NoLoyaltyComposable(this@SavingNoLoyaltyFragment, navArgs, 0)()
        }

        // Parte inferior
        binding.composeBottom.setContent {
            NoLoyaltyComposable(this@SavingNoLoyaltyFragment, navArgs, 1)()
        }

        // Ocultar BottomBar en esta pantalla
        (requireActivity() as MActivity).setBottomBarVisible(false)
    }

}
