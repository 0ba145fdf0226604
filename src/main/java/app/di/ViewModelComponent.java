/*
 * Per-view-model Hilt component holding the saved-state handle and 57 ViewModelSwitchProvider
 * slots, numbered 0 to 56, each given this component and the singleton component.
 * getHiltViewModelMap pairs slot i with the i-th class name from ViewModelNames, so Hilt's factory
 * can look up a view model by class and ask that slot for it. The static and instance repository
 * methods build the data layers view models take from the singleton component's API service
 * providers, making new wrapper objects on every call. No assisted view models are registered.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import app.handler.DispatchHandler;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.ui.base.AnalyticsBundles;
import app.milestones.detail.FirebaseAnalyticsUseCase;

import com.welnevo.xmartplace.new_architecture.features.alliance.data.CardManagementApiService;
import com.welnevo.xmartplace.new_architecture.features.map.data.ChargePointApiService;
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.SubscriptionsApiService;

import app.args.FilterChargePointsUseCase;
import app.scan.PaymentMethodResultHolder;
import app.promo.flow.LoyaltyCardUseCase;
import com.welnevo.xmartplace.api.services.LoyaltyCardService;

/**
 * Hilt reads ViewModelFactoriesEntryPoint through the two map methods at the end of this class;
 * the rest of the class supports those two methods.
 */
public final class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * The application-scope parent; every repository method below reaches its API services through
     * this reference.
     */
    public final SingletonComponent singletonComponent;
    /**
     * The SavedStateHandle this component was built with, assigned before the slots are created.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Slot i is built with id i and serves the i-th name in viewModelClassNames. The 57 slots and
     * 57 names must stay equal in count and matching in order.
     */
    public final ViewModelSwitchProvider providerSlot0;
    public final ViewModelSwitchProvider providerSlot1;
    public final ViewModelSwitchProvider providerSlot2;
    public final ViewModelSwitchProvider providerSlot3;
    public final ViewModelSwitchProvider providerSlot4;
    public final ViewModelSwitchProvider providerSlot5;
    public final ViewModelSwitchProvider providerSlot6;
    public final ViewModelSwitchProvider providerSlot7;
    public final ViewModelSwitchProvider providerSlot8;
    public final ViewModelSwitchProvider providerSlot9;
    public final ViewModelSwitchProvider providerSlot10;
    public final ViewModelSwitchProvider providerSlot11;
    public final ViewModelSwitchProvider providerSlot12;
    public final ViewModelSwitchProvider providerSlot13;
    public final ViewModelSwitchProvider providerSlot14;
    public final ViewModelSwitchProvider providerSlot15;
    public final ViewModelSwitchProvider providerSlot16;
    public final ViewModelSwitchProvider providerSlot17;
    public final ViewModelSwitchProvider providerSlot18;
    public final ViewModelSwitchProvider providerSlot19;
    public final ViewModelSwitchProvider providerSlot20;
    public final ViewModelSwitchProvider providerSlot21;
    public final ViewModelSwitchProvider providerSlot22;
    public final ViewModelSwitchProvider providerSlot23;
    public final ViewModelSwitchProvider providerSlot24;
    public final ViewModelSwitchProvider providerSlot25;
    public final ViewModelSwitchProvider providerSlot26;
    public final ViewModelSwitchProvider providerSlot27;
    public final ViewModelSwitchProvider providerSlot28;
    public final ViewModelSwitchProvider providerSlot29;
    public final ViewModelSwitchProvider providerSlot30;
    public final ViewModelSwitchProvider providerSlot31;
    public final ViewModelSwitchProvider providerSlot32;
    public final ViewModelSwitchProvider providerSlot33;
    public final ViewModelSwitchProvider providerSlot34;
    public final ViewModelSwitchProvider providerSlot35;
    public final ViewModelSwitchProvider providerSlot36;
    public final ViewModelSwitchProvider providerSlot37;
    public final ViewModelSwitchProvider providerSlot38;
    public final ViewModelSwitchProvider providerSlot39;
    public final ViewModelSwitchProvider providerSlot40;
    public final ViewModelSwitchProvider providerSlot41;
    public final ViewModelSwitchProvider providerSlot42;
    public final ViewModelSwitchProvider providerSlot43;
    public final ViewModelSwitchProvider providerSlot44;
    public final ViewModelSwitchProvider providerSlot45;
    public final ViewModelSwitchProvider providerSlot46;
    public final ViewModelSwitchProvider providerSlot47;
    public final ViewModelSwitchProvider providerSlot48;
    public final ViewModelSwitchProvider providerSlot49;
    public final ViewModelSwitchProvider providerSlot50;
    public final ViewModelSwitchProvider providerSlot51;
    public final ViewModelSwitchProvider providerSlot52;
    public final ViewModelSwitchProvider providerSlot53;
    public final ViewModelSwitchProvider providerSlot54;
    public final ViewModelSwitchProvider providerSlot55;
    public final ViewModelSwitchProvider providerSlot56;

    /**
     * Builds all 57 slots up front; the constructor never calls get() on any of them, so no view
     * model work happens here.
     */
    public ViewModelComponent(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, SavedStateHandle savedStateHandle) {
        this.singletonComponent = singletonComponent;
        this.savedStateHandle = savedStateHandle;
        // Each slot receives the singleton component, this component and its own id.
        // singletonComponent and savedStateHandle are assigned above, so both are already set when
        // this is handed to the slots.
        this.providerSlot0 = new ViewModelSwitchProvider(singletonComponent, this, 0);
        this.providerSlot1 = new ViewModelSwitchProvider(singletonComponent, this, 1);
        this.providerSlot2 = new ViewModelSwitchProvider(singletonComponent, this, 2);
        this.providerSlot3 = new ViewModelSwitchProvider(singletonComponent, this, 3);
        this.providerSlot4 = new ViewModelSwitchProvider(singletonComponent, this, 4);
        this.providerSlot5 = new ViewModelSwitchProvider(singletonComponent, this, 5);
        this.providerSlot6 = new ViewModelSwitchProvider(singletonComponent, this, 6);
        this.providerSlot7 = new ViewModelSwitchProvider(singletonComponent, this, 7);
        this.providerSlot8 = new ViewModelSwitchProvider(singletonComponent, this, 8);
        this.providerSlot9 = new ViewModelSwitchProvider(singletonComponent, this, 9);
        this.providerSlot10 = new ViewModelSwitchProvider(singletonComponent, this, 10);
        this.providerSlot11 = new ViewModelSwitchProvider(singletonComponent, this, 11);
        this.providerSlot12 = new ViewModelSwitchProvider(singletonComponent, this, 12);
        this.providerSlot13 = new ViewModelSwitchProvider(singletonComponent, this, 13);
        this.providerSlot14 = new ViewModelSwitchProvider(singletonComponent, this, 14);
        this.providerSlot15 = new ViewModelSwitchProvider(singletonComponent, this, 15);
        this.providerSlot16 = new ViewModelSwitchProvider(singletonComponent, this, 16);
        this.providerSlot17 = new ViewModelSwitchProvider(singletonComponent, this, 17);
        this.providerSlot18 = new ViewModelSwitchProvider(singletonComponent, this, 18);
        this.providerSlot19 = new ViewModelSwitchProvider(singletonComponent, this, 19);
        this.providerSlot20 = new ViewModelSwitchProvider(singletonComponent, this, 20);
        this.providerSlot21 = new ViewModelSwitchProvider(singletonComponent, this, 21);
        this.providerSlot22 = new ViewModelSwitchProvider(singletonComponent, this, 22);
        this.providerSlot23 = new ViewModelSwitchProvider(singletonComponent, this, 23);
        this.providerSlot24 = new ViewModelSwitchProvider(singletonComponent, this, 24);
        this.providerSlot25 = new ViewModelSwitchProvider(singletonComponent, this, 25);
        this.providerSlot26 = new ViewModelSwitchProvider(singletonComponent, this, 26);
        this.providerSlot27 = new ViewModelSwitchProvider(singletonComponent, this, 27);
        this.providerSlot28 = new ViewModelSwitchProvider(singletonComponent, this, 28);
        this.providerSlot29 = new ViewModelSwitchProvider(singletonComponent, this, 29);
        this.providerSlot30 = new ViewModelSwitchProvider(singletonComponent, this, 30);
        this.providerSlot31 = new ViewModelSwitchProvider(singletonComponent, this, 31);
        this.providerSlot32 = new ViewModelSwitchProvider(singletonComponent, this, 32);
        this.providerSlot33 = new ViewModelSwitchProvider(singletonComponent, this, 33);
        this.providerSlot34 = new ViewModelSwitchProvider(singletonComponent, this, 34);
        this.providerSlot35 = new ViewModelSwitchProvider(singletonComponent, this, 35);
        this.providerSlot36 = new ViewModelSwitchProvider(singletonComponent, this, 36);
        this.providerSlot37 = new ViewModelSwitchProvider(singletonComponent, this, 37);
        this.providerSlot38 = new ViewModelSwitchProvider(singletonComponent, this, 38);
        this.providerSlot39 = new ViewModelSwitchProvider(singletonComponent, this, 39);
        this.providerSlot40 = new ViewModelSwitchProvider(singletonComponent, this, 40);
        this.providerSlot41 = new ViewModelSwitchProvider(singletonComponent, this, 41);
        this.providerSlot42 = new ViewModelSwitchProvider(singletonComponent, this, 42);
        this.providerSlot43 = new ViewModelSwitchProvider(singletonComponent, this, 43);
        this.providerSlot44 = new ViewModelSwitchProvider(singletonComponent, this, 44);
        this.providerSlot45 = new ViewModelSwitchProvider(singletonComponent, this, 45);
        this.providerSlot46 = new ViewModelSwitchProvider(singletonComponent, this, 46);
        this.providerSlot47 = new ViewModelSwitchProvider(singletonComponent, this, 47);
        this.providerSlot48 = new ViewModelSwitchProvider(singletonComponent, this, 48);
        this.providerSlot49 = new ViewModelSwitchProvider(singletonComponent, this, 49);
        this.providerSlot50 = new ViewModelSwitchProvider(singletonComponent, this, 50);
        this.providerSlot51 = new ViewModelSwitchProvider(singletonComponent, this, 51);
        this.providerSlot52 = new ViewModelSwitchProvider(singletonComponent, this, 52);
        this.providerSlot53 = new ViewModelSwitchProvider(singletonComponent, this, 53);
        this.providerSlot54 = new ViewModelSwitchProvider(singletonComponent, this, 54);
        this.providerSlot55 = new ViewModelSwitchProvider(singletonComponent, this, 55);
        this.providerSlot56 = new ViewModelSwitchProvider(singletonComponent, this, 56);
    }

    /**
     * Builds two FilterChargePointsUseCase layers, each through the constructor with a trailing
     * byte, around a PaymentMethodResultHolder over the charge point service from the singleton
     * component.
     */
    public static FilterChargePointsUseCase chargePointRepository(ViewModelComponent component) {
        return new FilterChargePointsUseCase(new FilterChargePointsUseCase(new PaymentMethodResultHolder((ChargePointApiService) component.singletonComponent.chargePointApiService.get()), (byte) 0), (byte) 0);
    }

    /**
     * An analytics use case over the singleton's FirebaseAnalytics and the AnalyticsBundles served
     * by userPreferences; each call asks both providers again.
     */
    public static FirebaseAnalyticsUseCase analyticsRepository(ViewModelComponent component) {
        return new FirebaseAnalyticsUseCase((FirebaseAnalytics) component.singletonComponent.firebaseAnalytics.get(), (AnalyticsBundles) component.singletonComponent.userPreferences.get());
    }

    /**
     * From inner to outer: the card management service in a FilterChargePointsUseCase, that in a
     * PaymentMethodResultHolder, and that in another FilterChargePointsUseCase.
     */
    public static FilterChargePointsUseCase cardManagementRepository(ViewModelComponent component) {
        return new FilterChargePointsUseCase(new PaymentMethodResultHolder(new FilterChargePointsUseCase((CardManagementApiService) component.singletonComponent.cardManagementApiService.get())));
    }

    /**
     * An instance method, unlike the three above. It reads the loyaltyCardService provider, which
     * the singleton also exposes as loyaltyCardServiceProvider, and passes 0 as the second
     * argument.
     */
    public final LoyaltyCardUseCase loyaltyCardRepository() {
        return new LoyaltyCardUseCase((LoyaltyCardService) this.singletonComponent.loyaltyCardService.get(), 0);
    }

    /**
     * Two DispatchHandler layers, the inner one taking the subscriptions service directly.
     */
    public final DispatchHandler subscriptionsRepository() {
        return new DispatchHandler(new DispatchHandler((SubscriptionsApiService) this.singletonComponent.subscriptionsApiService.get()));
    }

    /** The view models Hilt's factory creates, by class: the slots below pair, in order, with the names of ViewModelNames. */
    @Override
    public final java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // The array order is the pairing key: the loop below takes slots in exactly this order, so
        // slots[0] goes with the first name.
        ViewModelSwitchProvider[] slots = {providerSlot0, providerSlot1, providerSlot2, providerSlot3, providerSlot4, providerSlot5, providerSlot6, providerSlot7, providerSlot8, providerSlot9, providerSlot10, providerSlot11, providerSlot12, providerSlot13, providerSlot14, providerSlot15, providerSlot16, providerSlot17, providerSlot18, providerSlot19, providerSlot20, providerSlot21, providerSlot22, providerSlot23, providerSlot24, providerSlot25, providerSlot26, providerSlot27, providerSlot28, providerSlot29, providerSlot30, providerSlot31, providerSlot32, providerSlot33, providerSlot34, providerSlot35, providerSlot36, providerSlot37, providerSlot38, providerSlot39, providerSlot40, providerSlot41, providerSlot42, providerSlot43, providerSlot44, providerSlot45, providerSlot46, providerSlot47, providerSlot48, providerSlot49, providerSlot50, providerSlot51, providerSlot52, providerSlot53, providerSlot54, providerSlot55, providerSlot56};
        // Keyed by class-name strings rather than Class objects; LazyClassKeyMap.of then turns it
        // into the Class-keyed map Hilt asks for.
        java.util.Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> map = new java.util.HashMap<>();
        int i = 0;
        // This ViewModelNames is built only to read the name list, so its retained component is
        // null and none of its builders are used. ImmutableSet keeps insertion order, which is
        // what lines slot i up with the i-th name. A name set longer than the slot array would
        // throw ArrayIndexOutOfBoundsException at the next line.
        for (String name : new ViewModelNames(singletonComponent, null).viewModelClassNames()) {
            // slot is a fresh local in each pass, so the lambda below captures the slot for this
            // name rather than the moving counter.
            ViewModelSwitchProvider slot = slots[i++];
            // Each map entry calls its slot's get() on every request and casts the result to
            // ViewModel; nothing is cached here, and a result that is not a ViewModel fails with
            // ClassCastException.
            map.put(name, () -> (androidx.lifecycle.ViewModel) slot.get());
        }
        return dagger.internal.LazyClassKeyMap.of(map);
    }

    @Override
    public final java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Empty: no view model here is created with assisted injection.
        return java.util.Collections.emptyMap();
    }
}
