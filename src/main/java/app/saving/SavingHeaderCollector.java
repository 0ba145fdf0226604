/*
 * Coroutine body that, when run, subscribes a handler to the fragment's savings LiveData and
 * finishes at once without suspending. create makes a fresh instance bound to the same fragment
 * for each launch, and invoke runs that instance's invokeSuspend with Unit.
 */
package app.saving;

import app.hilt.DispatchLambda;
import app.loyalty.FunctionObserver;

import com.welnevo.xmartplace.ui.screen.saving.SavingHeaderFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SavingHeaderCollector extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SavingHeaderFragment fragment;

    public SavingHeaderCollector(SavingHeaderFragment savingHeaderFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = savingHeaderFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SavingHeaderCollector(this.fragment, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SavingHeaderCollector) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, before any observer is added.
        ResultKt.throwOnFailure(obj);
        // Observing with the view lifecycle owner detaches the observer when the fragment's view
        // is destroyed; getViewLifecycleOwner requires the view to exist when this runs.
        this.fragment.getSavingsLiveData().observe(this.fragment.getViewLifecycleOwner(), new FunctionObserver(new DispatchLambda(this.fragment, 10)));
        return Unit.INSTANCE;
    }
}
