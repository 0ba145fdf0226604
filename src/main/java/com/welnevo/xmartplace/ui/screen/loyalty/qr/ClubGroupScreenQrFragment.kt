/*
 * Shows the club group card's QR code. init stores a CardPanState built from the navigation
 * argument cardId as the QR type and replaces the QR state with QrErrorState, then styles the card
 * in teal and wires both close buttons to goBack. renderState draws only a QrResultEvent whose
 * result is a ClubGroupZCode: it renders the code as a bitmap, fills the card title and number,
 * and shows the remaining time. Any other event or result leaves the views as they are.
 */
package com.welnevo.xmartplace.ui.screen.loyalty.qr

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.formatRemainingTime
import app.dialog.generateQrBitmap
import app.dialog.showView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.domain_data.QrResult
import kotlin.math.roundToInt
import loyalty.qr.cashier.CardPanState
import loyalty.qr.cashier.ClubGroupScreenQrFragmentArgs
import loyalty.qr.cashier.ClubGroupScreenQrFragmentBase
import loyalty.qr.cashier.PaymentEvent
import loyalty.qr.cashier.QrErrorState
import loyalty.qr.cashier.QrResultEvent

// ────────────────────────────────────────────────────────────────────────────
// ClubGroupScreenQrFragment
//
// Fragmento que muestra exclusivamente el QR de la tarjeta Club Group
// (QrResult.ClubGroupZCode). Otros tipos de QrResult se ignoran.
// ────────────────────────────────────────────────────────────────────────────
class ClubGroupScreenQrFragment : ClubGroupScreenQrFragmentBase() {
    /**
     * Read lazily from the fragment's arguments, so it is first touched in init, when the cardId
     * becomes the QR type.
     */
    private val args by navArgs<ClubGroupScreenQrFragmentArgs>()

    override fun goBack() {
        findNavController().popBackStack()
    }

    /**
     * Each QrResultEvent redraws the whole block, so an event that only updates remainingSeconds
     * also builds the QR bitmap again.
     */
    override fun renderState(state: PaymentEvent) {
        when (state) {
            is QrResultEvent -> when (val result = state.qrResult) {
                is QrResult.ClubGroupZCode -> {
                    binding.layoutQr.apply {
                        root.showView()
                        // The bitmap side is the dimension resource rounded to whole pixels, for
                        // example 200.4 px becomes 200.
                        ivQr.setImageBitmap(
                            generateQrBitmap(
                                content = result.zCode,
                                size = resources.getDimension(R.dimen.dim_qr_loyalty).roundToInt(),
                            ),
                        )
                    }
                    binding.tvCardTitle.text = getString(R.string.qr_club_card_title)
                    binding.tvCardNumber.text = result.id
                    binding.lyInfoCard.showView()
                    binding.tvQrCountBackHeader.showView()
                    binding.ivCard.apply {
                        setImageResource(R.drawable.ic_heart_filled)
                        showView()
                    }
                    binding.tvQrCountBack.text = state.remainingSeconds.formatRemainingTime()
                    binding.tvQrCountBack.showView()
                }

                else -> Unit
            }

            else -> Unit
        }
    }

    override fun init() {
        super.init()
        // The view model's fetch sends a CardPanState to the club group code fetch, passing its
        // pan.
        val qrType = CardPanState(args.cardId)
        qrViewModel().apply {
            setQrType(qrType)
            // QrErrorState replaces whatever state was held before; renderState here ignores it,
            // so nothing is drawn until a new QrResultEvent arrives.
            setQrState(QrErrorState.INSTANCE)
        }
        binding.tvTitle.text = getString(R.string.qr_club_card_only_title)
        binding.cvQrCard.setCardBackgroundColor(requireContext().getColor(R.color.ds_teal_light_ui2))
        listOf(binding.tvCardTitle, binding.tvCardNumber).forEach { it.setTextColor(requireContext().getColor(R.color.ds_teal_base)) }
        binding.tvQrInfo.text = getString(R.string.qr_club_card_info_hint)
        binding.ivCard.showView()
        // The header and bottom close buttons both pop the back stack.
        listOf(binding.btnActionClose, binding.btnBottomClose).forEach { it.setOnClickListener {
            goBack()
        } }
    }
}
