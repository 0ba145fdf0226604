/*
 * Three-argument coroutine body that updates one of four holders, chosen by caseIndex, with the
 * holder kept in some. invoke makes a fresh instance bound to the given continuation with the same
 * index and runs its invokeSuspend at once with Unit; the collector and throwable are left unread.
 * Each branch rethrows a failed result through ResultKt.throwOnFailure before touching state,
 * never suspends, and returns Unit.
 */
package app.charger;

import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexViewModel;
import com.welnevo.xmartplace.ui.screen.newhome.HomeViewModel;
import com.welnevo.xmartplace.ui.screen.valoracion.TransactionViewModel;

import androidx.lifecycle.MutableLiveData;
import app.cache.ComposeNavigator;
import errors.UnknownError;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;

import kotlin.Unit;

public final class ViewModelUpdateFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Index 0 expects a GalneBexViewModel in some, 1 a TransactionViewModel, 2 a ComposeNavigator,
     * and any other value a HomeViewModel. A mismatch throws ClassCastException at the cast.
     */
    public final int caseIndex;
    public final Object some;

    public ViewModelUpdateFunction(Object some, Continuation continuation, int caseIndex) {
        super(3, continuation);
        this.caseIndex = caseIndex;
        this.some = some;
    }

    @Override
    public final Object invoke(Object suspendFunction2, Object throwable, Object continuation) {
        final int i = caseIndex;
        final FlowCollector c = (FlowCollector) suspendFunction2;
        final Throwable t = (Throwable) throwable;
        Continuation continuation2 = (Continuation) continuation;
        switch (i) {
            case 0:
                // Each call runs on a new instance bound to continuation2, so this object itself
                // is never run.
                ViewModelUpdateFunction galneBexViewModelUpdateFunction = new ViewModelUpdateFunction((GalneBexViewModel) some, continuation2, 0);
                return galneBexViewModelUpdateFunction.invokeSuspend(Unit.INSTANCE);
            case 1:
                ViewModelUpdateFunction transactionViewModelUpdateFunction = new ViewModelUpdateFunction((TransactionViewModel) some, continuation2, 1);
                return transactionViewModelUpdateFunction.invokeSuspend(Unit.INSTANCE);
            case 2:
                ViewModelUpdateFunction viewModelUpdateLambda2 = new ViewModelUpdateFunction((ComposeNavigator) some, continuation2, 2);
                return viewModelUpdateLambda2.invokeSuspend(Unit.INSTANCE);
            default:
                ViewModelUpdateFunction viewModelUpdateLambda3 = new ViewModelUpdateFunction((HomeViewModel) some, continuation2, 3);
                return viewModelUpdateLambda3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj = some;
        CoroutineSingletons coroutineSuspended;
        switch (caseIndex) {
            case 0:
                coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                MutableStateFlow stateFlow = ((GalneBexViewModel) obj).state;
                Object value;
                GalneBexState newState;
                // Retry until the new state is set atomically
                do {
                    // compareAndSet succeeds only if the flow still holds the value read here. If
                    // another writer changed it in the meantime, the copy is rebuilt from the
                    // newer state, so that writer's update is kept.
                    value = stateFlow.getValue();
                    GalneBexState galneBexState = (GalneBexState) value;
                    newState = GalneBexState.copy$default(galneBexState, false, null, null, null, null, 254);
                } while (!stateFlow.compareAndSet(value, newState));
                return Unit.INSTANCE;
            // Posts a new UnknownError to the invoice LiveData. postValue hands the value to the
            // main thread, so this branch may run on any thread.
            case 1:
                coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ((MutableLiveData) ((TransactionViewModel) obj).getInvoiceLiveData()).postValue(new UnknownError(""));
                return Unit.INSTANCE;
            // Sets the navigator's destinations to null directly with setValue.
            case 2:
                coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ((ComposeNavigator) obj).getDestinations().setValue(null);
                return Unit.INSTANCE;
            // Any other index posts null to the home view model's info LiveData, again through
            // postValue.
            default:
                coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ((HomeViewModel) obj).getMutableInfoLiveData().postValue(null);
                return Unit.INSTANCE;
        }
    }
}
