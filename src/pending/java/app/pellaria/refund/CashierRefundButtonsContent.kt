/*
 * Draws one of two Compose buttons on the finalized refund screen, picked by index. Index 0 shows
 * a menu-style link item whose click runs a fragment action against the hosting activity. Every
 * other index shows a primary finish button. That button reads the rating bar and the fragment's
 * reference and sends them through the comment view model when either is set. It then pops the
 * back stack to the pellaRia destination.
 */
package app.pellaria.refund

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.findNavController
import app.actions.FragmentAction
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.linkicon.LinkIcon
import app.linkicon.Orientation
import app.network.runWithActivity
import app.ui.binding.RatingBinding
import app.ui2.MenuItemContent
import app.ui2.SubscriptionButtons
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.pellaria.refund.PellaRiaRefundFinalizedFragment
import app.theme2.Dimens2
import app.zentador.FuelType

class CashierRefundButtonsContent(
    val fragment: PellaRiaRefundFinalizedFragment, val index: Int
) {
    @Composable
    operator fun invoke() {
        val index = this.index
        val fragment = this.fragment
        // Only 0 selects the menu item; any other value, negatives included, falls to the finish
        // button.
        when (index) {
            0 -> {
                val orientation = Orientation.VERTICAL
                MenuItemContent(
                    fragment.getString(2132020116),
                    LinkIcon(false),
                    {
                        // requireActivity throws if the fragment is no longer attached to an
                        // activity when the item is clicked.
                        runWithActivity(fragment.requireActivity(), FragmentAction(fragment, 27))
                    },
                    Modifier.padding(top = Dimens2.buttonTopPadding)
                )
            }

            else -> {
                // A rating is sent only if the reference is non-blank or the truncated rating is
                // at least 1; a 3.7 rating becomes 3 and is sent, while 0.5 becomes 0 and counts
                // as none. The pop to pellaRia keeps that destination on the stack and happens
                // whether or not anything was sent.
                SubscriptionButtons.StyledButton(
                    text = fragment.getString(R.string.btn_finish),
                    style = PrimaryButtonStyle(
                        alignment = ButtonAlignment.TEXT_LEFT,
                        size = ButtonSize.LARGE,
                        isLoading = false
                    ),
                    onClick = {
                        val checked = (fragment.binding as RatingBinding).ratingBar.rating.toInt()
                        // A rating of -1 or 0 counts as no rating.
                        var selectedRating =
                            if (checked == -1 || checked == 0) null else checked
                        val reference = fragment.reference
                        if (reference != null && !reference.isBlank() || selectedRating != null) {
                            val invoice = fragment.args.invoice
                            // A rechargeType of 2 maps to ELECTRIC; any other value, such as 1,
                            // maps to DIESEL.
                            val fuelType = if (invoice.rechargeType == 2) {
                                FuelType.ELECTRIC
                            } else {
                                FuelType.DIESEL
                            }
                            // The reference is passed on as read, so it can be null or blank when
                            // the rating alone caused the send.
                            fragment.commentViewModel.submitRating(
                                stationId = invoice.stationID,
                                selectedRating = selectedRating,
                                reference = fragment.reference,
                                fuelType = fuelType
                            )
                        }
                        fragment.findNavController().popBackStack(R.id.pellaRia, false)
                    },
                    modifier = Modifier.padding(top = Dimens2.buttonTopPadding),
                    enabled = true
                )
            }
        }
    }
}
