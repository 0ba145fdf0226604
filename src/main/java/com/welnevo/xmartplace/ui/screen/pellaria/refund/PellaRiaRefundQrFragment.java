package com.welnevo.xmartplace.ui.screen.pellaria.refund;

import app.pellaria.refund.PellaRiaRefundQrFragmentBase;

/**
 * All refund QR behaviour comes from PellaRiaRefundQrFragmentBase; this subclass adds none.
 */
public final class PellaRiaRefundQrFragment extends PellaRiaRefundQrFragmentBase {
}
