/*
 * Coroutine body that runs a completion callback when a Lottie animation's progress reaches its
 * end. Each launch goes through invoke, which creates a fresh copy bound to the new continuation
 * and then runs invokeSuspend on it. The body never suspends. It checks progress once per run and
 * does not wait for progress to change.
 */
package app.animation2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.airbnb.lottie.compose.LottieAnimationState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Calls the callback once the animation has played to its end.
public final class AnimationEndCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $onFinished;
    public final LottieAnimationState $animationState;

    public AnimationEndCallback(Function0 $onFinished, LottieAnimationState $animationState, Continuation $completion) {
        super(2, $completion);
        this.$onFinished = $onFinished;
        this.$animationState = $animationState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Continuation continuation = (Continuation) object2;
        return ((AnimationEndCallback) this.create((CoroutineScope) object, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new AnimationEndCallback(this.$onFinished, this.$animationState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons $result = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows before doing any work if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(object);
        // The comparison is exact: progress of 0.99f does nothing, and the callback runs only on a
        // run that sees exactly 1.0f.
        if (((Number) this.$animationState.getValue()).floatValue() == 1.0f) {
            this.$onFinished.invoke();
        }
        return Unit.INSTANCE;
    }
}
