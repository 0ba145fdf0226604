/*
 * Shows the deletion-reason screen: it hides the host activity's bottom bar, sets the title and
 * fills the compose view with the shared MgmButtonLambda content, while each resume reloads the
 * stored user.
 */
package com.welnevo.xmartplace.ui.screen.eliminarmotivo

import app.phone.otp.PhoneOtpPresenter
import app.ui.base.AnalyticsHelper
import app.ui.base.LoadingView
import app.ui.binding.RadioGroupBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.mgm.MgmButtonLambda
import androidx.viewbinding.ViewBinding
import writer.AppPreferences

class EliminarMotivoFragment : AnalyticsHelper<RadioGroupBinding>(), LoadingView {
    val presenter = PhoneOtpPresenter(this)
    var user: UserM? = null
    override fun getViewBinding(): ViewBinding = RadioGroupBinding.inflate(layoutInflater)

    override fun init() {
        (requireActivity() as MActivity).setBottomBarVisible(false)
        binding.innerBinding.titleView.text = getString(R.string.title_eliminar)
        // The screen content is provided by the shared composable lambda (variant 5)
        binding.composeView.setContent { MgmButtonLambda(this, 5)() }

    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, not once in init, so the field follows whichever user
        // preferences currently hold.
        user = AppPreferences.getInstance().user
    }

}
