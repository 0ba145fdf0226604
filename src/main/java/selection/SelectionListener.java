package selection;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager's page listener under the first commit's names: a page scrolled reports its progress, a
 * scroll state change is onSelected, and the page selected is onItemClick.
 */
public interface SelectionListener extends ViewPager.OnPageChangeListener {

    void onProgress(float progress, int position);

    void onSelected(int index);

    void onItemClick(int index);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onProgress(positionOffset, position);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        onSelected(state);
    }

    @Override
    default void onPageSelected(int position) {
        onItemClick(position);
    }
}
