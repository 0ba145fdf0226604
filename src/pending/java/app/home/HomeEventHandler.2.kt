// Rest of HomeEventHandler (app/home/HomeEventHandler.kt): the branches of the indices that nothing in src/main/java
// creates (the home screen's content creates 0 and 1), line for line with the imports only they use; 2 to 6 are back in
// the class (app.home.header.HomeHeaderDataModel's headers read as loyalty2's, by name). 7 calls the MGM dialog's
// preferences (generateBalanceMGM, isOpenAppFirstTime, the dialog times, Util.dateFormatMGM) and showMgmDialog(referrals),
// which the build doesn't hold: the built home shows its MGM dialogs itself (showMgmDialag, showMgmDialogIfNeeded). These
// lines go back into the when of that class if a caller of their index comes in.

import app.util.Util
import java.time.LocalDate
import java.time.temporal.ChronoUnit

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
