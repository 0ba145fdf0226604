/*
 * A single observer type whose caseIndex decides how the untyped value is cast and handled: 0
 * expects an ApiError, 1 a ResponseReferentData, 2 a String, and any other index a
 * ResponseCodeListData. A value of any other type makes the cast throw ClassCastException. Case 1
 * fills the code and balance views, may show the info layout, sends screen analytics and stores
 * the balance in preferences. The last case may open MgmInfoDialogFragment, wired with
 * InviteFriendActionLambda callbacks.
 */
package com.welnevo.xmartplace.ui.screen.mgm

import android.annotation.SuppressLint
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.responsemodels.mgm.ResponseCodeListData
import com.welnevo.xmartplace.api.responsemodels.mgm.ResponseReferentData
import app.error.ApiError
import app.dialog.formatTwoDecimals
import app.dialog.showView
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import writer.AppPreferences

class InviteFriendResultObserver(
    private val fragment: InviteFriendFragment,
    private val caseIndex: Int = 0
) : Function1<Any?, Unit> {

    @SuppressLint("ResourceType")
    @Suppress("kotlin:S1656")
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // The error value itself is never read; the only effects are hiding the loading
                // state and refreshing the MGM view.
                val it = p1 as ApiError
                fragment.hideLoading()
                fragment.updateMgmView()
            }

            1 -> {
                val it = p1 as ResponseReferentData

                // A share link is requested only for a non-null code, but tvCode below is set even
                // when referenceCode is null.
                it.referenceCode?.let {
                    fragment.viewModel.generateShareLink(
                        fragment.requireContext(),
                        it
                    )
                }
                fragment.binding.codeMGM.showView()

                val referenceCode = it.referenceCode
                fragment.binding.tvCode.setText(referenceCode)

                val generatedBalance = it.generatedBalance
                // A null balance leaves tvBalance unchanged. Zero or a negative value shows "0€".
                // A positive value is passed through formatTwoDecimals and then suffixed with "€".
                if (generatedBalance != null) {
                    if (generatedBalance.toDouble() > 0.0) fragment.binding.tvBalance.text =
                        formatTwoDecimals(generatedBalance.toDouble()) + "€" else fragment.binding.tvBalance.text =
                        "0€"
                }
                // This pattern expects a timestamp with milliseconds and an offset; a stored value
                // in any other shape makes LocalDate.parse throw DateTimeParseException.
                val formatter =
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                val endDateString =
                    AppPreferences.instance.getString("mgm_end_date", null)
                // The info layout is shown and loadingState is set to true when no end date is
                // stored or when today is on or after that date. Only a date strictly in the
                // future skips this block.
                if (endDateString == null || !LocalDate.now()
                        .isBefore(LocalDate.parse(endDateString, formatter))
                ) {
                    fragment.binding.lyInfoMGM.showView()
                    fragment.loadingState.value = true
                }
                val purchasedGuests = it.purchasedGuests
                val maxInvitations = it.maxInvitations
                // The branch is chosen by guest count. For example, 5 purchased guests against a
                // maximum of 5 shows the title layout and sends a fixed ScreenModel whose first
                // field is "si" when currentUser is set. Fewer guests, or either count missing,
                // falls back to buildScreenModel.
                if (purchasedGuests != null && maxInvitations != null) {
                    if (purchasedGuests.toInt() >= maxInvitations.toInt()) {
                        fragment.binding.lyInfoTitleMGM.showView()
                        fragment.setupScreenAnalytics(
                            ScreenModel(
                                if ((fragment.currentUser != null)) "si" else "no",
                                "gow/invita_a_un_amigo",
                                "fragment",
                                "invita a un amigo",
                                "invita a un amigo"
                            )
                        )
                    } else {
                        fragment.setupScreenAnalytics(fragment.buildScreenModel())
                    }
                } else {
                    fragment.setupScreenAnalytics(fragment.buildScreenModel())
                }
                val value = it.generatedBalance
                // With a null balance, Kotlin's toString stores the text "null" under this key.
                fragment.userSession.preferences
                    .edit().putString("generate_balance_mgm", value.toString())
                    .apply()

                fragment.hideLoading()
            }

            2 -> {
                val it = p1 as String
                // The code kept here is what InviteButtonClickAction later passes to
                // shareMgmPromo.
                fragment.viewModel.referralCode = it
            }

            else -> {
                val it = p1 as ResponseCodeListData

                val expiryDateText = it.expiryDate
                if (expiryDateText != null) {
                    val formatter =
                        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    val newExpiryDate = LocalDate.now()
                    // This pattern has no milliseconds or offset. For example, if the parsed
                    // expiry date is D, the dialog can open only on days before D plus six months.
                    // On that day or later, or once needsRefresh is true, nothing is shown.
                    val expiryDate = LocalDate.parse(expiryDateText, formatter).plusMonths(6)
                    if (!newExpiryDate.isAfter(expiryDate) && !newExpiryDate.isEqual(expiryDate) && !fragment.needsRefresh) {
                        // All five lateinit callbacks are set before show, because the dialog
                        // reads sendScreenAnalytics in onViewCreated and onCloseDialog in its
                        // close listener; an unset one would throw
                        // UninitializedPropertyAccessException.
                        val dialog = MgmInfoDialogFragment()
                        dialog.onNavigateToConditions = InviteFriendActionLambda(fragment, 1)
                        dialog.onCloseDialog = InviteFriendActionLambda(fragment, 2)
                        dialog.onOkDialog = InviteFriendActionLambda(fragment, 3)
                        dialog.onInfoDialog = InviteFriendActionLambda(fragment, 4)
                        dialog.sendScreenAnalytics = InviteFriendActionLambda(fragment, 5)
                        dialog.show(fragment.getParentFragmentManager(), "null")
                    }
                }
            }
        }
    }
}
