/*
 * MediatorLiveData of any Object, adding only a no-argument constructor.
 */
package app.home;

public final class ProfileViewModel2 extends androidx.lifecycle.MediatorLiveData<Object> {
    public ProfileViewModel2() {
        super();
    }
}
