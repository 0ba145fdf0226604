/*
 * Application-wide Hilt component and parent of the activity-retained component. Its constructor
 * stores twelve module and helper objects, then creates forty-six providers by calling
 * CoordinateFormatter.provider with this component and an id from 0 to 45. It also exposes two
 * extra names that alias existing providers. retainedComponentBuilder starts the chain of
 * children: ActivityRetainedComponent builds ViewModelNames, which builds FragmentComponent and
 * the view model builder. The static repository methods wire API services from these providers
 * into new repository objects on every call, and ViewModelComponent reads several of the same
 * providers for its view models.
 */
package app.di;

import app.http.ApiCallback;
import checksum.CoordinateFormatter;
import writer.AppPreferences;
import app.args.FilterChargePointsUseCase;
import text.field.GetMilestonesUseCase;
import app.scan.PaymentMethodResultHolder;
import image.cache.CaptureSessionCallback;
import com.welnevo.xmartplace.new_architecture.features.vouchers.data.VoucherApiService;
import com.welnevo.xmartplace.new_architecture.features.station_fuel.data.EvteRoApiService;
import com.welnevo.xmartplace.new_architecture.features.rfid.data.RfidApiService;
import com.welnevo.xmartplace.new_architecture.features.profile.data.ProfileApiService;
import app.milestones.detail.ProfileDataSource;
import app.http.PromptInfoBuilder;
import app.handler.DispatchHandler;
import app.bridge.MultiRoleHandler;
import com.welnevo.xmartplace.new_architecture.features.pay_methods.data.PayMethodsApiService;
import app.measurement.AppLogger;
import modules.AppModule;
import app.measurement.GetRelatedActiveByCardUseCase;
import app.flow.emitter.PfmHolder;
import com.welnevo.xmartplace.new_architecture.features.dravania.data.PartnerApiService;
import service.ServiceHolder;

/**
 * Besides the app's AppComponent interface, it implements Hilt's entry points for the retained
 * component builder and the fragment context fix, so Hilt can cast the application's component to
 * them.
 */
public final class SingletonComponent implements AppComponent, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * Stored from the constructor as given. The constructor lists them in a different order from
     * these declarations, so match them by name, not by position.
     */
    public final AppModule retrofit;
    public final GetRelatedActiveByCardUseCase converterFactory;
    public final AppLogger apiServiceA;
    public final AppLogger apiServiceB;
    public final GetRelatedActiveByCardUseCase converterB;
    public final GetRelatedActiveByCardUseCase callAdapter;
    public final AppLogger apiServiceC;
    public final AppModule dispatcherProvider;
    public final AppModule interceptorProvider;
    /**
     * Always this. The anonymous builder in retainedComponentBuilder uses it to pass the outer
     * component to the child.
     */
    public final SingletonComponent self;
    public final dagger.hilt.android.internal.modules.ApplicationContextModule application;
    public final GetRelatedActiveByCardUseCase cacheDirectory;
    public final AppModule preferences;
    /**
     * Each provider field below is made in the constructor from this component and one id. The
     * rest of the code asks for a dependency by field name, so the id behind a name decides what
     * every caller receives.
     */
    public final javax.inject.Provider loggingProvider;
    public final javax.inject.Provider preferencesRepository;
    public final javax.inject.Provider voucherApiService;
    public final javax.inject.Provider analyticsProvider;
    public final javax.inject.Provider firebaseProvider;
    public final javax.inject.Provider authProvider;
    public final javax.inject.Provider tokenProvider;
    public final javax.inject.Provider payMethodsApiService;
    public final javax.inject.Provider cardRepository;
    public final javax.inject.Provider loyaltyCardService;
    public final javax.inject.Provider cardManagementApiService;
    public final javax.inject.Provider firebaseAnalytics;
    public final javax.inject.Provider userPreferences;
    public final javax.inject.Provider sessionProvider;
    public final javax.inject.Provider chargePointApiService;
    public final javax.inject.Provider partnerApiService;
    public final javax.inject.Provider networkProvider;
    public final javax.inject.Provider profileApiService;
    public final javax.inject.Provider localeProvider;
    public final javax.inject.Provider cacheProvider;
    public final javax.inject.Provider retryPolicy;
    public final javax.inject.Provider rateLimiter;
    public final javax.inject.Provider galneBexApiService;
    public final javax.inject.Provider mapProvider;
    public final javax.inject.Provider subscriptionsApiService;
    public final javax.inject.Provider rfidProvider;
    public final javax.inject.Provider rfidApiService;
    public final javax.inject.Provider evteRoApiService;
    public final javax.inject.Provider clockProvider;
    public final javax.inject.Provider timeProvider;
    public final javax.inject.Provider<app.cache.ComposeNavigator> composeNavigatorProvider;
    public final javax.inject.Provider schedulerProvider;
    // The API services the view models' use cases take, under the names ViewModelSwitchProvider reads.
    public final javax.inject.Provider<com.welnevo.xmartplace.api.services.DieselServiceII> dieselServiceProvider;
    public final javax.inject.Provider<com.welnevo.xmartplace.api.services.ChargePointServiceII> chargePointServiceProvider;
    public final javax.inject.Provider<com.welnevo.xmartplace.api.services.PartnerService> partnerServiceProvider;
    public final javax.inject.Provider<com.welnevo.xmartplace.api.services.LoyaltyServiceII> loyaltyServiceProvider;
    public final javax.inject.Provider<com.welnevo.xmartplace.api.services.SavingServiceII> savingServiceProvider;
    public final javax.inject.Provider<com.welnevo.xmartplace.api.services.TransactionServiceII> transactionServiceProvider;
    public final javax.inject.Provider<com.welnevo.xmartplace.api.services.ProfileServiceII> profileServiceProvider;
    public final javax.inject.Provider<com.welnevo.xmartplace.new_architecture.features.settings.data.SettingsApiService> settingsApiServiceProvider;
    public final javax.inject.Provider<com.welnevo.xmartplace.new_architecture.features.transaction.data.TransactionApiService> transactionApiServiceProvider;
    public final javax.inject.Provider<com.welnevo.xmartplace.new_architecture.features.promotions.data.PromotionsApiService> promotionsApiServiceProvider;
    public final javax.inject.Provider<com.welnevo.xmartplace.new_architecture.features.milestones.data.MilestonesApiService> milestonesApiServiceProvider;
    public final javax.inject.Provider<com.welnevo.xmartplace.new_architecture.features.register.data.RegisterApiService> registerApiServiceProvider;
    public final javax.inject.Provider<com.welnevo.xmartplace.new_architecture.features.promotional_codes.data.IxleLiaApiService> ixleLiaApiServiceProvider;
    public final javax.inject.Provider<com.welnevo.xmartplace.new_architecture.features.support.data.SupportApiService> supportApiServiceProvider;
    public final javax.inject.Provider<com.welnevo.xmartplace.api.services.LoyaltyCardService> loyaltyCardServiceProvider;
    public final javax.inject.Provider<VoucherApiService> voucherServiceProvider;

    /**
     * After the context module, the arguments repeat the type sequence
     * GetRelatedActiveByCardUseCase, AppModule, AppLogger three times and end with one more
     * GetRelatedActiveByCardUseCase and AppModule. Two arguments of the same type can be swapped
     * without a compile error, which would cross their fields.
     */
    public SingletonComponent(dagger.hilt.android.internal.modules.ApplicationContextModule application, GetRelatedActiveByCardUseCase converterFactory, AppModule retrofit, AppLogger apiServiceA, GetRelatedActiveByCardUseCase converterB, AppModule dispatcherProvider, AppLogger apiServiceB, GetRelatedActiveByCardUseCase cacheDirectory, AppModule interceptorProvider, AppLogger apiServiceC, GetRelatedActiveByCardUseCase callAdapter, AppModule preferences) {
        self = this;
        this.retrofit = retrofit;
        this.converterFactory = converterFactory;
        this.apiServiceA = apiServiceA;
        this.apiServiceB = apiServiceB;
        this.converterB = converterB;
        this.callAdapter = callAdapter;
        this.apiServiceC = apiServiceC;
        this.dispatcherProvider = dispatcherProvider;
        this.interceptorProvider = interceptorProvider;
        this.application = application;
        this.cacheDirectory = cacheDirectory;
        this.preferences = preferences;

        // The component passes itself here before the later provider fields are assigned. A
        // provider that read another field of this component during this constructor would see
        // null for any field not yet set.
        this.loggingProvider = CoordinateFormatter.provider(this, 0);
        this.preferencesRepository = CoordinateFormatter.provider(this, 1);
        this.analyticsProvider = CoordinateFormatter.provider(this, 3);
        this.firebaseProvider = CoordinateFormatter.provider(this, 4);
        // Id 2 is assigned after ids 3 and 4; ids are not tied to statement order, and each of 0
        // through 45 is used exactly once.
        this.voucherApiService = CoordinateFormatter.provider(this, 2);
        this.authProvider = CoordinateFormatter.provider(this, 5);
        this.tokenProvider = CoordinateFormatter.provider(this, 6);
        this.payMethodsApiService = CoordinateFormatter.provider(this, 7);
        this.cardRepository = CoordinateFormatter.provider(this, 8);
        this.loyaltyCardService = CoordinateFormatter.provider(this, 9);
        this.cardManagementApiService = CoordinateFormatter.provider(this, 10);
        this.firebaseAnalytics = CoordinateFormatter.provider(this, 11);
        this.userPreferences = CoordinateFormatter.provider(this, 12);
        this.sessionProvider = CoordinateFormatter.provider(this, 13);
        this.chargePointApiService = CoordinateFormatter.provider(this, 14);
        this.partnerApiService = CoordinateFormatter.provider(this, 15);
        this.networkProvider = CoordinateFormatter.provider(this, 16);
        this.profileApiService = CoordinateFormatter.provider(this, 17);
        this.localeProvider = CoordinateFormatter.provider(this, 18);
        this.cacheProvider = CoordinateFormatter.provider(this, 19);
        this.retryPolicy = CoordinateFormatter.provider(this, 20);
        this.rateLimiter = CoordinateFormatter.provider(this, 21);
        this.galneBexApiService = CoordinateFormatter.provider(this, 22);
        this.mapProvider = CoordinateFormatter.provider(this, 23);
        this.subscriptionsApiService = CoordinateFormatter.provider(this, 24);
        this.rfidProvider = CoordinateFormatter.provider(this, 25);
        this.rfidApiService = CoordinateFormatter.provider(this, 26);
        this.evteRoApiService = CoordinateFormatter.provider(this, 27);
        this.clockProvider = CoordinateFormatter.provider(this, 28);
        this.timeProvider = CoordinateFormatter.provider(this, 29);
        this.composeNavigatorProvider = CoordinateFormatter.provider(this, 30);
        this.schedulerProvider = CoordinateFormatter.provider(this, 31);
        this.dieselServiceProvider = CoordinateFormatter.provider(this, 32);
        this.chargePointServiceProvider = CoordinateFormatter.provider(this, 33);
        this.partnerServiceProvider = CoordinateFormatter.provider(this, 34);
        this.loyaltyServiceProvider = CoordinateFormatter.provider(this, 35);
        this.savingServiceProvider = CoordinateFormatter.provider(this, 36);
        this.transactionServiceProvider = CoordinateFormatter.provider(this, 37);
        this.profileServiceProvider = CoordinateFormatter.provider(this, 38);
        this.settingsApiServiceProvider = CoordinateFormatter.provider(this, 39);
        this.transactionApiServiceProvider = CoordinateFormatter.provider(this, 40);
        this.promotionsApiServiceProvider = CoordinateFormatter.provider(this, 41);
        this.milestonesApiServiceProvider = CoordinateFormatter.provider(this, 42);
        this.registerApiServiceProvider = CoordinateFormatter.provider(this, 43);
        this.ixleLiaApiServiceProvider = CoordinateFormatter.provider(this, 44);
        this.supportApiServiceProvider = CoordinateFormatter.provider(this, 45);
        // These two lines are aliases: no new provider is made, so loyaltyCardServiceProvider is
        // the id-9 provider and voucherServiceProvider is the id-2 provider, and both names of a
        // pair reach one object.
        this.loyaltyCardServiceProvider = this.loyaltyCardService;
        this.voucherServiceProvider = this.voucherApiService;
    }

    /** Builds the activity-retained component under this one (Hilt's ActivityRetainedComponentManager asks for it). */
    @Override
    public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A new builder on every call, holding no state of its own beyond the reference to this
        // component.
        return new dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
                // The saved-state holder is ignored, so build() gives the same kind of result
                // whether or not it was set.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityRetainedComponent build() {
                // Each build makes a separate retained component with this one as parent. self
                // stands in because this, inside the anonymous class, is the builder.
                return new ActivityRetainedComponent(self);
            }
        };
    }

    /**
     * Like the other static factories below, it takes the component explicitly and, on every call,
     * builds new wrapper objects around a service taken from one provider.
     */
    public static ApiCallback payMethodsRepository(SingletonComponent component) {
        // Two ApiCallback layers over the pay methods service; the outer call adds a char argument
        // and so selects a different constructor from the inner one.
        return new ApiCallback(new ApiCallback((PayMethodsApiService) component.payMethodsApiService.get()), '\0');
    }

    public static PromptInfoBuilder profileRepository(SingletonComponent component) {
        // The preferences provider is asked twice: once for the ProfileDataSource and once for the
        // DispatchHandler.
        return new PromptInfoBuilder(new ProfileDataSource((ProfileApiService) component.profileApiService.get(), (AppPreferences) component.preferencesRepository.get()), new DispatchHandler((AppPreferences) component.preferencesRepository.get()));
    }

    public static GetMilestonesUseCase rfidRepository(SingletonComponent component) {
        // The RFID service goes into a PaymentMethodResultHolder, which is the only argument of
        // the GetMilestonesUseCase.
        return new GetMilestonesUseCase(new PaymentMethodResultHolder((RfidApiService) component.rfidApiService.get()));
    }

    public static PfmHolder partnerRepository(SingletonComponent component) {
        // The partner service is wrapped in a ServiceHolder, then in a PfmHolder through the
        // constructor that takes a trailing byte argument.
        return new PfmHolder(new ServiceHolder((PartnerApiService) component.partnerApiService.get()), (byte) 0);
    }

    /** The nearby chargers' repository (ApiCallback kind 16) over its data source (kind 18); the view model's branch reads it by this name. */
    public static ApiCallback apiRepository(SingletonComponent component) {
        return new ApiCallback(new ApiCallback((com.welnevo.xmartplace.new_architecture.features.nearby_charger.data.GalneBexApiService) component.galneBexApiService.get()));
    }

    public static CaptureSessionCallback evteRoRepository(SingletonComponent component) {
        // A MultiRoleHandler takes the EvteRo service and is the only argument of the
        // CaptureSessionCallback.
        return new CaptureSessionCallback(new MultiRoleHandler((EvteRoApiService) component.evteRoApiService.get()));
    }

    public static FilterChargePointsUseCase voucherRepository(SingletonComponent component) {
        // The voucher service comes from voucherApiService, the same provider that
        // voucherServiceProvider names, wrapped first in GetMilestonesUseCase and then in
        // FilterChargePointsUseCase.
        return new FilterChargePointsUseCase(new GetMilestonesUseCase((VoucherApiService) component.voucherApiService.get()));
    }
}
