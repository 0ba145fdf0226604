/*
 * Sets up a static information screen and hides the bottom bar. It shows a close button in place
 * of back, builds a subtitle with a highlighted part, fills a ComposeView with MgmButtonLambda
 * content, and attaches two click listeners.
 */
package com.welnevo.xmartplace.ui.screen.loyalty

import androidx.viewbinding.ViewBinding

import app.ui.binding.ConstraintComposeTextBinding

import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.mgm.MgmButtonLambda

import java.util.Locale

import app.taldetro.TaldeTroClickListener
import taldetro.LiveDataSource

import app.dialog.buildHighlightedText
import app.dialog.makeInvisible
import app.dialog.showView

class TaldeTroWiZinkFragment : LiveDataSource<ConstraintComposeTextBinding>() {

    override fun getViewBinding(): ViewBinding {
        return ConstraintComposeTextBinding.inflate(layoutInflater)
    }

    override fun init() {
        (requireActivity() as MActivity).setBottomBarVisible(false)
        binding.bar.tvTitle.text = getString(R.string.gow_wizink_title)


        binding.bar.btnActionBack.makeInvisible()
        binding.bar.btnActionClose.showView()

        // With the "%s" pattern the result is the resource string unchanged.
        val mgm = String.format(
            Locale.getDefault(),
            "%s",
            getString(R.string.gow_wizink_2_start)
        )
        val destacado = getString(R.string.gow_wizink_2_start_colored)
        // Receives the full subtitle and the separately loaded colored string.
        val txt = requireContext().buildHighlightedText(mgm, destacado)
        binding.subtitleText.text = txt

        val mgmButtonContent = MgmButtonLambda(this, 22)
        binding.composeView.setContent {
            mgmButtonContent()
        }

        // Both listeners are TaldeTroClickListener bound to this fragment and differ only by
        // index, 0 for close and 1 for the title.
        binding.bar.btnActionClose.setOnClickListener(
            TaldeTroClickListener(this, 0)
        )
        binding.titleText.setOnClickListener(TaldeTroClickListener(this, 1))
    }

}
