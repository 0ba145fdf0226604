/*
 * Empty marker type. GeneratedComponentFragmentV2.inject casts its generated component to it.
 */
package loyalty.qr.cashier;

public interface FragmentComponent {
}
