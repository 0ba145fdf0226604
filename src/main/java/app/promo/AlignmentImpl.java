package app.promo;

/**
 * Injector of CoolTabsFragment: app.di.FragmentComponent implements it, and CoolTabsFragmentBase
 * casts its generated component to it on attach (nothing is member-injected).
 */
public interface AlignmentImpl {
}
