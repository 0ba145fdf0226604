package app.state4;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import n0.Z_2;

import app.animation2.ButtonItem;

/**
 * Coroutine body that writes the selected item's position in items into target.
 */
public final class SelectedIndexEffect extends SuspendLambda implements Function2 {
    public final MutableState selectedState;
    public final List items;
    public final Z_2 target;

    public SelectedIndexEffect(MutableState animationHolder, List actions, Z_2 progressState, Continuation $completion) {
        this.selectedState = animationHolder;
        this.items = actions;
        this.target = progressState;
        super(2, $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        ButtonItem selected = (ButtonItem) this.selectedState.getValue();
        // No selection writes 0. A selection absent from items writes -1 from indexOf.
        this.target.h(selected != null ? items.indexOf(selected) : 0);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each invocation gets a fresh instance carrying the same captured state.
        return new SelectedIndexEffect(selectedState, items, target, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SelectedIndexEffect) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
