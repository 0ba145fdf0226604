/*
 * Holds one ContentLambda wrapping VoucherScreenContent.SCREEN_INSTANCE, created once when the
 * class initializes.
 */
package app.voucher.nav;

import composition.ContentLambda;

public abstract class SharedDependencies {

    public static final ContentLambda sharedInstance = new ContentLambda(VoucherScreenContent.SCREEN_INSTANCE, false, -264287768);
}
