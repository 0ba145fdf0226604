package ui.detallepunto;

/**
 * Injector of the charge point detail (DetallePuntoFragment): app.di.FragmentComponent implements
 * it, and the fragment's Hilt base casts its generated component to it on attach (nothing is
 * member-injected).
 */
public interface AppComponent {
}
