package app.refuel;

/**
 * Injector for the refuel station screen: app.di.FragmentComponent implements it, and the screen's
 * Hilt base (BaseHiltFragment) casts its generated component to it on attach (nothing is
 * member-injected).
 */
public interface RefuelStationInjector {
}
