// Rest of app.di.ViewModelSwitchProvider (src/main/java/app/di/ViewModelSwitchProvider.kt): the branches of the view models that are not in the build yet, and their imports. These lines go back into that class as those classes come in.
import app.cashier.CashierQrRepository
import app.cashier.CashierRepository
import app.chargepoints.GetChargePointByChargerIdUseCase
import app.args.FilterChargePointsUseCase
import app.checks.ProvisionChecks
import app.measurement.AppLogger
import app.measurement.GetRelatedActiveByCardUseCase
import app.flow.DeleteUseCase
import app.flow.LoadUseCase
import app.flow.SaveUseCase
import app.flow.SyncUseCase
import app.flow.UpdateUseCase
import app.flow.emitter.PfmHolder
import app.flow.emitter.ProfileRepositoryHolder
import app.http.ApiCallback
import app.mgm.MgmServiceFactory
import app.milestones.detail.ContentBinding
import app.partner.vip.PartnerServiceHolder
import app.payments.AccountUseCase
import app.payments.CardUseCase
import app.payments.ChargeUseCase
import app.payments.PaymentUseCase
import app.promo.flow.LoyaltyCardServiceHolder
import app.promo.flow.LoyaltyCardUseCase
import app.promo.flow.LoyaltyServiceUseCase
import app.promo.flow.StationCacheState
import app.rating.RateRepository
import app.codes.MgmServiceHolder
import app.resultmap.RepositoryHolder
import app.resultmap.RepositoryHolderAlt
import app.scan.PaymentMethodResultHolder
import app.services.ServiceHolder
import app.terms2.LoyaltyUseCase
import app.terms2.TermsUseCase
import app.transactions.ChargeStartUseCase
import app.transactions.GetMbwayStatusUseCase
import speedcharge.GetAllSpeedChargeUseCase
import app.usecase.NoOpStrategy
import app.util.delegate.DelegatingHandler
import app.vouchers.VoucherUseCase
import loyalty.LoyaltyTransactionsLoader
import text.field.GetMilestonesUseCase
import writer.AppPreferences
import plugs.EnvironmentConfig
import usecase.GetPromotionsUseCase
import cards.GetAllRfidCardsUseCase
import app.flow.MbwayStatusUseCase
import com.welnevo.xmartplace.new_architecture.features.collaboratorpromo.presentation.CollaboratorPromoDetailQrViewModel
import com.welnevo.xmartplace.new_architecture.features.map.presentation.viewmodel.ChargeFilterViewModel
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexViewModel
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.viewmodel.AddIxleLiaViewModel
import com.welnevo.xmartplace.new_architecture.features.promotions.presentation.PromotionsViewModel
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.RegisterViewModel
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.TermsV2ViewModel
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidListViewModel
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidOperationsViewModel
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardViewModel
import com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.addPayMethod.SubscriptionAddPayMethodViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionsList.SubscriptionsListViewModel
import com.welnevo.xmartplace.new_architecture.features.support.presentation.viewmodel.SupportViewModel
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.viewmodel.TaldeTroCollaboratorViewModel
import com.welnevo.xmartplace.new_architecture.features.vouchers.presentation.viewmodel.VoucherListViewModel
import com.welnevo.xmartplace.new_architecture.features.vouchers.presentation.viewmodel.VouchersToProcessViewModel
import com.welnevo.xmartplace.ui.components.saldow_switch.SoltaRenViewModel
import com.welnevo.xmartplace.ui.presenters.detallechargepoint.ChargePointDetailViewModel
import com.welnevo.xmartplace.ui.screen.agregarcomentario.AddCommentViewModel
import com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaAlliancesViewModel
import com.welnevo.xmartplace.ui.screen.consumo.ConsumptionAnalyticsViewModel
import com.welnevo.xmartplace.ui.screen.fichashared.RechargePointViewModel
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroViewModel
import com.welnevo.xmartplace.ui.screen.loyalty.LoyaltyMovementsViewModel
import com.welnevo.xmartplace.ui.screen.loyalty.alliance.AlliancesViewModel
import com.welnevo.xmartplace.ui.screen.loyalty.qr.QrViewModel
import com.welnevo.xmartplace.ui.screen.mediospago.AddMBWayMethodViewModel
import com.welnevo.xmartplace.ui.screen.mediospago.AddSibsCardWebViewViewModel
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsViewModel
import com.welnevo.xmartplace.ui.screen.mgm.IxleLiaViewModel
import com.welnevo.xmartplace.ui.screen.newhome.HomeViewModel
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.LoyaltyNewViewModel
import com.welnevo.xmartplace.ui.screen.saving.SavingMovementsViewModel
import com.welnevo.xmartplace.ui.screen.shared.CarruselViewModel
import com.welnevo.xmartplace.ui.screen.valoracion.TransactionViewModel
import com.welnevo.xmartplace.ui.screen.voucher.VouchersViewModel
            14 -> CollaboratorPromoDetailQrViewModel(
                viewModelComponent.savedStateHandle,
                PfmHolder(SingletonComponent.profileRepository(viewModelComponent.singletonComponent)),
            )
            47 -> SupportViewModel(
                ServiceHolder(PfmHolder(ServiceHolder(viewModelComponent.singletonComponent.supportApiServiceProvider.get()))),
            )

