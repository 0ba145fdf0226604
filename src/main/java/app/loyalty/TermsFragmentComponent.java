package app.loyalty;

/**
 * Marker type of TermsLegalsNewFragment's component: its Hilt base (InjectedTermsFragment) casts
 * the fragment component to it on attach; nothing is member-injected.
 */
public interface TermsFragmentComponent {
}
