package app.nav.mbway;

/**
 * Injector for the MB WAY verification screen: app.di.FragmentComponent implements it, and
 * HiltMbWayFragment casts its generated component to it on attach (nothing is member-injected).
 */
public interface RfidUnlockComponent {
}
