/*
 * invoke ignores its first two arguments and uses the third as the continuation of a fresh copy
 * with the same owner, message and kind, then runs that copy at once; the body never suspends.
 * Kind 0 writes the message into one slot of the screen state with a compare-and-set loop, and the
 * other kind assigns it to the owner's pending input.
 */
package evtero;

import androidx.lifecycle.ViewModel;

import com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel;
import com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

/**
 * Suspend block of arity 3 that stores a message on one of two view models; kind 0 targets
 * EvteRoViewModel, any other kind targets PellaRiaViewModel.
 */
public final class PaymentErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final int kind;
    /**
     * Declared as ViewModel; invoke and invokeSuspend cast it by kind, so an owner of the other
     * type fails with ClassCastException.
     */
    public final ViewModel owner;
    public final String message;

    public PaymentErrorHandler(ViewModel owner, String message, Continuation continuation2, int i) {
        super(3, continuation2);
        this.kind = i;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0:
                // A new instance runs instead of this one, so repeated calls do not share this
                // object's continuation.
                return new PaymentErrorHandler((EvteRoViewModel) owner, this.message, (Continuation) p3, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new PaymentErrorHandler((PellaRiaViewModel) owner, this.message, (Continuation) p3, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewModel owner = this.owner;
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow mutableStateFlow2 = ((EvteRoViewModel) owner).state;
                String str = this.message;
                // Retry until the state update is applied atomically
                while (true) {
                    Object value = mutableStateFlow2.getValue();
                    EvteRoState evteRoState = (EvteRoState) value;
                    // 16383 is 32767 with only bit 14 cleared, the last of the 15 slots, so that
                    // slot takes the message and the others keep their values.
                    EvteRoState copy = EvteRoState.copy(evteRoState, null, null, null, null, false, null, null, null, str, 16383);
                    if (mutableStateFlow2.compareAndSet(value, copy)) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((PellaRiaViewModel) owner).getPendingInput().setValue(this.message);
                return Unit.INSTANCE;
        }
    }
}
