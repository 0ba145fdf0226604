package app.payment.methods;

import Jd.p_2;
import Od.a_2;
import Qd.i_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that pushes one call onto the owning view model's event stream each time it runs.
 */
public final class EventCollector extends i_2 implements Function2 {
    public final EventViewModel viewModel;

    public EventCollector(EventViewModel eventViewModel, a_2 continuation) {
        super(2, continuation);
        this.viewModel = eventViewModel;
    }

    @Override
    public final a_2 create(Object value, a_2 completion) {
        // Each run gets a fresh instance bound to the same view model and the new continuation.
        return new EventCollector(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((EventCollector) create(value, (a_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, so the body runs only on a normal
        // start.
        p_2.b(result);
        this.viewModel.events.a();
        return Unit.INSTANCE;
    }
}
