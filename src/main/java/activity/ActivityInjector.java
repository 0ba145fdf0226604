package activity;

/**
 * Injector for the main activity: app.di.ViewModelNames (the activity's component) implements it,
 * and the activity's Hilt base casts its generated component to it (nothing is member-injected).
 */
public interface ActivityInjector {
}
