/*
 * Coroutine body that, when started, pushes the captured ButtonState into the captured
 * AnimationHolder once and completes without suspending. invoke builds a fresh copy through create
 * with the given continuation and runs invokeSuspend on it, so each launch works on its own
 * instance sharing the same two references.
 */
package app.linkicon;

import app.button.ButtonState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import state.AnimationHolder;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ModifierCompanion extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnimationHolder animationHolder;
    public final ButtonState buttonState;

    public ModifierCompanion(AnimationHolder animationHolder, ButtonState buttonState, Continuation continuation) {
        super(2, continuation);
        this.animationHolder = animationHolder;
        this.buttonState = buttonState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ModifierCompanion(animationHolder, buttonState, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ModifierCompanion) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure($result);
        AnimationHolder animationHolder = this.animationHolder;
        // A null holder makes the block a no-op that still returns Unit.
        if (animationHolder != null) {
            animationHolder.setValue(this.buttonState);
        }
        return Unit.INSTANCE;
    }
}
