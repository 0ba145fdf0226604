package scanner

import app.callback.ApiCallback
import app.ui.binding.ElectricChargeQRReaderBinding
import com.welnevo.xmartplace.ui.screen.qr_reader.ElectricChargeQRReaderFragment
import screens.QrReaderView
import utils.StringUtils
import writer.ApiClient

/**
 * A code the camera read (in no file of the first commit; written from its caller, FutureListener
 * kind 9, with the reader's BarcodeAnalyzer). Kind 0, the charger QR reader: while the reader is
 * scanning, the code goes into the serial field and is asked for as the typed one is
 * (UiActionLambda kind 7); onChargePointLoaded then matches the scanned serial to its charger.
 */
class ScanCallback(val target: Any?, val kind: Int) : (String) -> Unit {
    override fun invoke(code: String) {
        val fragment = target as ElectricChargeQRReaderFragment
        // One code at a time: the reader scans again once the user clears an error (ClickDispatcher 3).
        if (!fragment.scanningState.value || fragment.view == null) return
        fragment.scanningState.value = false
        fragment.manualEntry = false
        (fragment.binding as ElectricChargeQRReaderBinding).serialNumberInput.setText(code)
        val presenter = fragment.qrHelper
        (presenter.view as QrReaderView?)?.showLoading()
        ApiClient.chargePointService.getChargePointByChargerId(StringUtils.normalize(code)).enqueue(ApiCallback(presenter, true, 4) as retrofit2.Callback<com.welnevo.xmartplace.api.responsemodels.detailchargestation.ResponseDetalleChargeStation>)
    }
}
