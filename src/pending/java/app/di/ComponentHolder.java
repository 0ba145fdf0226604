package app.di;

/**
 * Holds the provider that created it, so it can reach the owning component.
 */
public final class ComponentHolder {
    public final SwitchingProvider switchingProvider;

    public ComponentHolder(SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }
}
