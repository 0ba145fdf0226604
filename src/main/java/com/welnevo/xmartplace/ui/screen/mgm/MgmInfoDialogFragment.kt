/*
 * A dialog fragment that shows the referral info title and description, a close icon, and two
 * Compose buttons drawn by InviteDialogButtonsContent. Its five callbacks are lateinit and must be
 * assigned before the dialog is shown. The binding is inflated in onCreateView and read in
 * onViewCreated, which first calls sendScreenAnalytics and then fills the views.
 */
package com.welnevo.xmartplace.ui.screen.mgm

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.ComposableLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.state.DialogTermsBinding
import com.welnevo.xmartplace.R

class MgmInfoDialogFragment : DialogFragment() {

    lateinit var onNavigateToConditions: () -> Unit
    lateinit var onCloseDialog: () -> Unit
    lateinit var onOkDialog: () -> Unit
    lateinit var onInfoDialog: () -> Unit
    lateinit var sendScreenAnalytics: () -> Unit
    private var binding: DialogTermsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style argument 2 is DialogFragment.STYLE_NO_FRAME.
        setStyle(2, R.style.RouteDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogTermsBinding.inflate(inflater, container, false)
        // Because the dialog is made non-cancelable here, isCancelable() returns false later, so a
        // touch outside does not close it either.
        setCancelable(false)
        val binding = binding
        return binding?.root ?: throw RuntimeException()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendScreenAnalytics.invoke()
        dialog?.setCanceledOnTouchOutside(isCancelable())

        (binding ?: throw RuntimeException()).let { DB ->
            val title = getString(R.string.mgm_info_dialog_title)
            DB.tvTitle.text = title
            val subTitle = getString(R.string.mgm_info_dialog_description)
            DB.tvDescription.text = subTitle


            // onCloseDialog runs before dismiss, while the fragment is still attached.
            DB.btnClose.setOnClickListener {
                onCloseDialog.invoke()
                dismiss()
            }
            // The default index 0 gives the accept button, and index 1 below gives the "how it
            // works" button; each is placed in its own ComposeView.
            val acceptButton = InviteDialogButtonsContent(this@MgmInfoDialogFragment)
            DB.composeAccept.setContent { acceptButton() }

            val howWorksButton = InviteDialogButtonsContent(this@MgmInfoDialogFragment,1)
            DB.composeHowWorks.setContent { howWorksButton() }
        }
    }

}
