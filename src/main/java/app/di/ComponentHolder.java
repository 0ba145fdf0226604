package app.di;

import javax.inject.Provider;

/**
 * Holds the provider that created it, so it can reach the owning component. Built with a
 * component supplier, it creates that component once, on first request, and keeps it.
 */
public final class ComponentHolder {
    public final SwitchingProvider switchingProvider;
    private final Provider<?> componentSupplier;
    private volatile Object component;

    public ComponentHolder(SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
        this.componentSupplier = null;
    }

    public ComponentHolder(Provider<?> componentSupplier) {
        this.switchingProvider = null;
        this.componentSupplier = componentSupplier;
    }

    public Object generatedComponent() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = componentSupplier.get();
                }
            }
        }
        return component;
    }
}
