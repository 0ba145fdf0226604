/*
 * Coroutine body that chooses a page to settle on once the pager has stopped animating. It reads
 * the first visible item and decides whether that item or the next one should be shown, based on
 * how far it has scrolled. It then launches a DelayedIndexAnimation in the given scope with that
 * index and the target page. It returns Unit right after launching, without waiting for the
 * animation.
 */
package app.pager;


import java.util.Collection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import launcher.CoroutineLauncher;

import paging.ItemInfo;
import paging.MotionScope;

import scope.ScopeHolder;

public final class SnapToPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MotionScope pagerState;
    public final CoroutineScope scope;
    public final int targetPage;

    public SnapToPageCoroutine(final MotionScope motionScope, final ScopeHolder scopeHolder, final int targetPage, final Continuation continuation) {
        super(2, (Continuation<Object>)continuation);
        pagerState = motionScope;
        // Throws ClassCastException unless the holder is also a CoroutineScope.
        scope = (CoroutineScope)scopeHolder;
        this.targetPage = targetPage;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new SnapToPageCoroutine(pagerState, (ScopeHolder)scope, targetPage, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((SnapToPageCoroutine)create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final MotionScope pagerState = this.pagerState;
        // Skips the snap while an animation is running, so it does not start over motion already
        // in progress.
        if (!pagerState.animationState.isRunning()) {
            final Collection visibleItems = (Collection) pagerState.layoutInfo().visibleItems;
            // first() would throw on an empty list, so nothing is launched when no item is
            // visible.
            if (!visibleItems.isEmpty()) {
                final ItemInfo itemInfo = (ItemInfo) kotlin.collections.CollectionsKt.first(pagerState.layoutInfo().visibleItems);
                final float offset = itemInfo.offset;
                // The size is converted to float before halving: size 100 gives -50.0 and size 101
                // gives -50.5.
                final float halfSize = -(float) itemInfo.size / 2;
                final int index = itemInfo.index;
                // Moves on to the next page when the first visible one is more than half scrolled out
                int targetIndex;
                // Example with size 100: offset -60 picks index + 1, while -50 or -40 keeps index;
                // an offset exactly at halfSize stays.
                if (offset < halfSize) {
                    targetIndex = index + 1;
                }
                else {
                    targetIndex = index;
                }
                // Launches in the stored scope with the chosen index and targetPage; the job is
                // not awaited, so this body finishes at once.
                CoroutineLauncher.launch(scope, null, null, new DelayedIndexAnimation(pagerState, targetIndex, targetPage, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
