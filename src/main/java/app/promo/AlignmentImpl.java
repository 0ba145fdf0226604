package app.promo;

/**
 * Injector of CoolTabsFragment and of GestionConsentimientoFragment: app.di.FragmentComponent
 * implements it, and CoolTabsFragmentBase and ConsentFragmentBase cast their generated component to
 * it on attach (nothing is member-injected).
 */
public interface AlignmentImpl {
}
