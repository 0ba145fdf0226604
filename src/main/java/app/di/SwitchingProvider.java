/*
 * Provider that picks its result by id: id 0 returns a new ComponentHolder pointing back at this
 * provider, and any other id returns the stored object.
 */
package app.di;

public final class SwitchingProvider implements javax.inject.Provider<Object> {
    public final int providerId;
    public final Object value;

    public SwitchingProvider(Object obj, int i) {
        this.providerId = i;
        this.value = obj;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                return new ComponentHolder(this);
            default:
                return value;
        }
    }
}
