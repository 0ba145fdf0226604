/*
 * Coroutine effect that writes the position of the currently selected button item into an integer
 * state. It reads selectedState, looks the item up in items, and stores the index in target.
 * create copies the three captured references into a new instance bound to the given continuation.
 */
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
import androidx.compose.runtime.MutableIntState;

import app.animation2.WelnevoButtonItem;

public final class SelectedIndexEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read and cast to WelnevoButtonItem on each run, so it must hold that type or null.
     */
    public final MutableState selectedState;
    public final List items;
    public final MutableIntState target;

    public SelectedIndexEffect(MutableState animationHolder, List actions, MutableIntState progressState, Continuation $completion) {
        super(2, $completion);
        this.selectedState = animationHolder;
        this.items = actions;
        this.target = progressState;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        WelnevoButtonItem selected = (WelnevoButtonItem) this.selectedState.getValue();
        // No selection maps to 0. A selection missing from the list makes indexOf return -1, so an
        // item no longer in items leaves target at -1.
        this.target.setIntValue(selected != null ? items.indexOf(selected) : 0);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored; only the captured states and list carry over.
        return new SelectedIndexEffect(selectedState, items, target, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SelectedIndexEffect) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
