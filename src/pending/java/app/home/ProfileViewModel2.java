package app.home;

/**
 * Has no state or behavior of its own.
 */
public final class ProfileViewModel2 extends androidx.lifecycle.L_2 {
    public ProfileViewModel2() {
        super();
    }
}
