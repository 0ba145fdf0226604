/*
 * Coroutine body that stores a fixed ButtonState into an AnimationHolder. invoke builds a fresh
 * copy through create with the same holder and target state, then runs invokeSuspend on it. That
 * body completes without suspending and returns Unit.
 */
package app.button;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import state.AnimationHolder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class StateValueWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnimationHolder $holder;
    public final ButtonState $to;

    public StateValueWriter(AnimationHolder animationHolder, ButtonState buttonState, Continuation continuation2) {
        // Arity 2 matches Function2: a coroutine scope and a continuation.
        super(2, continuation2);
        this.$holder = animationHolder;
        this.$to = buttonState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The first argument is ignored; only the continuation differs between copies.
        return new StateValueWriter(this.$holder, this.$to, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope cast only checks the argument's type; the scope itself is never used by the
        // body.
        return ((StateValueWriter) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AnimationHolder animationHolder = this.$holder;
        // A null holder turns the call into a no-op that still returns Unit.
        if (animationHolder != null) {
            animationHolder.setValue(this.$to);
        }
        return Unit.INSTANCE;
    }
}
