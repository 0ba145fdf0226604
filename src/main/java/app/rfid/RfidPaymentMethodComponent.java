package app.rfid;

/**
 * Injector for the RFID unlock's payment method picker: app.di.FragmentComponent implements it, and
 * RfidPaymentMethodFragmentBase casts its generated component to it on attach (nothing is
 * member-injected).
 */
public interface RfidPaymentMethodComponent {
}
