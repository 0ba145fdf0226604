// Rest of HomeEventHandler (app/home/HomeEventHandler.kt): the branches of the indices that nothing in src/main/java
// creates (the home screen's content creates 0 and 1), line for line with the imports only they use; 6 (the loyalty
// savings' state) is back in the class. 2 to 5 call HomeFragment's private header helpers (setupContent,
// updateHeaderPoints, updateHeaderState, showSavingsHeader, userNameState), 7 the MGM dialog's preferences and
// showMgmDialog, which the build doesn't hold. These lines go back into the when of that class if a caller of their index
// comes in.

import app.home.header.HomeHeaderDataModel
import app.util.Util
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.responsemodels.base.ErrorResponseV2
import com.welnevo.xmartplace.domain_data.HomeLoyaltyAmountData
import subscriptiondetail.model.DetailHeroNumber
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Locale

            2 -> { // pendingBalanceEvent
                // The event must be a Pair of loyalty data and pending saving, and either element
                // may be null. When the pending saving is null, nothing changes.
                val (loyaltyData, savingPending) = event as Pair<*, *>
                val amountElement = loyaltyData as HomeLoyaltyAmountData?
                val savingPendingData = savingPending as Double?

                if (savingPendingData != null) {
                    // The pending saving is divided by 1000 before formatting. For example, 2500.0
                    // is formatted from 2.5.
                    val amountFormatted = Util.toPrettyNumber(savingPendingData / 1000)

                    if (amountElement != null) {
                        fragment.setupContent()
                        fragment.updateHeaderState(true)

                        val savings = amountElement.amount

                        // The order of these checks matters. With zero savings and zero pending,
                        // the not-saving header is shown. A pending value above 0 and below 2000
                        // only updates the points. A pending value of 2000 or more shows the full
                        // loyalty header. A pending value of zero with nonzero savings, or a
                        // negative pending value, falls to else, which also only updates the
                        // points.
                        when {
                            savings == 0.0 && savingPendingData == 0.0 -> {
                                fragment.homeHeaderDataModel.value = HomeHeaderDataModel.LoyaltyNotSaving(
                                    fragment.requireContext(),
                                    fragment.userNameState.value
                                )
                                // The pending action is replaced on each event, so a later event
                                // overrides an earlier choice of destination.
                                fragment.pendingAction = { HomeActions(fragment, 0).invoke() }
                            }
                            savingPendingData > 0.0 && savingPendingData < 2000.0 -> {
                                fragment.updateHeaderPoints(Util.toPrettyNumber(amountElement.amount))
                            }
                            savingPendingData >= 2000.0 -> {
                                val amountElement = "${Util.toPrettyNumber(amountElement.amount)}\u20AC"
                                val remainingAmount = String.format(Locale.getDefault(), "%s\u20AC", amountFormatted)

                                fragment.homeHeaderDataModel.value = HomeHeaderDataModel.Loyalty(
                                    fragment.userNameState.value,
                                    fragment.requireContext(),
                                    DetailHeroNumber(
                                        fragment.getString(R.string.pending_savings_msg),
                                        amountElement
                                    ),
                                    amountElement,
                                    remainingAmount
                                )
                                fragment.pendingAction = { HomeActions(fragment, 5).invoke() }
                            }
                            else -> {
                                fragment.updateHeaderPoints(Util.toPrettyNumber(amountElement.amount))
                            }
                        }
                    }
                }
                return Unit
            }
            3 -> { // errorCodeEvent
                val error = event as ErrorResponseV2
                val user = fragment.user
                if (user != null && user.hasLoyalty) {
                    fragment.updateHeaderState(true)
                }

                // Only code "3342202" and a null code are handled, and any other code is ignored
                // silently. For "3342202", a non-empty error list shows the savings header only
                // when the first subcode is "3". An empty or null list shows the generic error
                // "80001".
                when (error.code) {
                    "3342202" -> {
                        if (!error.errors.isNullOrEmpty()) {
                            if (error.errors!!.first().subcode == "3") {
                                fragment.showSavingsHeader()
                            }
                        } else {
                            fragment.showErrorCodes(Error("80001", "", ""))
                        }
                    }

                    null -> fragment.showErrorCodes(Error("80001", "", ""))
                }
                return Unit

            }
            4 -> { // errorEvent
                val error = event as Error
                val user = fragment.user
                if (user != null && user.hasLoyalty) {
                    fragment.updateHeaderState(true)
                }
                fragment.showErrorCodes(error)
                return Unit
            }
            5 -> { // updateHeader
                fragment.setupContent()
                return Unit
            }
            7 -> { // mgmDialog
                // When the flag is true, neither dialog is checked.
                val isTotalAmountLowTest = event as Boolean

                if (!isTotalAmountLowTest) {
                    val prefs = fragment.pref
                    val limitAmount = 50.0
                    val currentAmount = prefs.generateBalanceMGM

                    // The invite dialog is considered only while the MGM balance is at or below
                    // 50.0.
                    if (currentAmount <= limitAmount) {
                        val openAppFirstTime = prefs.isOpenAppFirstTime

                        // On the first run, the flag is set and both dialog dates are stamped with
                        // today, which starts both 14-day windows. The invite dialog then shows at
                        // once.
                        if (!openAppFirstTime) {
                            prefs.putBoolean("open_app_first_time", true)
                            val formattedDate = LocalDate.now().toString()
                            prefs.putString("open_dialog_invite_friend_time", formattedDate)
                            prefs.putString("open_dialog_referer_time", formattedDate)

                            fragment.showMgmDialog(referrals = false)
                        } else {
                            val firstTime = prefs.getOpenDialogInviteFriendTime(Util.dateFormatMGM)

                            val lastTime = LocalDate.now()

                            // The window is strict, so the dialog shows again only from day 15
                            // onward. For example, a date stamped on the 1st allows the dialog
                            // again on the 16th.
                            if (ChronoUnit.DAYS.between(firstTime, lastTime) > 14) {
                                val newFormattedDate = LocalDate.now().toString()
                                prefs.putString("open_dialog_invite_friend_time", newFormattedDate)

                                fragment.showMgmDialog(referrals = false)
                            }
                        }
                    }

                    // Referrals
                    val openAppFirstTime = prefs.isOpenAppFirstTime

                    // On the first run this flag was set just above, but the referer date is
                    // today, so the referral dialog does not show on the same run.
                    if (openAppFirstTime) {
                        val firstTime = prefs.getOpenDialogRefererTime(Util.dateFormatMGM)

                        val lastTime = LocalDate.now()

                        if (ChronoUnit.DAYS.between(firstTime, lastTime) > 14) {
                            val newFormattedDate = LocalDate.now().toString()
                            prefs.putString("open_dialog_referer_time", newFormattedDate)

                            fragment.showMgmDialog(referrals = true)
                        }
                    }
                }
                return Unit
            }

// The body of the else (the active session event); it reads DeepLinkManager members (buildRfidUri, parseLinkUri,
// handlers, RfidHandler) that the build's config.DeepLinkManager does not have.
import app.deeplink.DeepLinkManager
import app.rfid.RfidHandler
import app.session.ActiveSession
import app.session.ServiceType
import com.welnevo.xmartplace.ui.screen.MActivity
            else -> { // active session event
                val b = event as ActiveSession?
                val activity = fragment.requireActivity() as MActivity
                val deepLinkManager = activity.deepLinkManager
                val intent = activity.intent

                // The app was opened from an RFID link handled by the deep link manager
                val data = intent?.data ?: DeepLinkManager.buildRfidUri(intent, false)
                val link = if (data != null) DeepLinkManager.parseLinkUri(data) else null
                val isRfidIntent = link != null &&
                    deepLinkManager.handlers.filterIsInstance(RfidHandler::class.java).firstOrNull() != null &&
                    "rfid" == link.first

                // A session is resumed only when the launch is not an RFID deep link with a
                // registered RfidHandler. This keeps the two navigations from competing.
                if (!isRfidIntent && b != null) {
                    when (b.type) {
                        ServiceType.CHARGE -> {
                            val operatorId = b.operatorId
                            if (operatorId != null) {
                                // The operator id is converted through toInt, so any fractional or
                                // extra part is dropped before it is passed on as a string.
                                val chargeOperatorId = operatorId.toInt().toString()
                                (fragment.requireActivity() as MActivity).setBottomBarVisible(false)
                                fragment.findNavController().navigate(
                                    HomeFragmentDirections.actionHomeFragmentToRecargarVehiculoFragment(b.transactionId).apply {
                                        setChargeOperatorId(chargeOperatorId)
                                    }
                                )
                            }
                        }
                        ServiceType.REFUEL -> {
                            fragment.findNavController().navigate(
                                HomeFragmentDirections.actionHomeFragmentToRefuel(b.transactionId)
                            )
                        }
                        else -> {
                            // nothing
                        }
                    }
                }
                return Unit
            }
