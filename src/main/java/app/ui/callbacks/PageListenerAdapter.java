/*
 * Adapts a ViewPager page listener to a PageScrollListener. Only scroll events are forwarded, as
 * position and offset, and offsetPixels is dropped. Scroll state changes and page selection are
 * ignored.
 */
package app.ui.callbacks;

import androidx.viewpager.widget.ViewPager;

import scrolling.PageScrollListener;

public final class PageListenerAdapter implements ViewPager.OnPageChangeListener {
    public final PageScrollListener listener;

    public PageListenerAdapter(PageScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        this.listener.onPageScroll(position, offset);
    }

    @Override
    public final void onPageSelected(int position) {
    }
}
