/*
 * Marker interface with no methods; PromotionDetailFragmentBase casts its generated component to
 * it on attach.
 */
package app.promo;

public interface PromotionsEntryPoint {
}
