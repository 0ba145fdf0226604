package pager;

/** Told when a pager's page is selected, scrolled, or its scroll state changes (the refuel sections' pager). */
public interface PageChangeListener {
    void onPageSelected(int position);

    void onScrolled(float offset, int position);

    void onScrollStateChanged(int state);
}
