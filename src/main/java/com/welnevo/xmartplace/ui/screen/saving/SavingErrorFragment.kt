/*
 * Shows a saving error screen whose toolbar title comes from errorcode_8. System back presses,
 * toolbar back clicks, content clicks and key presses go to listeners built with this fragment and
 * an index. The back callback is registered in onCreateView before the base class builds the view,
 * and init then hides the bottom bar and wires the remaining listeners.
 */
package com.welnevo.xmartplace.ui.screen.saving

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.card.options.FragmentBackCallback
import app.saving.RfidBackKeyListener
import app.saving.SavingErrorClickListener
import app.ui.base.AnalyticsHelper
import app.ui.binding.ComposeItemBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import androidx.viewbinding.ViewBinding

class SavingErrorFragment :
    AnalyticsHelper<ComposeItemBinding>() {

    override fun getViewBinding(): ViewBinding {
        return ComposeItemBinding.inflate(layoutInflater)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tied to viewLifecycleOwner, so the callback lasts only as long as this fragment's view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            FragmentBackCallback(this, 1)
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun init() {
        (binding.toolbarBinding.title as TextView).setText(R.string.errorcode_8)
        (requireActivity() as MActivity).setBottomBarVisible(false)
        (binding.toolbarBinding.backButton as RelativeLayout).setOnClickListener(SavingErrorClickListener(this, 0))
        // Reuses the listener class from the toolbar back button, with index 1 instead of 0.
        binding.composeView.setOnClickListener(SavingErrorClickListener(this, 1))
        binding.root.setOnKeyListener(RfidBackKeyListener(this, 0))
    }
}
