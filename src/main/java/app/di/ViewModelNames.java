/*
 * Activity-level Hilt component for the app's activities, holding the singleton and
 * activity-retained parents. It lists the class names of the 57 view models Hilt may create and
 * turns that list into the keys map and the factory used by activities, fragments and Compose
 * screens. A ViewModelComponentBuilder carries both parents down to each view model's component.
 * Its fragment builder creates a FragmentComponent with this object as the fragment's activity
 * component. ViewModelComponent also builds a spare instance, with no retained parent, only to
 * read the name list.
 */
package app.di;

import activity.ActivityInjector;

/**
 * Hilt casts the activity's component to these entry points. The three factory methods below share
 * viewModelKeys and viewModelComponentBuilder, so they all expose the same keys.
 */
public final class ViewModelNames implements ActivityInjector, app.login.ComponentMarker, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * Always this; the anonymous fragment builder passes it to FragmentComponent as the activity
     * component.
     */
    public final ViewModelNames self;
    public final SingletonComponent singletonComponent;
    /**
     * Null in the instance ViewModelComponent creates to read names, which never calls the
     * builders; activity instances built through ActivityRetainedComponent pass their parent here.
     */
    public final ActivityRetainedComponent activityRetainedComponent;

    public ViewModelNames(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Each call returns a new set of 57 names. Order matters: ViewModelComponent pairs the i-th
     * name with slot i, so a name may be added or removed only together with the slot at the same
     * position. ImmutableSet.of drops duplicates, which would shift every later pairing; the two
     * TermsV2ViewModel entries differ in package, so both stay.
     */
    public final com.google.common.collect.ImmutableSet<String> viewModelClassNames() {
        return com.google.common.collect.ImmutableSet.of(
                "com.welnevo.xmartplace.ui.screen.agregarcomentario.AddCommentViewModel",
                "com.welnevo.xmartplace.ui.screen.mediospago.AddMBWayMethodViewModel",
                "com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.viewmodel.AddIxleLiaViewModel",
                "com.welnevo.xmartplace.ui.screen.mediospago.AddSibsCardWebViewViewModel",
                "com.welnevo.xmartplace.ui.screen.loyalty.alliance.AlliancesViewModel",
                "com.welnevo.xmartplace.ui.screen.shared.CarruselViewModel",
                "com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaAlliancesViewModel",
                "com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaViewModel",
                "com.welnevo.xmartplace.new_architecture.features.map.presentation.viewmodel.ChargeFilterViewModel",
                "com.welnevo.xmartplace.ui.presenters.detallechargepoint.ChargePointDetailViewModel",
                "com.welnevo.xmartplace.new_architecture.features.map.presentation.viewmodel.ChargePointViewModel",
                "com.welnevo.xmartplace.new_architecture.features.dravania.domain.TaldeTroCollaboratorDetailViewModel",
                "com.welnevo.xmartplace.new_architecture.features.dravania.presentation.viewmodel.TaldeTroCollaboratorViewModel",
                "com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroViewModel",
                "com.welnevo.xmartplace.new_architecture.features.collaboratorpromo.presentation.CollaboratorPromoDetailQrViewModel",
                "com.welnevo.xmartplace.ui.screen.consumo.ConsumoViewModel",
                "com.welnevo.xmartplace.ui.screen.consumo.ConsumptionAnalyticsViewModel",
                "com.welnevo.xmartplace.ui.screen.newhome.HomeViewModel",
                "com.welnevo.xmartplace.ui.screen.loyalty.LoyaltyMovementsViewModel",
                "com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.LoyaltyNewViewModel",
                "com.welnevo.xmartplace.new_architecture.features.home.MActivityViewModel",
                "com.welnevo.xmartplace.new_architecture.features.milestones.presentation.milestoneDetail.MilestoneDetailViewModel",
                "com.welnevo.xmartplace.new_architecture.features.milestones.presentation.milestonesList.MilestonesListViewModel",
                "com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexViewModel",
                "com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsViewModel",
                "com.welnevo.xmartplace.new_architecture.features.profile.presentation.ProfileViewModel",
                "com.welnevo.xmartplace.ui.screen.mgm.IxleLiaViewModel",
                "com.welnevo.xmartplace.new_architecture.features.promotions.presentation.PromotionsViewModel",
                "com.welnevo.xmartplace.ui.screen.loyalty.qr.QrViewModel",
                "com.welnevo.xmartplace.ui.screen.fichashared.RechargePointViewModel",
                "com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.RegisterViewModel",
                "com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidActivationViewModel",
                "com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidListViewModel",
                "com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidOperationsViewModel",
                "com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardRecipientViewModel",
                "com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardViewModel",
                "com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidUnlockViewModel",
                "com.welnevo.xmartplace.ui.components.saldow_switch.SoltaRenViewModel",
                "com.welnevo.xmartplace.ui.screen.saving.SavingMovementsViewModel",
                "com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel",
                "com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.addPayMethod.SubscriptionAddPayMethodViewModel",
                "com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionCancel.confirm.SubscriptionCancelConfirmViewModel",
                "com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionCancel.SubscriptionCancelViewModel",
                "com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionDetail.SubscriptionDetailViewModel",
                "com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.finish.SubscriptionFinishViewModel",
                "com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.pay.SubscriptionPayViewModel",
                "com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionsList.SubscriptionsListViewModel",
                "com.welnevo.xmartplace.new_architecture.features.support.presentation.viewmodel.SupportViewModel",
                "com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.TermsV2ViewModel",
                "com.welnevo.xmartplace.ui.screen.valoracion.TransactionViewModel",
                "com.welnevo.xmartplace.ui.screen.valoracion.ValorationViewModel",
                "com.welnevo.xmartplace.new_architecture.features.vouchers.presentation.viewmodel.VoucherListViewModel",
                "com.welnevo.xmartplace.new_architecture.features.vouchers.presentation.viewmodel.VouchersToProcessViewModel",
                "com.welnevo.xmartplace.ui.screen.voucher.VouchersViewModel",
                "com.welnevo.xmartplace.ui.screen.pellaria.auth.WSAuthViewModel",
                "com.welnevo.xmartplace.ui.screen.registerloyaltynew.appregisternew.AppRegisterViewModel",
                "com.welnevo.xmartplace.ui.screen.registerloyaltynew.termsnew.TermsV2ViewModel"
        );
    }

    /** The view model keys Hilt's factory serves from ViewModelComponent, by class. */
    public final java.util.Map<Class<?>, Boolean> viewModelKeys() {
        // Every name maps to Boolean.TRUE. A new map is built on each call, from a new name set.
        java.util.Map<String, Boolean> keys = new java.util.HashMap<>();
        for (String name : viewModelClassNames()) {
            keys.put(name, Boolean.TRUE);
        }
        // The strings stay as keys; the lazy map matches a Class by its name when looked up, so a
        // name that matches no class is simply never found.
        return dagger.internal.LazyClassKeyMap.of(keys);
    }

    /** Builds the per-view-model component under this activity's parents. */
    public final dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelComponentBuilder() {
        // A new builder on every call, handed the retained and singleton parents this component
        // keeps.
        return new builders.ViewModelComponentBuilder(3, activityRetainedComponent, singletonComponent);
    }

    /** The keys and builder a Compose screen's hiltViewModel() asks for (HiltViewModelFactory's entry point). */
    @Override
    public final java.util.Map<Class<?>, Boolean> getViewModelKeys() {
        // Delegates to viewModelKeys, so this entry point and the factory below see the same keys.
        return viewModelKeys();
    }

    @Override
    public final dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        return viewModelComponentBuilder();
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // newInstance gets a fresh keys map and builder each time, so every call yields a separate
        // factory with the same contents.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), viewModelComponentBuilder());
    }

    /** Builds a fragment's component (FragmentComponentManager asks for it on attach). */
    @Override
    public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        // A new builder per call; FragmentComponent receives the singleton component, the retained
        // component and this activity component.
        return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                // The fragment is ignored, so every fragment of this activity gets a component
                // built from the same three parents.
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // self names the outer ViewModelNames, because this, here, is the anonymous
                // builder; each build() makes a new FragmentComponent.
                return new FragmentComponent(singletonComponent, activityRetainedComponent, self);
            }
        };
    }
}
