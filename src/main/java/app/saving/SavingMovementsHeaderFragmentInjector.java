package app.saving;

/**
 * Marker injector of SavingMovementsHeaderFragment: its Hilt base (BindingFragment) casts the
 * fragment component to it on attach; nothing is member-injected.
 */
public interface SavingMovementsHeaderFragmentInjector {
}
