package app.loyalty.lambda;

/**
 * Injector of the alliances screen (TaldeTroAlliancesFragment): app.di.FragmentComponent implements it,
 * and BaseHiltFragment casts its generated component to it on attach (nothing is member-injected).
 */
public interface LoyaltyScreenQrComponentAlt {
}
