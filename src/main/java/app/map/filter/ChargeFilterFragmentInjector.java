package app.map.filter;

/**
 * Injector for the charge filter screen: app.di.FragmentComponent implements it, and
 * ChargeFilterFragmentBase casts its generated component to it on attach (nothing is
 * member-injected).
 */
public interface ChargeFilterFragmentInjector {
}
