/*
 * Shows a text screen with the bottom bar hidden. Its scrolling text view is filled with one
 * string resource, with part of it highlighted using a second resource string.
 */
package com.welnevo.xmartplace.ui.screen.pellaria.refund

import android.os.Bundle
import android.view.View
import app.ui.base.AnalyticsHelper
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import app.ui.binding.NestedScrollTextBinding
import app.dialog.buildHighlightedText as highlightText

class PellaRiaRefundWaitingDialog :
    AnalyticsHelper<NestedScrollTextBinding>() {

    override fun getViewBinding() = NestedScrollTextBinding.inflate(layoutInflater)

    override fun init() {

        (requireActivity() as MActivity).setBottomBarVisible(false)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Description text and the part of it that is highlighted
        binding.textView.text = highlightText(
            requireContext(),
            getString(R.string.promotional_code__info),
            getString(R.string.enter_promotional_code__info_highlight)
        )

        // The text is set on the binding before the base class's onViewCreated runs.
        super.onViewCreated(view, savedInstanceState)
    }

}
