/*
 * Routes one result to ConditionsInviteFriendFragment by action. Action 0 hides the loader and
 * shows error code 80001. Action 1 stores the referent's code in pendingCode and asks the view
 * model for a share link. Any other action takes that link as a String and passes it to
 * MActivity.shareMgmPromo. Action 1 has to run first, or pendingCode is still null and nothing is
 * shared.
 */
package com.welnevo.xmartplace.ui.screen.mgm

import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.responsemodels.mgm.ResponseReferentData
import com.welnevo.xmartplace.ui.screen.MActivity
import app.ui.base.AnalyticsNoOpAction

class ConditionsInviteFriendResultCallback(
    val fragment: ConditionsInviteFriendFragment,
    val action: Int
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (action) {
            0 -> {
                fragment.run {
                    hideLoading()
                    showErrorCodes(
                        Error("80001", "", ""),
                        AnalyticsNoOpAction.UNIT_ONE
                    )
                }
            }
            1 -> {
                // A result of any other type throws ClassCastException here.
                val data = result as ResponseReferentData
                fragment.pendingCode = data.referenceCode
                fragment.run {
                    // A null referenceCode skips the link request, but the loader is still hidden.
                    data.referenceCode?.let { viewModel.generateShareLink(requireContext(), it) }
                    hideLoading()
                }
            }
            else -> {
                val mgmLink = result as String
                fragment.viewModel.referralCode = mgmLink
                fragment.pendingCode?.let {
                    (fragment.requireActivity() as MActivity)
                        .shareMgmPromo(
                            mgmLink,
                            it
                        )
                }
            }
        }
    }
}
