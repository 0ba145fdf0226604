package com.welnevo.xmartplace.ui.screen.mgm

import androidx.compose.runtime.currentComposer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.welnevo.xmartplace.R
import app.ui.binding.ToolbarBinding
import app.dialog.showView
import app.home.HomeDialogActions
import screens.ScreenComposeLambda

/**
 * Callbacks come through the constructor; the framework recreates the dialog without them (the
 * no-argument constructor), and that instance closes itself.
 */
class MgmReminderDialogFragment(
    val onInviteFriends: () -> Any,
    private val onCloseDialog: () -> Any,
    private val sendScreenAnalytics: () -> Any,
    private val rememberMode: Boolean

) : DialogFragment() {

    constructor() : this({}, {}, {}, false)

    private var binding: ToolbarBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(2, R.style.RouteDialog)
        // A recreated instance has no texts or callbacks to show, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ToolbarBinding.inflate(inflater, container, false)
        // Back press and outside touches are blocked; the close button is the way out.
        setCancelable(false)
        val binding = binding
        return binding?.root ?: throw RuntimeException()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendScreenAnalytics.invoke()
        dialog?.setCanceledOnTouchOutside(isCancelable())

        val title: String
        val subTitle: String?
        val buttonText: String

        // Remember mode shows a description; the other mode leaves subTitle null so the
        // description view stays hidden.
        if (rememberMode) {
            title = getString(R.string.mgm__remember_benefit_title)
            subTitle = getString(R.string.mgm__remember_benefit_description)
            buttonText = getString(R.string.mgm__remember_benefit_button)
        } else {
            title = getString(R.string.mgm__invite_friend_notice)
            subTitle = null
            buttonText = getString(R.string.mgm__button_invite_frieds)
        }


        (binding ?: throw RuntimeException()).let { DB ->
            DB.tvTitle.text = title
            // The description is shown only when a subtitle exists, keeping its default visibility
            // otherwise.
            subTitle?.let {
                DB.tvDescription.text = it
                DB.tvDescription.showView()
            }

            val actionContent = ScreenComposeLambda(14, buttonText, this)
            DB.composeAction.setContent { actionContent() }
            // The close is the way out (include_toolbar draws it gone); as the button (ActionRunner 8),
            // the callback runs while attached, then the dialog goes.
            DB.btnClose.showView()
            DB.btnClose.setOnClickListener { onCloseDialog.invoke(); dismiss() }
        }
    }

}
