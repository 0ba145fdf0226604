/*
 * Shows vouchers in a recycler inside a bottom sheet, with the voucher matching the initial one
 * pre-marked and held as the current selection. Tapping a row replaces selectedVoucher. Confirm
 * passes selectedVoucher to listener and then calls dismissListener, while cancel only calls
 * dismissListener. Only the close button dismisses the sheet itself, so closing after confirm or
 * cancel is left to dismissListener.
 */
package app.dialog2

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.domain_data.VoucherData
import com.welnevo.xmartplace.ui.components.ButtonsPair
import ui.theme.AppTheme
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import app.milestones.detail.CookiesBottomSheetBinding
import app.recharge.args.VoucherAdapter
import app.dialog.heightUnit
import logging.LoggerHolder

class VoucherBottomSheet(
    private val vouchers: ArrayList<VoucherData>,
    private val initialVoucher: VoucherData?,
    private val ctx: FragmentActivity,
    private val listener: (VoucherData) -> Unit,
    val dismissListener: (VoucherBottomSheet) -> Unit,
    private val isSelected: (String) -> Unit,
) : BottomSheetDialog(ctx) {
    private val binding = CookiesBottomSheetBinding.inflate(LayoutInflater.from(context))

    var selectedVoucher: VoucherData? = null

    /**
     * init comes after the binding and selectedVoucher initialisers, so the overridden
     * setContentView, which runs from here during construction, finds both already set. Moving
     * init above those declarations would leave binding null.
     */
    init {
        setContentView(binding.root)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)

        // Looked up after super.setContentView, which places the content inside the
        // design_bottom_sheet frame. peekHeight is then set to twice the heightUnit value for ctx.
        val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.peekHeight = 2 * ctx.heightUnit()

        with(binding) {
            closeButton.setOnClickListener {
                dismiss()
            }

            // Position of the last voucher matching the initial one, or -1
            var checkedIndex = -1
            if (initialVoucher != null) {
                // With ids A, B, A and an initial A, the loop ends with checkedIndex 2 and the
                // third voucher selected. With no match, selectedVoucher stays null.
                vouchers.forEachIndexed { index, voucher ->
                    if (voucher.id == initialVoucher.id) {
                        checkedIndex = index
                        selectedVoucher = voucher
                    }
                }
            }
            val layoutManager =
                LinearLayoutManager(ctx)
            vouchersRV.layoutManager = layoutManager
            // Row taps log and then replace selectedVoucher. isSelected receives the row's title,
            // not its id.
            vouchersRV.adapter = VoucherAdapter(
                items = vouchers,
                selectedPosition = checkedIndex,
                clickButtonListener = {
                    LoggerHolder.logger.log()

                    selectedVoucher = it
                },
                isSelected = { isSelected(it.title) }
            )

            composeView.setContent {
                AppTheme(darkTheme = false) {
                    Box(
                        modifier = Modifier.Companion
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 16.dp)
                    ) {
                        // With no selection, confirm returns from its lambda before either
                        // callback runs, so the sheet stays open and nothing is reported.
                        ButtonsPair(
                            modifier = Modifier.Companion.fillMaxWidth(),
                            cancelText = stringResource(id = R.string.dismiss_notification),
                            successText = stringResource(id = R.string.confirm_text),
                            enableActions = true,
                            onSuccessClick = {
                                listener(selectedVoucher ?: return@ButtonsPair)
                                dismissListener(this@VoucherBottomSheet)
                            },
                            onCancelClick = {
                                dismissListener(this@VoucherBottomSheet)
                            }
                        )
                    }
                }
            }
        }
    }
}
