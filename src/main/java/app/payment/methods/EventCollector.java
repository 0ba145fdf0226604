/*
 * A coroutine block that onEach in EventViewModel runs for every event passing through eventFlow.
 * Each run clears the shared flow's replay cache, so a collector that starts later does not
 * receive that event again; the event value itself is not used.
 */
package app.payment.methods;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class EventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventViewModel viewModel;

    public EventCollector(EventViewModel eventViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = eventViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a fresh instance bound to the same view model, and the event value is
        // dropped.
        return new EventCollector(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((EventCollector) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resume; with no suspension point, the block finishes in
        // one call and returns Unit.
        ResultKt.throwOnFailure(result);
        this.viewModel.events.resetReplayCache();
        return Unit.INSTANCE;
    }
}
