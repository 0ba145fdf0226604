package loyalty.qr.cashier;

/**
 * Injector for one fragment type: app.di.FragmentComponent implements it, and the fragment's Hilt
 * base casts its generated component to it on attach (nothing is member-injected).
 */
public interface CloseClickListener {
}
