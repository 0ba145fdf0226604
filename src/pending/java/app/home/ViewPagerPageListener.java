/*
 * Page change callback holding an s_2 state object and a page count. When scrolling goes idle, it
 * sets the state's c field and shows the ViewPager2 kept in its e field. It then calls b on that
 * pager when the current item is the first or last page. Each selection calls s_2.a with the
 * position less one.
 */
package app.home;

import androidx.recyclerview.widget.s_2;
import androidx.viewpager2.widget.ViewPager2;

import app.dialog.ViewExtensionsKt;

public final class ViewPagerPageListener extends pager.PageChangeCallback {
    public final s_2 pagerState;
    public final int pageCount;

    public ViewPagerPageListener(s_2 pagerState, int pageCount) {
        this.pagerState = pagerState;
        this.pageCount = pageCount;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Other scroll states are ignored, so the edge handling waits until motion stops.
        if (state == 0) { // ViewPager.SCROLL_STATE_IDLE
            pagerState.c = true;
            ViewPager2 viewPager = (ViewPager2) pagerState.e;
            ViewExtensionsKt.showView(viewPager);
            // Example with pageCount 5: item 4 leads to b(1, false) and item 0 to b(3, false),
            // while items 1 to 3 pass untouched.
            int currentItem = viewPager.getCurrentItem();
            // Jump from the edge pages back into the range so the pager loops
            if (currentItem == pageCount - 1) {
                viewPager.b(1, false);
            } else if (currentItem == 0) {
                viewPager.b(pageCount - 2, false);
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // Example: position 3 gives index 2, and position 0 gives -1.
        int index = position - 1;
        // With c set, s_2.a runs only when position differs from the stored a, which is updated
        // first; without it, s_2.a runs on every selection.
        if (pagerState.c) {
            if (position != pagerState.a) {
                pagerState.a = position;
                s_2.a(pagerState, index);
            }
            ViewExtensionsKt.showView((ViewPager2) pagerState.e);
        } else {
            s_2.a(pagerState, index);
        }
    }
}
