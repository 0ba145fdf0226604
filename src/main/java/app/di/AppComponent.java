package app.di;

/**
 * Marker type for the generated application component; AppBase casts to it.
 */
public interface AppComponent {
}
