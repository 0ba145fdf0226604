package app.handler;

import android.app.Application;

import app.di.AppComponent;
import app.di.SingletonComponent;
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.SubscriptionsApiService;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import modules.AppLogger;
import modules.AppModule;
import modules.GetRelatedActiveByCardUseCase;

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

    /** Kind 19, the subscriptions data source: holds the subscriptions API service. */
    public DispatchHandler(SubscriptionsApiService subscriptionsApiService) {
        this(subscriptionsApiService, 19);
    }

    /** Kind 20, the subscriptions repository: holds its data source (kind 19). */
    public DispatchHandler(DispatchHandler subscriptionsDataSourceImpl) {
        this(subscriptionsDataSourceImpl, 20);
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

    /** The app's singleton component, with its module instances in the constructor's order. */
    private static AppComponent createAppComponent(Application application) {
        return new SingletonComponent(new ApplicationContextModule(application), new GetRelatedActiveByCardUseCase(),
                new AppModule(), new AppLogger(), new GetRelatedActiveByCardUseCase(), new AppModule(), new AppLogger(),
                new GetRelatedActiveByCardUseCase(), new AppModule(), new AppLogger(), new GetRelatedActiveByCardUseCase(),
                new AppModule());
    }
}
