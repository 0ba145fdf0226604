/*
 * Holds a fast scroller and lazily builds its scroll animator from the thumb view;
 * getOverlayAnimator always returns null.
 */
package fastscroll;

import android.view.View;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import text.field.GetMilestonesUseCase;

public abstract class FastScrollerHolder {
    public FastScroller fastScroller;
    public GetMilestonesUseCase scrollAnimator;

    public final GetMilestonesUseCase getOverlayAnimator() {
        return null;
    }

    public final GetMilestonesUseCase getScrollAnimator() {
        View view;
        if (this.scrollAnimator == null) {
            // The cast means only RecyclerHolder instances can use this. The animator is built
            // once, with pivot factors of 1.0.
            view = ((RecyclerHolder) this).thumbView;
            this.scrollAnimator = new GetMilestonesUseCase(new FastScrollAnimator(view, 1.0f, 1.0f), 16);
        }
        return this.scrollAnimator;
    }
}
