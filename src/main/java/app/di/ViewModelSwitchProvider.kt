package app.di

import javax.inject.Provider
import app.cashier.StationsRepository
import dagger.internal.Preconditions as ProvisionChecks
import app.flow.emitter.ProfileRepositoryHolder
import app.promo.flow.LoyaltyServiceHolder
import app.terms2.TermsUseCase
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.TermsV2ViewModel
import app.bridge.MultiRoleHandler
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.pay.SubscriptionPayViewModel
import app.handler.DispatchHandler
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.finish.SubscriptionFinishViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionCancel.confirm.SubscriptionCancelConfirmViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionCancel.SubscriptionCancelViewModel
import com.welnevo.xmartplace.new_architecture.features.map.presentation.viewmodel.ChargePointViewModel
import com.welnevo.xmartplace.new_architecture.features.home.MActivityViewModel
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardRecipientViewModel
import com.welnevo.xmartplace.ui.screen.pellaria.auth.WSAuthViewModel

/**
 * Provider that builds one view model per instance, chosen by viewModelId; the id is fixed at
 * construction, so each get() call returns a new instance of the same type.
 */
class ViewModelSwitchProvider(
    val singletonComponent: SingletonComponent,
    val viewModelComponent: ViewModelComponent,
    val viewModelId: Int,
) : Provider<Any> {

    /**
     * Every call constructs a fresh object graph for the chosen id; nothing is cached here, so two
     * calls give two distinct view models and two sets of use cases.
     */
    override fun get(): Any {
        // Ids run from 0 to 54 with no gaps; an id outside that range reaches the else branch and
        // throws AssertionError carrying the id, so adding a view model means adding a branch here
        // and using the next free id where the id is assigned.
        return when (viewModelId) {
            10 -> {
                ChargePointViewModel(
                    ViewModelComponent.chargePointRepository(viewModelComponent),
                )
            }
            // MActivityViewModel needs no dependencies.
            20 -> MActivityViewModel()
            34 -> RfidRequestCardRecipientViewModel()
            41 -> SubscriptionCancelConfirmViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.composeNavigatorProvider.get(),
            )
            42 -> SubscriptionCancelViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.composeNavigatorProvider.get(),
                DispatchHandler(viewModelComponent.subscriptionsRepository(), 0.toByte()),
            )
            44 -> SubscriptionFinishViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.composeNavigatorProvider.get(),
            )
            45 -> SubscriptionPayViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.composeNavigatorProvider.get(),
                MultiRoleHandler(viewModelComponent.subscriptionsRepository()),
            )
            // StationsRepository(5) is built separately for each parameter, so none of these
            // instances are shared with one another.
            48 -> {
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
                        ProvisionChecks.checkNotNull(context)
                        TermsUseCase(context)
                    },
                    StationsRepository(5),
                )
            }
            // WSAuthViewModel needs no dependencies.
            54 -> {
                WSAuthViewModel()
            }
            else -> throw AssertionError(viewModelId)
        }
    }
}
