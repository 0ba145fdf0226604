package com.welnevo.xmartplace.ui.screen.pellaria.refund

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import com.welnevo.xmartplace.R

/**
 * The invoice's download notice (in no file; written from PellaRiaRefundFinalizedFragment): the
 * original invoice or its copy for printing, whose PDF opens from [pdfLink]; closing it, or opening
 * the PDF, runs [closeButtonPressed].
 */
@Composable
fun DownloadInformation(pdfLink: String, originalInvoice: Boolean, closeButtonPressed: () -> Unit) {
    val uriHandler = LocalUriHandler.current
    AlertDialog(
        onDismissRequest = closeButtonPressed,
        text = { Text(stringResource(if (originalInvoice) R.string.repet_invoice_uppercase else R.string.print_invoice_uppercase)) },
        confirmButton = {
            TextButton(onClick = { uriHandler.openUri(pdfLink); closeButtonPressed() }) { Text(stringResource(R.string.btn_invoice_download)) }
        },
        dismissButton = { TextButton(onClick = closeButtonPressed) { Text(stringResource(R.string.close)) } },
    )
}
