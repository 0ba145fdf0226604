/*
 * Singleton holder: one shared instance, created at class load and reached through INSTANCE.
 */
package app.promo;

public final class PromotionDetailHolder extends BasePromotionDetailHolder {
    public static final PromotionDetailHolder INSTANCE = new PromotionDetailHolder();
}
