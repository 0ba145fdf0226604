// Rest of app.di.ViewModelComponent (src/main/java/app/di/ViewModelComponent.java): the repositories over classes that are not in the build yet, and the slots of the view models that wait. These lines go back into that class as those classes come in.
import app.milestones.detail.FirebaseAnalyticsUseCase;
import app.promo.flow.LoyaltyCardUseCase;
import app.ui.base.AnalyticsBundles;
import com.welnevo.xmartplace.api.services.LoyaltyCardService;
import com.welnevo.xmartplace.new_architecture.features.alliance.data.CardManagementApiService;
import com.welnevo.xmartplace.new_architecture.features.map.data.ChargePointApiService;
import com.google.firebase.analytics.FirebaseAnalytics;
import results.PaymentMethodResultHolder;
import usecase.FilterChargePointsUseCase;
    /**
     * The byte arguments choose constructor overloads. The same class is nested twice, each layer
     * wrapping the one inside it.
     */
    public static FilterChargePointsUseCase chargePointRepository(ViewModelComponent component) {
        return new FilterChargePointsUseCase(new FilterChargePointsUseCase(new PaymentMethodResultHolder((ChargePointApiService) component.singletonComponent.chargePointApiService.get()), (byte) 0), (byte) 0);
    }

    public static FirebaseAnalyticsUseCase analyticsRepository(ViewModelComponent component) {
        // The preferences provider is cast to AnalyticsBundles, so that binding has to produce an
        // object of that type or this throws ClassCastException.
        return new FirebaseAnalyticsUseCase((FirebaseAnalytics) component.singletonComponent.firebaseAnalytics.get(), (AnalyticsBundles) component.singletonComponent.userPreferences.get());
    }

    public static FilterChargePointsUseCase cardManagementRepository(ViewModelComponent component) {
        // The API service is wrapped in three layers: the use case class, then the result holder,
        // then the use case class again.
        return new FilterChargePointsUseCase(new PaymentMethodResultHolder(new FilterChargePointsUseCase((CardManagementApiService) component.singletonComponent.cardManagementApiService.get())));
    }

    public final LoyaltyCardUseCase loyaltyCardRepository() {
        // The trailing 0 is passed to the constructor as is; its meaning depends on
        // LoyaltyCardUseCase.
        return new LoyaltyCardUseCase((LoyaltyCardService) this.singletonComponent.loyaltyCardService.get(), 0);
    }
    /** The view models Hilt's factory creates, by class: slot i builds the i-th name of ViewModelNames. */
        ViewModelSwitchProvider[] slots = {providerSlot0, providerSlot1, providerSlot2, providerSlot3, providerSlot4, providerSlot5,
                providerSlot6, providerSlot7, providerSlot8, providerSlot9, providerSlot10, providerSlot11, providerSlot12,
                providerSlot13, providerSlot14, providerSlot15, providerSlot16, providerSlot17, providerSlot18, providerSlot19,
                providerSlot20, providerSlot21, providerSlot22, providerSlot23, providerSlot24, providerSlot25, providerSlot26,
                providerSlot27, providerSlot28, providerSlot29, providerSlot30, providerSlot31, providerSlot32, providerSlot33,
                providerSlot34, providerSlot35, providerSlot36, providerSlot37, providerSlot38, providerSlot39, providerSlot40,
                providerSlot41, providerSlot42, providerSlot43, providerSlot44, providerSlot45, providerSlot46, providerSlot47,
                providerSlot48, providerSlot49, providerSlot50, providerSlot51, providerSlot52, providerSlot53, providerSlot54};
