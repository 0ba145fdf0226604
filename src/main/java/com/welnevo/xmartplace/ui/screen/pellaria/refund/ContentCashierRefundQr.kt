/*
 * Watches two streams on QrViewModel: liveState starts the fetch, and stateFlow decides what is
 * drawn. A result carrying a zCode becomes a bitmap sized from dimen_qr_size, rounded to whole
 * pixels. The error state becomes a retry button, and any other state draws nothing.
 */
package com.welnevo.xmartplace.ui.screen.pellaria.refund

import android.widget.ImageView
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.dialog.generateQrBitmap
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.domain_data.QrResult
import com.welnevo.xmartplace.ui.screen.loyalty.qr.QrViewModel
import kotlin.math.roundToInt
import loyalty.qr.cashier.QrErrorState
import loyalty.qr.cashier.QrResultEvent

/**
 * The refund's QR (in no file; written from PellaRiaRefundFragment): once the screen sets the QR
 * type, its code is fetched and drawn for the till to scan; a failed fetch offers a retry.
 */
@Composable
fun ContentCashierRefundQr(qrViewModel: QrViewModel) {
    val type = qrViewModel.liveState.observeAsState(null)
    // Keyed on the type, so the fetch runs again whenever liveState emits a different value and is
    // skipped while the value is still null.
    LaunchedEffect(type.value) {
        if (type.value != null) qrViewModel.getPaymentQrImage()
    }
    val context = LocalContext.current
    when (val state = qrViewModel.stateFlow.collectAsState().value) {
        is QrResultEvent -> (state.result as? QrResult.Zcodable)?.let { code ->
            val size = context.resources.getDimension(R.dimen.dimen_qr_size).roundToInt()
            val bitmap = generateQrBitmap(size, code.zCode)
            // The factory creates the ImageView once. The update step sets the newly generated
            // bitmap on it each time this branch recomposes.
            AndroidView(factory = { ImageView(it) }, update = { it.setImageBitmap(bitmap) })
        }
        QrErrorState.INSTANCE -> TextButton(onClick = { qrViewModel.getPaymentQrImage() }) {
            Text(stringResource(R.string.retry))
        }
        else -> {}
    }
}
