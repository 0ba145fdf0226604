/*
 * Builds a new view model for the integer id fixed at construction. get() switches on that id, and
 * each branch wires the constructor arguments from services and repositories reached through the
 * two components, wrapping them in use cases and holders on the way. Nothing is cached here, so
 * every get() call creates a new view model and a new set of wrapper objects, and any sharing
 * comes only from the providers and component functions it calls. Most services come through
 * viewModelComponent.singletonComponent, but the navigator comes from the singletonComponent
 * passed in directly.
 */
package app.di

import app.collaborators.CollaboratorPromoUseCase
import com.welnevo.xmartplace.new_architecture.features.collaboratorpromo.presentation.CollaboratorPromoDetailQrViewModel
import com.welnevo.xmartplace.new_architecture.features.dravania.domain.TaldeTroCollaboratorDetailViewModel
import javax.inject.Provider
import com.welnevo.xmartplace.new_architecture.features.profile.presentation.ProfileViewModel
import app.flow.emitter.ProfileRepositoryHolder
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidActivationViewModel
import app.resultmap.RepositoryHolder
import app.resultmap.RepositoryHolderAlt
import app.bridge.MultiRoleHandler
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.pay.SubscriptionPayViewModel
import app.handler.DispatchHandler
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.finish.SubscriptionFinishViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionCancel.confirm.SubscriptionCancelConfirmViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionCancel.SubscriptionCancelViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionDetail.SubscriptionDetailViewModel
import com.welnevo.xmartplace.new_architecture.features.map.presentation.viewmodel.ChargePointViewModel
import com.welnevo.xmartplace.new_architecture.features.home.MActivityViewModel
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardRecipientViewModel
import com.welnevo.xmartplace.ui.screen.pellaria.auth.WSAuthViewModel
import app.cashier.CashierQrRepository
import app.cashier.CashierRepository
import app.args.FilterChargePointsUseCase
import app.flow.LoadUseCase
import app.http.ApiCallback
import app.partner.vip.PartnerServiceHolder
import app.promo.flow.LoyaltyCardServiceHolder
import app.promo.flow.LoyaltyServiceHolder
import app.promo.flow.LoyaltyServiceUseCase
import app.promo.flow.StationCacheState
import app.rating.RateRepository
import app.terms2.LoyaltyUseCase
import app.vouchers.VoucherUseCase
import loyalty.LoyaltyTransactionsLoader
import text.field.GetMilestonesUseCase
import com.welnevo.xmartplace.new_architecture.features.milestones.presentation.milestoneDetail.MilestoneDetailViewModel
import com.welnevo.xmartplace.new_architecture.features.milestones.presentation.milestonesList.MilestonesListViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionsList.SubscriptionsListViewModel
import com.welnevo.xmartplace.new_architecture.features.support.presentation.viewmodel.SupportViewModel
import com.welnevo.xmartplace.new_architecture.features.vouchers.presentation.viewmodel.VouchersToProcessViewModel
import com.welnevo.xmartplace.ui.components.saldow_switch.SoltaRenViewModel
import com.welnevo.xmartplace.ui.screen.agregarcomentario.AddCommentViewModel
import com.welnevo.xmartplace.ui.screen.consumo.ConsumptionAnalyticsViewModel
import com.welnevo.xmartplace.ui.screen.consumo.ConsumoViewModel
import app.transactions.PaymentSessionHolder
import com.welnevo.xmartplace.ui.screen.loyalty.LoyaltyMovementsViewModel
import com.welnevo.xmartplace.ui.screen.loyalty.qr.QrViewModel
import com.welnevo.xmartplace.ui.screen.mediospago.AddMBWayMethodViewModel
import com.welnevo.xmartplace.ui.screen.newhome.HomeViewModel
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.LoyaltyNewViewModel
import com.welnevo.xmartplace.ui.screen.shared.CarruselViewModel
import com.welnevo.xmartplace.ui.screen.voucher.VouchersViewModel
import app.flow.SyncUseCase
import app.promo.flow.LoyaltyCardUseCase
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroViewModel
import com.welnevo.xmartplace.ui.screen.mediospago.AddSibsCardWebViewViewModel
import com.welnevo.xmartplace.ui.screen.saving.SavingMovementsViewModel
import app.cashier.StationsRepository
import dagger.internal.Preconditions
import app.terms2.TermsUseCase
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.TermsV2ViewModel
import app.chargepoints.GetChargePointByChargerIdUseCase
import app.measurement.GetRelatedActiveByCardUseCase
import app.flow.DeleteUseCase
import app.flow.SaveUseCase
import app.flow.UpdateUseCase
import app.mgm.MgmServiceFactory
import app.payments.AccountUseCase
import app.payments.CardUseCase
import app.payments.ChargeUseCase
import app.payments.PaymentUseCase
import app.codes.MgmServiceHolder
import speedcharge.GetAllSpeedChargeUseCase
import androidx.lifecycle.MutableLiveData
import writer.AppPreferences
import plugs.EnvironmentConfig
import usecase.GetPromotionsUseCase
import cards.GetAllRfidCardsUseCase
import app.flow.MbwayStatusUseCase
import com.welnevo.xmartplace.new_architecture.features.map.presentation.viewmodel.ChargeFilterViewModel
import com.welnevo.xmartplace.new_architecture.features.promotions.presentation.PromotionsViewModel
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidListViewModel
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidOperationsViewModel
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidUnlockViewModel
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardViewModel
import com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.addPayMethod.SubscriptionAddPayMethodViewModel
import com.welnevo.xmartplace.ui.presenters.detallechargepoint.ChargePointDetailViewModel
import com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaAlliancesViewModel
import com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaViewModel
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsViewModel
import com.welnevo.xmartplace.ui.screen.mgm.IxleLiaViewModel
import app.scan.PaymentMethodResultHolder
import app.usecase.NoOpStrategy
import com.welnevo.xmartplace.new_architecture.features.vouchers.presentation.viewmodel.VoucherListViewModel
import app.flow.emitter.PfmHolder
import service.ServiceHolder
import app.measurement.AppLogger
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexViewModel
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.viewmodel.AddIxleLiaViewModel
import app.transactions.ChargeStartUseCase
import app.transactions.GetMbwayStatusUseCase
import com.welnevo.xmartplace.ui.screen.fichashared.RechargePointViewModel
import app.milestones.detail.ContentBinding
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.RegisterViewModel
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.viewmodel.TaldeTroCollaboratorViewModel
import com.welnevo.xmartplace.ui.screen.loyalty.alliance.AlliancesViewModel
import app.util.delegate.DelegatingHandler
import com.welnevo.xmartplace.ui.screen.valoracion.TransactionViewModel
import com.welnevo.xmartplace.ui.screen.valoracion.ValorationViewModel

/**
 * The three constructor values are vals and are never reassigned, so one instance always takes the
 * same branch of get() and always builds the same view model type; a second type needs a second
 * instance with another id.
 */
class ViewModelSwitchProvider(
    val singletonComponent: SingletonComponent,
    val viewModelComponent: ViewModelComponent,
    val viewModelId: Int,
) : Provider<Any> {

    /**
     * The result is typed Any, so the concrete view model type reaches the caller only through a
     * cast on its side, and nothing here checks that the id matches what the caller expects.
     */
    override fun get(): Any {
        // Ids run from 0 to 56 with no gaps; an id outside that range reaches the else branch and
        // throws AssertionError carrying the id, so adding a view model means adding a branch here
        // and using the next free id where the id is assigned.
        return when (viewModelId) {
            // RateRepository takes the diesel service first and the charge point service second.
            // Both come from get() on their providers at each call, so whether they are shared
            // instances depends on those providers' scope.
            0 -> AddCommentViewModel(
                RateRepository(
                    viewModelComponent.singletonComponent.dieselServiceProvider.get(),
                    viewModelComponent.singletonComponent.chargePointServiceProvider.get(),
                )
            )
            // The pay methods repository is reached through the static SingletonComponent
            // function, with the view-model component's singleton component passed in. Branches 3,
            // 24, 40 and 43 resolve it the same way.
            1 -> AddMBWayMethodViewModel(LoadUseCase(SingletonComponent.payMethodsRepository(viewModelComponent.singletonComponent)))
            // PfmHolder is nested three deep around the API service. Only the outermost layer
            // takes a second argument, the byte 0, and the view model sees only that outer layer.
            2 -> AddIxleLiaViewModel(
                PfmHolder(
                    PfmHolder(PfmHolder(viewModelComponent.singletonComponent.ixleLiaApiServiceProvider.get())),
                    0.toByte(),
                )
            )
            // Uses the same repository as branch 1, but wrapped in SyncUseCase rather than
            // LoadUseCase.
            3 -> AddSibsCardWebViewViewModel(SyncUseCase(SingletonComponent.payMethodsRepository(viewModelComponent.singletonComponent)))
            4 -> {
                // loyaltyCardRepository is an instance method on the component, while the last two
                // repositories come from static ViewModelComponent functions that take the
                // component as an argument. Branches 7 and 39 end with the same three repositories
                // in the same order.
                AlliancesViewModel(
                    viewModelComponent.loyaltyCardRepository(),
                    LoyaltyServiceHolder(viewModelComponent.singletonComponent.loyaltyCardServiceProvider.get()),
                    LoyaltyCardUseCase(viewModelComponent.singletonComponent.loyaltyCardServiceProvider.get(), 2),
                    ViewModelComponent.cardManagementRepository(viewModelComponent),
                    ViewModelComponent.analyticsRepository(viewModelComponent),
                )
            }
            // Two holders over the partner service that differ only in their second argument, 1
            // first and then 0. Swapping them swaps which holder each CarruselViewModel parameter
            // receives.
            5 -> CarruselViewModel(
                PartnerServiceHolder(viewModelComponent.singletonComponent.partnerServiceProvider.get(), 1),
                PartnerServiceHolder(viewModelComponent.singletonComponent.partnerServiceProvider.get(), 0),
            )
            6 -> {
                // The alliance cards' use case goes to the view model; the two below are built only
                // for any side effects of their construction, and removing them can change what
                // happens before the view model exists.
                val cardsUseCase = viewModelComponent.loyaltyCardRepository()
                LoyaltyServiceHolder(viewModelComponent.singletonComponent.loyaltyCardServiceProvider.get())
                StationsRepository(5)
                // Called before PellaRiaAlliancesViewModel is constructed, so preferences
                // are initialized by the time its constructor runs; keep this order.
                AppPreferences.instance.initialize()
                // cardsUseCase was resolved before the preferences call, but the view model itself
                // is constructed only after that call, as the comment above requires.
                val viewModel = PellaRiaAlliancesViewModel(cardsUseCase)
                MutableLiveData<Any>()
                MutableLiveData<Any>()
                // A block's last expression is its value, so get() returns this view model and not
                // any object created after it.
                viewModel
            }
            7 -> {
                // StationsRepository(5) is called twice, so the view model receives two separate
                // objects and not one shared one.
                PellaRiaViewModel(
                    StationsRepository(5),
                    StationsRepository(5),
                    viewModelComponent.loyaltyCardRepository(),
                    ViewModelComponent.cardManagementRepository(viewModelComponent),
                    ViewModelComponent.analyticsRepository(viewModelComponent),
                )
            }
            8 -> {
                // The speed-charge use case and the environment config are built from constant
                // arguments and take no service. The charge point repository is the only
                // dependency supplied by the component, as in branches 10 and 23.
                ChargeFilterViewModel(
                    GetAllSpeedChargeUseCase(27),
                    EnvironmentConfig(27),
                    ViewModelComponent.chargePointRepository(viewModelComponent),
                )
            }
            // Builds the use case over the charge point service with 1; branch 29 builds the same
            // class with 0.
            9 -> ChargePointDetailViewModel(
                GetChargePointByChargerIdUseCase(viewModelComponent.singletonComponent.chargePointServiceProvider.get(), 1),
            )
            10 -> {
                // Takes only the charge point repository; branches 8 and 23 take that same
                // repository alongside other dependencies.
                ChargePointViewModel(
                    ViewModelComponent.chargePointRepository(viewModelComponent),
                )
            }
            // Both use cases wrap the partner repository and differ only in their second argument,
            // 0 then 1. The repository is resolved separately for each of them.
            11 -> TaldeTroCollaboratorDetailViewModel(
                CollaboratorPromoUseCase(
                    SingletonComponent.partnerRepository(viewModelComponent.singletonComponent),
                    0,
                ),
                CollaboratorPromoUseCase(
                    SingletonComponent.partnerRepository(viewModelComponent.singletonComponent),
                    1,
                ),
            )
            12 -> {
                // Here both classes wrap the partner repository. Elsewhere in get() the same class
                // names wrap the milestones service, the register service, the voucher repository
                // or a nested milestones use case, so what they hold differs from branch to
                // branch.
                TaldeTroCollaboratorViewModel(
                    FilterChargePointsUseCase(SingletonComponent.partnerRepository(viewModelComponent.singletonComponent)),
                    PaymentMethodResultHolder(SingletonComponent.partnerRepository(viewModelComponent.singletonComponent)),
                )
            }
            // Three wrappers over one loyalty service: variant 1, variant 0 and a holder. Their
            // order follows the TaldeTroViewModel constructor.
            13 -> TaldeTroViewModel(
                LoyaltyServiceUseCase(viewModelComponent.singletonComponent.loyaltyServiceProvider.get(), 1),
                LoyaltyServiceUseCase(viewModelComponent.singletonComponent.loyaltyServiceProvider.get(), 0),
                LoyaltyServiceHolder(viewModelComponent.singletonComponent.loyaltyServiceProvider.get()),
            )
            // savedStateHandle is read from viewModelComponent, as in branches 21 and 40 to 45.
            // PfmHolder wraps the profile repository here rather than an API service.
            14 -> CollaboratorPromoDetailQrViewModel(
                viewModelComponent.savedStateHandle,
                PfmHolder(SingletonComponent.profileRepository(viewModelComponent.singletonComponent)),
            )
            // Builds the holder over the transaction service with 0; RfidUnlockViewModel in branch
            // 36 gets the form with 1.
            15 -> ConsumoViewModel(
                PaymentSessionHolder(viewModelComponent.singletonComponent.transactionServiceProvider.get(), 0),
            )
            16 -> {
                // The analytics repository is the only dependency; it is resolved through the same
                // static function as the other analytics arguments in get().
                ConsumptionAnalyticsViewModel(ViewModelComponent.analyticsRepository(viewModelComponent))
            }
            // The last argument is nested: GetMilestonesUseCase wraps FilterChargePointsUseCase,
            // which wraps GetMilestonesUseCase over the settings API service, with the byte 0 at
            // each of the two outer levels.
            17 -> HomeViewModel(
                LoyaltyServiceUseCase(viewModelComponent.singletonComponent.loyaltyServiceProvider.get(), 1),
                LoyaltyTransactionsLoader(viewModelComponent.singletonComponent.savingServiceProvider.get(), 1),
                StationCacheState(),
                GetMilestonesUseCase(
                    FilterChargePointsUseCase(
                        GetMilestonesUseCase(viewModelComponent.singletonComponent.settingsApiServiceProvider.get()),
                        0.toByte(),
                    ),
                    0.toByte(),
                )
            )
            // Builds the loader over the saving service with 0, the same form as branches 26 and
            // 38; HomeViewModel in branch 17 gets the form with 1.
            18 -> LoyaltyMovementsViewModel(
                LoyaltyTransactionsLoader(viewModelComponent.singletonComponent.savingServiceProvider.get(), 0),
            )
            // The loyalty use case here takes only the loyalty service, with no second argument.
            19 -> LoyaltyNewViewModel(
                LoyaltyUseCase(viewModelComponent.singletonComponent.loyaltyServiceProvider.get()),
            )

            // Constructed with no arguments, like branches 34 and 54.
            20 -> MActivityViewModel()
            21 -> {
                // Passes the same loyalty use case form, with 1, that HomeViewModel and the first
                // TaldeTroViewModel argument receive.
                MilestoneDetailViewModel(
                    viewModelComponent.savedStateHandle,
                    ViewModelComponent.analyticsRepository(viewModelComponent),
                    LoyaltyServiceUseCase(viewModelComponent.singletonComponent.loyaltyServiceProvider.get(), 1),
                )
            }

            // The navigator is read from this provider's own singletonComponent field and not
            // through viewModelComponent. Every branch that passes composeNavigatorProvider,
            // namely 22 and 40 to 46, does the same, so changes to the two component references
            // affect the navigator and the services separately.
            22 -> MilestonesListViewModel(
                GetMilestonesUseCase(
                    PaymentMethodResultHolder(
                        PaymentMethodResultHolder(viewModelComponent.singletonComponent.milestonesApiServiceProvider.get()),
                        0.toByte(),
                    ),
                    0.toByte(),
                ),
                ViewModelComponent.analyticsRepository(viewModelComponent),
                singletonComponent.composeNavigatorProvider.get()
            )
            23 -> {
                // Three handlers over the api repository come first, then two objects built from
                // the constant 17 inside run blocks, then the charge point repository. Each run
                // block yields its last expression.
                GalneBexViewModel(
                    DispatchHandler(SingletonComponent.apiRepository(viewModelComponent.singletonComponent)),
                    ApiCallback(SingletonComponent.apiRepository(viewModelComponent.singletonComponent), 0.toByte()),
                    MultiRoleHandler(SingletonComponent.apiRepository(viewModelComponent.singletonComponent)),
                    // The repository is still resolved although these use cases do not take it
                    run {
                        SingletonComponent.apiRepository(viewModelComponent.singletonComponent)
                        AppLogger(17)
                    },
                    run {
                        SingletonComponent.apiRepository(viewModelComponent.singletonComponent)
                        GetRelatedActiveByCardUseCase(17)
                    },
                    ViewModelComponent.chargePointRepository(viewModelComponent),
                )
            }
            // Four use cases over the pay methods repository, in the order of the
            // PaymentMethodsViewModel constructor.
            24 -> {
                // payMethodsRepository is resolved once per use case, so whether the four use
                // cases share one repository instance depends on that function.
                PaymentMethodsViewModel(
                    SaveUseCase(SingletonComponent.payMethodsRepository(viewModelComponent.singletonComponent)),
                    DeleteUseCase(SingletonComponent.payMethodsRepository(viewModelComponent.singletonComponent)),
                    MbwayStatusUseCase(SingletonComponent.payMethodsRepository(viewModelComponent.singletonComponent)),
                    UpdateUseCase(SingletonComponent.payMethodsRepository(viewModelComponent.singletonComponent)),
                )
            }
            // Two holders over the profile repository, 0 then 1; branches 48 and 56 pass only the
            // form with 1.
            25 -> ProfileViewModel(
                ProfileRepositoryHolder(SingletonComponent.profileRepository(viewModelComponent.singletonComponent), 0),
                ProfileRepositoryHolder(SingletonComponent.profileRepository(viewModelComponent.singletonComponent), 1),
            )
            26 -> {
                // MgmServiceFactory.create is called once for each holder, so each
                // MgmServiceHolder wraps the result of its own call. The dispatcher provider is
                // passed as it is, without get(), unlike the service providers elsewhere.
                IxleLiaViewModel(
                    MgmServiceHolder(
                        MgmServiceFactory.create(viewModelComponent.singletonComponent.dispatcherProvider),
                        1,
                    ),
                    MgmServiceHolder(
                        MgmServiceFactory.create(viewModelComponent.singletonComponent.dispatcherProvider),
                        0,
                    ),
                    LoyaltyTransactionsLoader(viewModelComponent.singletonComponent.savingServiceProvider.get(), 0),
                )
            }
            // The promotions API service is fetched and wrapped in a single use case.
            27 -> PromotionsViewModel(
                GetPromotionsUseCase(viewModelComponent.singletonComponent.promotionsApiServiceProvider.get()),
            )
            28 -> {
                // The loyalty card service provider is asked twice and the transaction service
                // provider twice. StationCacheState takes its two-argument form here: the card
                // service plus a holder over the loyalty service.
                QrViewModel(
                    LoyaltyCardServiceHolder(viewModelComponent.singletonComponent.loyaltyCardServiceProvider.get()),
                    StationCacheState(
                        viewModelComponent.singletonComponent.loyaltyCardServiceProvider.get(),
                        LoyaltyServiceHolder(viewModelComponent.singletonComponent.loyaltyServiceProvider.get()),
                    ),
                    CashierQrRepository(viewModelComponent.singletonComponent.transactionServiceProvider.get()),
                    CashierRepository(viewModelComponent.singletonComponent.transactionServiceProvider.get()),
                )
            }
            29 -> {
                // Three dependencies take services from their providers, and the fourth wraps the
                // subscriptions repository from viewModelComponent. ApiCallback takes only the
                // repository here and in branch 46, but also the byte 0 in branch 23.
                RechargePointViewModel(
                    ChargeStartUseCase(viewModelComponent.singletonComponent.transactionServiceProvider.get()),
                    GetChargePointByChargerIdUseCase(viewModelComponent.singletonComponent.chargePointServiceProvider.get(), 0),
                    GetMbwayStatusUseCase(viewModelComponent.singletonComponent.transactionServiceProvider.get()),
                    ApiCallback(viewModelComponent.subscriptionsRepository())
                )
            }
            30 -> {
                // The register API service is wrapped twice in PaymentMethodResultHolder and then
                // in ContentBinding; branch 55 passes the same service to its use case without any
                // wrapper.
                RegisterViewModel(
                    ContentBinding(
                        PaymentMethodResultHolder(
                            PaymentMethodResultHolder(viewModelComponent.singletonComponent.registerApiServiceProvider.get())
                        )
                    )
                )
            }
            // RepositoryHolderAlt and RepositoryHolder over the same rfid repository (the holders
            // take the repository alone).
            31 -> RfidActivationViewModel(
                RepositoryHolderAlt(SingletonComponent.rfidRepository(viewModelComponent.singletonComponent)),
                RepositoryHolder(SingletonComponent.rfidRepository(viewModelComponent.singletonComponent)),
            )
            // The rfid repository is reached through the same static function as in branches 31,
            // 33 and 35, here wrapped in a use case that takes it alone.
            32 -> RfidListViewModel(
                GetAllRfidCardsUseCase(SingletonComponent.rfidRepository(viewModelComponent.singletonComponent)),
            )
            // Takes only the RepositoryHolderAlt form, whereas branch 31 takes both holders and
            // branch 35 takes only RepositoryHolder.
            33 -> RfidOperationsViewModel(
                RepositoryHolderAlt(SingletonComponent.rfidRepository(viewModelComponent.singletonComponent)),
            )
            34 -> RfidRequestCardRecipientViewModel()
            35 -> {
                // Evaluating the companion object reference initializes it before the constructor
                // below runs. The value is discarded, so the block still returns the view model.
                RfidRequestCardViewModel.Companion
                RfidRequestCardViewModel(
                    RepositoryHolder(SingletonComponent.rfidRepository(viewModelComponent.singletonComponent)),
                )
            }
            // Both dependencies wrap the transaction service. Elsewhere LoyaltyServiceHolder wraps
            // the loyalty card or loyalty service, so its argument differs from branch to branch.
            36 -> RfidUnlockViewModel(
                PaymentSessionHolder(viewModelComponent.singletonComponent.transactionServiceProvider.get(), 1),
                LoyaltyServiceHolder(viewModelComponent.singletonComponent.transactionServiceProvider.get()),
            )
            // Builds the loyalty use case with 2; every other branch uses it with 1 or 0.
            37 -> SoltaRenViewModel(
                LoyaltyServiceUseCase(viewModelComponent.singletonComponent.loyaltyServiceProvider.get(), 2),
            )
            // Each argument is a numbered form of a class used elsewhere: the loader with 0, the
            // card use case with 1 (branch 4 uses 2) and the loyalty use case with 0.
            38 -> SavingMovementsViewModel(
                LoyaltyTransactionsLoader(viewModelComponent.singletonComponent.savingServiceProvider.get(), 0),
                LoyaltyCardUseCase(viewModelComponent.singletonComponent.loyaltyCardServiceProvider.get(), 1),
                LoyaltyServiceUseCase(viewModelComponent.singletonComponent.loyaltyServiceProvider.get(), 0),
            )
            // Seven dependencies share evteRoRepository; the argument order must match the
            // EvteRoViewModel constructor because several parameters may share a type.
            39 -> {
                // Each use case and handler resolves evteRoRepository through its own call. The
                // last three arguments come from the view-model component, as in branches 4 and 7.
                EvteRoViewModel(
                    AccountUseCase(SingletonComponent.evteRoRepository(viewModelComponent.singletonComponent)),
                    DispatchHandler(SingletonComponent.evteRoRepository(viewModelComponent.singletonComponent)),
                    PaymentUseCase(SingletonComponent.evteRoRepository(viewModelComponent.singletonComponent)),
                    ChargeUseCase(SingletonComponent.evteRoRepository(viewModelComponent.singletonComponent)),
                    // The repository is still resolved although this use case does not take it
                    run {
                        SingletonComponent.evteRoRepository(viewModelComponent.singletonComponent)
                        GetRelatedActiveByCardUseCase(11)
                    },
                    CardUseCase(SingletonComponent.evteRoRepository(viewModelComponent.singletonComponent)),
                    MultiRoleHandler(SingletonComponent.evteRoRepository(viewModelComponent.singletonComponent)),
                    viewModelComponent.loyaltyCardRepository(),
                    ViewModelComponent.cardManagementRepository(viewModelComponent),
                    ViewModelComponent.analyticsRepository(viewModelComponent),
                )
            }
            // DispatchHandler takes the pay methods repository and the byte 0, and
            // MultiRoleHandler wraps the subscriptions repository. In branches 23 and 39 both
            // handlers take a repository alone.
            40 -> SubscriptionAddPayMethodViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.composeNavigatorProvider.get(),
                DispatchHandler(SingletonComponent.payMethodsRepository(viewModelComponent.singletonComponent), 0.toByte()),
                MultiRoleHandler(viewModelComponent.subscriptionsRepository()),
            )
            // Needs only the saved state and the navigator, the same pair as branch 44.
            41 -> SubscriptionCancelConfirmViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.composeNavigatorProvider.get(),
            )
            // Wraps the subscriptions repository in DispatchHandler with the byte 0, while branch
            // 43 uses the same handler form over the pay methods repository.
            42 -> SubscriptionCancelViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.composeNavigatorProvider.get(),
                DispatchHandler(viewModelComponent.subscriptionsRepository(), 0.toByte()),
            )
            43 -> {
                // Keeping the handler in a local does not make it shared: it is still a new object
                // on each call. It wraps the pay methods repository, not the subscriptions
                // repository that the neighbouring subscription branches use.
                val payMethodsHandler = DispatchHandler(
                    SingletonComponent.payMethodsRepository(viewModelComponent.singletonComponent),
                    0.toByte(),
                )
                SubscriptionDetailViewModel(
                    viewModelComponent.savedStateHandle,
                    singletonComponent.composeNavigatorProvider.get(),
                    payMethodsHandler,
                )
            }
            // Like branch 44's pair in 41, it needs only the saved state and the navigator.
            44 -> SubscriptionFinishViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.composeNavigatorProvider.get(),
            )
            // Wraps the subscriptions repository in MultiRoleHandler, the same form as in branch
            // 40.
            45 -> SubscriptionPayViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.composeNavigatorProvider.get(),
                MultiRoleHandler(viewModelComponent.subscriptionsRepository()),
            )
            // ApiCallback takes the subscriptions repository alone, as in branch 29.
            46 -> SubscriptionsListViewModel(
                ApiCallback(viewModelComponent.subscriptionsRepository()),
                singletonComponent.composeNavigatorProvider.get(),
            )
            // The support API service is wrapped in ServiceHolder, then PfmHolder, then
            // ServiceHolder again; the view model sees only the outermost layer.
            47 -> SupportViewModel(
                ServiceHolder(PfmHolder(ServiceHolder(viewModelComponent.singletonComponent.supportApiServiceProvider.get()))),
            )
            48 -> {
                // Builds eight arguments. StationsRepository(5) is called five times, giving five
                // separate objects, the profile service is fetched twice, and the seventh argument
                // wraps the application Context. Branch 56 builds the same argument list for a
                // class of the same name in another package.
                TermsV2ViewModel(
                    TermsUseCase(viewModelComponent.singletonComponent.profileServiceProvider.get()),
                    LoyaltyServiceHolder(
                        StationsRepository(5),
                        viewModelComponent.singletonComponent.profileServiceProvider.get(),
                    ),
                    TermsUseCase(StationsRepository(5)),
                    StationsRepository(5),
                    StationsRepository(5),
                    ProfileRepositoryHolder(SingletonComponent.profileRepository(viewModelComponent.singletonComponent), 1),
                    dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.application).let { context ->
                        Preconditions.checkNotNull(context)
                        // Preconditions.checkNotNull from Dagger throws NullPointerException on
                        // null and otherwise does nothing, so TermsUseCase is only reached with a
                        // non-null Context.
                        TermsUseCase(context)
                    },
                    StationsRepository(5),
                )
            }
            // The transaction API service is wrapped in PfmHolder and then twice in
            // DelegatingHandler.
            49 -> TransactionViewModel(
                DelegatingHandler(DelegatingHandler(PfmHolder(viewModelComponent.singletonComponent.transactionApiServiceProvider.get()))),
            )
            50 -> {
                // The view model takes no arguments; its use cases are still resolved
                VoucherUseCase(viewModelComponent.singletonComponent.voucherServiceProvider.get(), 0)
                VoucherUseCase(viewModelComponent.singletonComponent.voucherServiceProvider.get(), 1)
                VoucherUseCase(viewModelComponent.singletonComponent.voucherServiceProvider.get(), 2)
                // The view model is constructed only after the three voucher use cases. The block
                // ends with viewModel, so that is the value returned.
                val viewModel = ValorationViewModel()
                MutableLiveData<Any>()
                MutableLiveData<Any>()
                MutableLiveData<Any>()
                MutableLiveData<Any>()
                MutableLiveData<Any>()
                viewModel
            }
            // The first argument wraps the voucher repository with the byte 0. The second and
            // third are built from the constant 22 inside run blocks, each yielding its last
            // expression.
            51 -> VoucherListViewModel(
                PaymentMethodResultHolder(SingletonComponent.voucherRepository(viewModelComponent.singletonComponent), 0.toByte()),
                // The repository is still resolved although these use cases do not take it
                run {
                    SingletonComponent.voucherRepository(viewModelComponent.singletonComponent)
                    GetAllSpeedChargeUseCase(22)
                },
                run {
                    SingletonComponent.voucherRepository(viewModelComponent.singletonComponent)
                    NoOpStrategy(22)
                },
            )
            // Wraps the voucher repository in FilterChargePointsUseCase, which is the view model's
            // only dependency.
            52 -> VouchersToProcessViewModel(
                FilterChargePointsUseCase(SingletonComponent.voucherRepository(viewModelComponent.singletonComponent)),
            )
            53 -> {
                // The same three voucher use case forms that branch 50 builds before its view
                // model, here passed to the constructor in the order 0, 1, 2.
                VouchersViewModel(
                    VoucherUseCase(viewModelComponent.singletonComponent.voucherServiceProvider.get(), 0),
                    VoucherUseCase(viewModelComponent.singletonComponent.voucherServiceProvider.get(), 1),
                    VoucherUseCase(viewModelComponent.singletonComponent.voucherServiceProvider.get(), 2),
                )
            }
            54 -> {
                // Constructed with no arguments and with no resolution work before it.
                WSAuthViewModel()
            }
            // The older sign-up form's view model, on the register form's service.
            55 -> com.welnevo.xmartplace.ui.screen.registerloyaltynew.appregisternew.AppRegisterViewModel(
                domain.RegisterV2UserUseCase(viewModelComponent.singletonComponent.registerApiServiceProvider.get()),
            )
            // The older terms view model: the same use cases as the register TermsV2ViewModel (48).
            56 -> com.welnevo.xmartplace.ui.screen.registerloyaltynew.termsnew.TermsV2ViewModel(
                TermsUseCase(viewModelComponent.singletonComponent.profileServiceProvider.get()),
                LoyaltyServiceHolder(StationsRepository(5), viewModelComponent.singletonComponent.profileServiceProvider.get()),
                TermsUseCase(StationsRepository(5)),
                StationsRepository(5),
                StationsRepository(5),
                ProfileRepositoryHolder(SingletonComponent.profileRepository(viewModelComponent.singletonComponent), 1),
                TermsUseCase(Preconditions.checkNotNull(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.application))),
                StationsRepository(5),
            )
            else -> throw AssertionError(viewModelId)
        }
    }
}
