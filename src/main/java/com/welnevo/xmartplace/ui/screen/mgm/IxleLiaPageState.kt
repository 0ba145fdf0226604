package com.welnevo.xmartplace.ui.screen.mgm

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.findFragment
import app.theme2.Dimens2
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.user.UserM

/**
 * The promotional codes page (IxleLiaFragment's content) for one user: how a code is added, the
 * friend's code the user joined with when invited, and the screen's "Aplicar código" button
 * (MgmButtonLambda kind 1), which opens the code check.
 */
class IxleLiaPageState(val user: UserM) {

    /** The friend's invitation code the user signed up with, or null when the user was not invited. */
    val invitationCode: String? get() = if (user.isReferred) user.codInvitacion else null

    @Composable
    fun CreatePage() {
        val fragment = LocalView.current.findFragment<IxleLiaFragment>()
        Column(Modifier.fillMaxSize()) {
            Column(Modifier.weight(1f).padding(Dimens2.spacingL)) {
                Text(stringResource(R.string.promotional_code__info))
                invitationCode?.let { code ->
                    Text(stringResource(R.string.promotional_code_detail__mgm_title), Modifier.padding(top = Dimens2.spacingL))
                    Text(code)
                }
            }
            MgmButtonLambda(fragment, 1)()
        }
    }
}
