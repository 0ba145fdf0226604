/*
 * Memberless interface; BaseHiltFragment casts its generated component to this type.
 */
package app.promocodes;

public interface PromoCodeFragmentComponent {
}
