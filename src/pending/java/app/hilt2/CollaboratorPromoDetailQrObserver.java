/*
 * Coroutine block that, when launched on a LaunchScope, subscribes a
 * CollaboratorPromoDetailQrFragment to its view model. invokeSuspend passes the fragment and its
 * view model to ProfileEventBinder twice, once for state and once for events. Each subscription
 * gets a FragmentCallbackDispatcher that routes values to the fragment's onStateChanged or
 * onEventFired method. The block finishes without suspending.
 */
package app.hilt2;

import core.ResultUtils;

import coroutine.SuspendFunctionBase;

import com.welnevo.xmartplace.new_architecture.features.collaboratorpromo.presentation.CollaboratorPromoDetailQrFragment;
import com.welnevo.xmartplace.new_architecture.features.collaboratorpromo.presentation.CollaboratorPromoDetailQrViewModel;

import scope.LaunchScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.dispatch.FragmentCallbackDispatcher;

import app.network.ProfileEventBinder;

import continuation.Continuation2;
import intrinsics.SuspendState;

public final class CollaboratorPromoDetailQrObserver extends SuspendFunctionBase implements Function2 {

    public final CollaboratorPromoDetailQrFragment fragment;

    /**
     * The fragment held here is reused by every instance that create makes.
     */
    public CollaboratorPromoDetailQrObserver(CollaboratorPromoDetailQrFragment collaboratorPromoDetailQrFragment, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = collaboratorPromoDetailQrFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // The scope argument is not kept; only the fragment and the new continuation go into the
        // new instance.
        return new CollaboratorPromoDetailQrObserver(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((CollaboratorPromoDetailQrObserver) create((LaunchScope) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows a failure result before any subscription is set up.
        ResultUtils.throwOnFailure(obj);
        CollaboratorPromoDetailQrFragment collaboratorPromoDetailQrFragment = this.fragment;
        // The name and JVM signature strings identify the fragment method, onStateChanged taking
        // the state type, that receives each state.
        ProfileEventBinder.observeState(collaboratorPromoDetailQrFragment, (CollaboratorPromoDetailQrViewModel) collaboratorPromoDetailQrFragment.viewModel.getValue(), new FragmentCallbackDispatcher(1, this.fragment, CollaboratorPromoDetailQrFragment.class, "onStateChanged", "onStateChanged(Lcom/welnevo/xmartplace/new_architecture/features/collaboratorpromo/presentation/CollaboratorPromoDetailQrState;)V", 0, 6));
        // Event subscription: the dispatcher names onEventFired with its JVM signature, so each
        // event reaches that fragment method.
        ProfileEventBinder.observeEvents(collaboratorPromoDetailQrFragment, (CollaboratorPromoDetailQrViewModel) collaboratorPromoDetailQrFragment.viewModel.getValue(), new FragmentCallbackDispatcher(1, this.fragment, CollaboratorPromoDetailQrFragment.class, "onEventFired", "onEventFired(Lcom/welnevo/xmartplace/new_architecture/features/collaboratorpromo/presentation/CollaboratorPromoDetailQrEvent;)V", 0, 7));
        return Unit.INSTANCE;
    }
}
