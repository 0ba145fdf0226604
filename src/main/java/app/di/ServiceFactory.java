/*
 * Builds, on demand, the object that an integer index selects. get switches on the index fixed at
 * construction and returns one of these: a preference or analytics singleton, a newly built helper
 * object, a configured Retrofit, or an API service interface that Retrofit creates. The service
 * cases fetch their Retrofit through the component's networkProvider rather than building one.
 * Case 16's client reads its preferences through the component's preferencesRepository. Both
 * providers must therefore be set on the component before get is asked for a service.
 */
package app.di;

import android.content.Context;

import api.interceptor.HeadersInterceptor;
import app.cache.ComposeNavigator;
import app.ui.base.AnalyticsBundles;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welnevo.xmartplace.api.services.LoyaltyCardService;
import com.welnevo.xmartplace.new_architecture.features.alliance.data.CardManagementApiService;
import com.welnevo.xmartplace.new_architecture.features.map.data.ChargePointApiService;
import com.welnevo.xmartplace.new_architecture.features.pay_methods.data.PayMethodsApiService;
import com.welnevo.xmartplace.new_architecture.features.profile.data.ProfileApiService;
import com.welnevo.xmartplace.new_architecture.features.rfid.data.RfidApiService;
import com.welnevo.xmartplace.new_architecture.features.station_fuel.data.EvteRoApiService;
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.SubscriptionsApiService;
import com.welnevo.xmartplace.new_architecture.features.vouchers.data.VoucherApiService;
import modules.AppModule;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import writer.AppPreferences;

/**
 * The singleton component's switching provider: index i creates what SingletonComponent's provider
 * of index i holds (its constructor assigns them). The component wraps each in a DoubleCheck, so
 * each is created once. The API services share the Retrofit of index 16.
 */
public final class ServiceFactory implements javax.inject.Provider<Object> {
    /**
     * Supplies the application and the other providers that some cases call back into.
     */
    public final SingletonComponent component;
    /**
     * Selects the case in get. The value is fixed for each instance, so one factory always yields
     * the same kind of object.
     */
    public final int index;

    public ServiceFactory(SingletonComponent component, int index) {
        this.component = component;
        this.index = index;
    }

    @Override
    public Object get() {
        // The application context is resolved on every call, even for cases that never use it.
        // Only the analytics case and the base URL lookup in case 16 read it.
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.application);
        switch (index) {
            // Returns the shared preferences instance rather than a new one. The AnalyticsBundles
            // and ComposeNavigator cases, by contrast, construct a fresh object on each call.
            case 1:
                return AppPreferences.getInstance();
            case 2:
                return retrofit().create(VoucherApiService.class);
            case 7:
                return retrofit().create(PayMethodsApiService.class);
            case 9:
                return retrofit().create(LoyaltyCardService.class);
            case 10:
                return retrofit().create(CardManagementApiService.class);
            case 11:
                // FirebaseAnalytics.getInstance needs the context and returns the library's single
                // per-process instance.
                return FirebaseAnalytics.getInstance(context);
            case 12:
                return new AnalyticsBundles();
            case 14:
                return retrofit().create(ChargePointApiService.class);
            case 15:
                return retrofit().create(com.welnevo.xmartplace.new_architecture.features.dravania.data.PartnerApiService.class);
            case 16:
                // Its own client without a disk cache: writer.ApiClient's client owns the cache folder.
                OkHttpClient client = new OkHttpClient.Builder()
                        .addInterceptor(new HeadersInterceptor((AppPreferences) component.preferencesRepository.get()))
                        .build();
                // The base URL comes from the application context. The headers interceptor runs on
                // every request sent through this Retrofit, and so through every service created
                // from it.
                return AppModule.retrofit(AppModule.baseUrl(context), client);
            case 17:
                return retrofit().create(ProfileApiService.class);
            case 22:
                return retrofit().create(com.welnevo.xmartplace.new_architecture.features.nearby_charger.data.GalneBexApiService.class);
            case 24:
                return retrofit().create(SubscriptionsApiService.class);
            case 26:
                return retrofit().create(RfidApiService.class);
            case 27:
                return retrofit().create(EvteRoApiService.class);
            case 30:
                return new ComposeNavigator();
            case 32:
                return retrofit().create(com.welnevo.xmartplace.api.services.DieselServiceII.class);
            case 33:
                return retrofit().create(com.welnevo.xmartplace.api.services.ChargePointServiceII.class);
            case 34:
                return retrofit().create(com.welnevo.xmartplace.api.services.PartnerService.class);
            case 35:
                return retrofit().create(com.welnevo.xmartplace.api.services.LoyaltyServiceII.class);
            case 36:
                return retrofit().create(com.welnevo.xmartplace.api.services.SavingServiceII.class);
            case 37:
                return retrofit().create(com.welnevo.xmartplace.api.services.TransactionServiceII.class);
            case 38:
                return retrofit().create(com.welnevo.xmartplace.api.services.ProfileServiceII.class);
            case 39:
                return retrofit().create(com.welnevo.xmartplace.new_architecture.features.settings.data.SettingsApiService.class);
            case 40:
                return retrofit().create(com.welnevo.xmartplace.new_architecture.features.transaction.data.TransactionApiService.class);
            case 41:
                return retrofit().create(com.welnevo.xmartplace.new_architecture.features.promotions.data.PromotionsApiService.class);
            case 42:
                return retrofit().create(com.welnevo.xmartplace.new_architecture.features.milestones.data.MilestonesApiService.class);
            case 43:
                return retrofit().create(com.welnevo.xmartplace.new_architecture.features.register.data.RegisterApiService.class);
            case 44:
                return retrofit().create(com.welnevo.xmartplace.new_architecture.features.promotional_codes.data.IxleLiaApiService.class);
            case 45:
                return retrofit().create(com.welnevo.xmartplace.new_architecture.features.support.data.SupportApiService.class);
            // An index with no case, such as 0, 3 or 46, throws an AssertionError that carries the
            // index. The indices are sparse, and each one must match a case exactly.
            default:
                throw new AssertionError(index);
        }
    }

    /**
     * Every service case calls this anew, so creating a service also triggers the Retrofit
     * provider, and with it case 16, on first use.
     */
    private Retrofit retrofit() {
        return (Retrofit) component.networkProvider.get();
    }
}
