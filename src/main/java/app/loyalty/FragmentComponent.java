/*
 * Memberless interface that InjectedLoyaltyFragment casts its Hilt generated component to.
 */
package app.loyalty;

public interface FragmentComponent {
}
