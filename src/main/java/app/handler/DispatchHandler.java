package app.handler;

import android.app.Application;

import app.di.AppComponent;
import app.di.SingletonComponent;
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.SubscriptionsApiService;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import app.measurement.AppLogger;
import modules.AppModule;
import writer.AppPreferences;
import app.measurement.GetRelatedActiveByCardUseCase;

import app.http.ApiCallback;
import image.cache.CaptureSessionCallback;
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

    /** Kind 22, the subscription cancel use case: holds the subscriptions repository (kind 20). */
    public DispatchHandler(DispatchHandler subscriptionsRepository, byte marker) {
        this(subscriptionsRepository, 22);
    }

    /** Kind 21, the profile's local data source: holds the stored preferences. */
    public DispatchHandler(AppPreferences preferences) {
        this(preferences, 21);
    }

    /** Kind 20, the subscriptions repository: holds its data source (kind 19). */
    public DispatchHandler(DispatchHandler subscriptionsDataSourceImpl) {
        this(subscriptionsDataSourceImpl, 20);
    }

    /** Kind 23, the pay methods use case: holds the pay methods repository (app.http.ApiCallback). */
    public DispatchHandler(ApiCallback payMethodsRepository, byte marker) {
        this(payMethodsRepository, 23);
    }

    /** Kind 25, the nearby chargers' pathing use case: holds the galneBex repository (app.http.ApiCallback kind 16). */
    public DispatchHandler(ApiCallback galneBexRepository) {
        this(galneBexRepository, 25);
    }

    /** Kind 24, the station screen's pay methods use case: holds the station repository. */
    public DispatchHandler(CaptureSessionCallback stationsRepository) {
        this(stationsRepository, 24);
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
     * The app's singleton component, with its module instances in the constructor's order (the
     * merged classes app.measurement.AppLogger and GetRelatedActiveByCardUseCase, and AppModule);
     * the components read nothing from them, so their kind is 0.
     */
    private static AppComponent createAppComponent(Application application) {
        return new SingletonComponent(new ApplicationContextModule(application), new GetRelatedActiveByCardUseCase(0),
                new AppModule(), new AppLogger(0), new GetRelatedActiveByCardUseCase(0), new AppModule(), new AppLogger(0),
                new GetRelatedActiveByCardUseCase(0), new AppModule(), new AppLogger(0), new GetRelatedActiveByCardUseCase(0),
                new AppModule());
    }
}
