/*
 * Shows a fixed card screen with the bottom bar hidden, a title, the close action made invisible,
 * a styled description and a primary button.
 */
package com.welnevo.xmartplace.ui.screen.collaborator

import android.text.SpannableStringBuilder
import app.ui.binding.CardConstraintBinding
import app.dialog.makeInvisible
import app.ui.base.AnalyticsHelper
import androidx.viewbinding.ViewBinding
import com.welnevo.xmartplace.ui.theme.PrincipalButton as PrimaryButton
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity

class IberiaFragment : AnalyticsHelper<CardConstraintBinding>() {

    override fun getViewBinding(): ViewBinding {
        return CardConstraintBinding.inflate(layoutInflater)
    }

    override fun init() {
        (requireActivity() as MActivity).setBottomBarVisible(false)

        binding.bar.titleView.text = getString(R.string.iberia)
        binding.bar.btnActionClose.makeInvisible()

        // Wrapping the getText result keeps its styling spans, which converting it to a plain
        // String would drop.
        val spannableBuilder = SpannableStringBuilder()
        spannableBuilder.append(getText(R.string.iberiatex))
        binding.titleView.setText(spannableBuilder)

        binding.composeView.setContent {
            PrimaryButton(
                text = getString(R.string.goiberia),
                onClick = {}
            )
        }
    }
}
