package app.handler;

import android.app.Application;

import app.di.AppComponent;

import javax.inject.Provider;

/**
 * Creates objects by kind. Kind 18 is the application's component supplier: AppBase's
 * ComponentHolder calls it once, on first request, to build the app's component.
 */
public final class DispatchHandler implements Provider<Object> {
    public final Object owner;
    public final int kind;

    public DispatchHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 18:
                return createAppComponent((Application) owner);
            default:
                throw new IllegalStateException("DispatchHandler kind " + kind);
        }
    }

    /**
     * The singleton component (app.di.SingletonComponent) is not in the build yet: its modules
     * (modules.AppModule, AppLogger, ...) are still missing. Until it is, the app gets an empty
     * component, which is all AppBase checks.
     */
    private static AppComponent createAppComponent(Application application) {
        return new AppComponent() {
        };
    }
}
