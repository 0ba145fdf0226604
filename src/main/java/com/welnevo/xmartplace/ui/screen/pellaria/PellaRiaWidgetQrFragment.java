/*
 * Adds nothing to QrPaymentFragment; all of its behaviour is inherited.
 */
package com.welnevo.xmartplace.ui.screen.pellaria;

import loyalty.qr.cashier.QrPaymentFragment;

public final class PellaRiaWidgetQrFragment extends QrPaymentFragment {
}
