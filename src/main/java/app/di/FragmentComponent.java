/*
 * Fragment-level Hilt component; the fragment builder of ViewModelNames makes a new one on each
 * build() call. It implements the injector and entry-point interfaces of the app's fragments, so a
 * fragment's Hilt code can cast the component to its own interface. The injection methods shown
 * here have empty bodies. The component keeps the singleton component and the activity component
 * that built it. It creates one ComponentHolder lazily through a switching provider and answers
 * view model factory requests by asking the activity component, so fragments and their activity
 * resolve view models the same way.
 */
package app.di;

import alliance.AllianceFragmentInjector;
import pellaria.PellaRiaFragmentInjector;
import app.pellaria.refund.PellaRiaRefundFragmentInjector;
import app.pellaria.refund.PellaRiaRefundQrFragmentInjector;
import chargemap.ChargeMapFragmentInjector;
import chargepointdetail.ChargePointDetailFragmentInjector;
import chargepointdetail.ChargePointListFragmentInjector;
import chargepointdetail.ChargePointMapFragmentInjector;
import app.nav.mbway.ActionMarker;
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment;
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment_GeneratedInjector;
import taldetro.TaldeTroBenefitsFragmentInjector;
import taldetro.TaldeTroDetailFragmentInjector;
import taldetro.TaldeTroFragmentInjector;
import taldetro.TaldeTroLevelsFragmentInjector;
import collaboratorpromo.CollaboratorPromoFragmentInjector;

import com.welnevo.xmartplace.ui.screen.mgm.ConditionsInviteFriendEntryPoint;
import com.welnevo.xmartplace.ui.screen.mgm.InviteFriendFragmentDirections;
import com.welnevo.xmartplace.ui.screen.mgm.IxleLiaDirections;

import app.consumo.ConsumoMarker;
import consumption.ConsumptionDetailFragmentInjector;
import consumptionanalytics.ConsumptionAnalyticsFragmentInjector;
import contact.ContactFragmentInjector;
import contract.ContractListener;
import fichashared.RechargePointFragmentInjector;
import help.HelpFragmentInjector;
import loyalty.LoyaltyFragmentInjector;
import loyalty.LoyaltyMovementsFragmentInjector;
import loyaltyalliance.AllianceCardFragmentInjector;
import loyaltyalliance.AllianceDetailFragmentInjector;
import loyaltyalliance.AllianceLinkFragmentInjector;
import loyaltyalliance.AllianceListFragmentInjector;
import loyaltyqr.LoyaltyQrFragmentInjector;
import mainactivity.MActivityFragmentInjector;
import milestones.MilestonesFragmentInjector;
import galnebex.GalneBexFragmentInjector;
import app.home.HomeNavigationArgs;
import newhome.NewHomeFragmentInjector;
import notifications.NotificationsFragmentInjector;
import paymentmethods.AddMbWayFragmentInjector;
import paymentmethods.AddSibsCardFragmentInjector;
import paymentmethods.PaymentMethodDetailFragmentInjector;
import paymentmethods.PaymentMethodListFragmentInjector;
import paymentmethods.PaymentMethodSelectFragmentInjector;
import paymentmethods.PaymentMethodsFragmentInjector;
import app.fragment.PerfilComponent;
import perfil.PerfilEditFragmentInjector;
import promotions.PromotionDetailFragmentInjector;
import app.promo.PromotionsEntryPoint;
import register.RegisterFragmentInjector;
import register.RegisterSuccessFragmentInjector;
import register.RegisterTermsFragmentInjector;
import rfid.RfidActivationFragmentInjector;
import rfid.RfidConfirmFragmentInjector;
import rfid.RfidDetailFragmentInjector;
import rfid.RfidListFragmentInjector;
import rfid.RfidOperationsFragmentInjector;
import rfid.RfidRequestCardFragmentInjector;
import rfid.RfidRequestCardRecipientFragmentInjector;
import rfid.RfidResultFragmentInjector;
import rfid.RfidSummaryFragmentInjector;
import rfid.RfidUnlockFragmentInjector;
import soltaren.SoltaRenFragmentInjector;
import app.saving.SavingCallback;
import saving.SavingFragmentInjector;
import app.saving.SavingListener;
import app.terms.SeguridadFragmentEntryPoint;
import shared.MarkerFolder;
import splash.SplashFragmentInjector;
import evtero.EvteRoFragmentInjector;
import subscriptions.SubscriptionsFragmentInjector;
import support.SupportFragmentInjector;
import app.charge.assessment.ChargeAssessmentEntryPoint;
import app.charge.assessment.ValoracionEntryPoint;
import vipdistrict.VipDistrictFragmentInjector;
import app.voucher.nav.VoucherDetailsFragmentComponent;
import app.voucher.nav.VoucherListFragmentComponent;
import vouchers.VouchersFragmentInjector;

/**
 * The class is final and concrete, so it must implement every abstract method of these interfaces.
 * Adding a fragment injector interface therefore also means adding its inject method here, even
 * when the body stays empty like the ones below.
 */
public final class FragmentComponent implements AllianceFragmentInjector, CollaboratorPromoFragmentInjector, ui.detallepunto.AppComponent,
        MActivityFragmentInjector, ChargeMapFragmentInjector, MilestonesFragmentInjector, GalneBexFragmentInjector, app.map.filter.ChargeFilterFragmentInjector,
        PromotionDetailFragmentInjector, PromotionsEntryPoint, app.promo.AlignmentImpl, RegisterFragmentInjector, RegisterTermsFragmentInjector,
        RegisterSuccessFragmentInjector, RfidActivationFragmentInjector, RfidListFragmentInjector,
        RfidOperationsFragmentInjector, RfidRequestCardFragmentInjector, RfidRequestCardRecipientFragmentInjector,
        RfidUnlockFragmentInjector, RfidDetailFragmentInjector, RfidSummaryFragmentInjector, RfidConfirmFragmentInjector,
        RfidResultFragmentInjector, EvteRoFragmentInjector, SubscriptionsFragmentInjector, app.subscriptions.navigation.FragmentComponent, SupportFragmentInjector,
        VipDistrictFragmentInjector, VouchersFragmentInjector, SoltaRenFragmentInjector,
        ChargePointDetailFragmentInjector, ChargePointMapFragmentInjector, ChargePointListFragmentInjector,
        PellaRiaFragmentInjector, loyalty.qr.cashier.FragmentComponent, PellaRiaRefundFragmentInjector, PellaRiaRefundQrFragmentInjector,
        app.pellaria.refund.PellaRiaRefundFinalizedFragmentInjector,
        ConsumoMarker, ConsumptionDetailFragmentInjector, ConsumptionAnalyticsFragmentInjector, ContactFragmentInjector,
        ContractListener, RechargePointFragmentInjector, HelpFragmentInjector,
        InformationErrorFragment_GeneratedInjector, LoyaltyFragmentInjector, LoyaltyMovementsFragmentInjector,
        PaymentMethodsFragmentInjector, AddMbWayFragmentInjector, AddSibsCardFragmentInjector, app.nav.mbway.RfidUnlockComponent, app.rfid.RfidNavigationTarget, app.rfid.RfidPaymentMethodComponent,
        PaymentMethodDetailFragmentInjector, PaymentMethodListFragmentInjector, PaymentMethodSelectFragmentInjector,
        LoyaltyQrFragmentInjector, AllianceListFragmentInjector, AllianceDetailFragmentInjector,
        AllianceCardFragmentInjector, AllianceLinkFragmentInjector, app.loyalty.lambda.LoyaltyScreenQrComponentAlt, TaldeTroFragmentInjector,
        TaldeTroDetailFragmentInjector, ActionMarker, TaldeTroBenefitsFragmentInjector, TaldeTroLevelsFragmentInjector,
        ConditionsInviteFriendEntryPoint, com.welnevo.xmartplace.ui.screen.mgm.PromotionalCodeListFragment_GeneratedInjector, InviteFriendFragmentDirections, IxleLiaDirections, app.promocodes.PromoCodeFragmentComponent,
        NewHomeFragmentInjector, HomeNavigationArgs,
        NotificationsFragmentInjector, PerfilComponent, PerfilEditFragmentInjector, SavingFragmentInjector,
        SavingListener, SavingCallback, SeguridadFragmentEntryPoint, MarkerFolder, SplashFragmentInjector,
        ChargeAssessmentEntryPoint, ValoracionEntryPoint, VoucherDetailsFragmentComponent,
        VoucherListFragmentComponent, app.navigation.RegisterFragmentComponent, app.navigation.ConsentFragmentComponent,
        com.welnevo.xmartplace.ui.screen.registerloyaltynew.consentmentnew.ConsentNewFragment_GeneratedInjector,
        app.navigation.TermsContainerFragmentComponent, app.ui.screens.TermsNavDirections, app.refuel.RefuelStationInjector,
        app.loyalty.TermsFragmentComponent, app.loyalty.FragmentComponent, app.taldetro.FragmentComponent, app.saving.SavingMovementsHeaderFragmentInjector,
        loyalty.qr.cashier.CloseClickListener, loyalty.qr.cashier.ClubGroupScreenQrComponent,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
    // The application-scope parent handed over by the activity component's builder; every
    // component built under the same activity receives this same instance.
    public final SingletonComponent singletonComponent;
    // The activity component that built this one. getHiltInternalFactoryFactory asks it for the
    // factory, so fragments see the same view model keys and builder as their activity.
    public final ViewModelNames viewModelRegistry;
    // Holds the single ComponentHolder of this fragment component. Its first get() reaches
    // SwitchingProvider id 0, which builds a ComponentHolder whose switchingProvider field leads
    // back, through value, to this FragmentComponent.
    public final javax.inject.Provider fragmentProvider;

    // Called once for each build() of the fragment builder in ViewModelNames, with that activity
    // component as viewModelRegistry.
    public FragmentComponent(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, ViewModelNames viewModelRegistry) {
        this.singletonComponent = singletonComponent;
        // All fragments of one activity get the same ViewModelNames here, so they all delegate
        // view model lookups to one activity component.
        this.viewModelRegistry = viewModelRegistry;
        // Id 0 selects the ComponentHolder branch of SwitchingProvider; with any other id, get()
        // would hand back this component itself.
        SwitchingProvider switchingProvider = new SwitchingProvider(this, 0);
        // Wrapped so the first get() runs the delegate and later calls get back the stored result.
        this.fragmentProvider = dagger.internal.DoubleCheck.provider(switchingProvider);
    }

    // Empty body: the older consent screen has no injected fields.
    @Override
    public final void injectConsentNewFragment(com.welnevo.xmartplace.ui.screen.registerloyaltynew.consentmentnew.ConsentNewFragment consentNewFragment) {
    }

    // No body: this component injects nothing into the information error screen.
    @Override
    public final void injectInformationErrorFragment(InformationErrorFragment informationErrorFragment) {
    }

    // Empty body: the code list screen has no injected fields.
    @Override
    public final void injectPromotionalCodeListFragment(com.welnevo.xmartplace.ui.screen.mgm.PromotionalCodeListFragment promotionalCodeListFragment) {
    }

    /** Hilt's fragment view model factory: the activity's keys and view model component builder. */
    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call yields a fresh factory, because ViewModelNames builds a new keys map and a new
        // ViewModelComponentBuilder on every request.
        return viewModelRegistry.getHiltInternalFactoryFactory();
    }
}
