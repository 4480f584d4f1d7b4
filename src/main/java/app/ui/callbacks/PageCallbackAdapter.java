/*
 * ViewPager2 page callback whose behavior is picked by kind, with target cast to a different type
 * for each kind. Kind 2, which the no-argument constructor creates, sends every event to a list of
 * callbacks in list order. Kind 0 passes the scroll position and offset to a PageScrollListener.
 * Kind 1 calls c(false) on a c_2 when the scroll state or the selection changes. Kinds 3 and 4
 * react to page selection in GuideActivity and IntroductionActivity. Any event a kind does not
 * handle is ignored.
 */
package app.ui.callbacks;

import androidx.viewpager2.widget.ViewPager2;

import databinding.IntroductionActivityBinding;

import fxc.dev.app.ui.guide.GuideActivity;
import fxc.dev.app.ui.introduction.IntroductionActivity;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class PageCallbackAdapter extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    /**
     * target must fit kind; otherwise the cast fails with ClassCastException the first time that
     * kind handles an event.
     */
    public PageCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        ArrayList<ViewPager2.OnPageChangeCallback> arrayList;
        switch (this.kind) {
            case 1:
                ((androidx.viewpager2.adapter.c_2) this.target).c(false);
                break;
            case 2:
                try {
                    // If a callback adds or removes a callback during dispatch, the for-each
                    // iterator throws ConcurrentModificationException, which is rethrown as
                    // IllegalStateException.
                    arrayList = (ArrayList<ViewPager2.OnPageChangeCallback>) this.target;
                    for (ViewPager2.OnPageChangeCallback callback : arrayList) {
                        callback.onPageScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        ArrayList<ViewPager2.OnPageChangeCallback> arrayList;
        switch (this.kind) {
            case 0:
                ((scrolling.PageScrollListener) this.target).onPageScroll(position, offset);
                break;
            case 2:
                try {
                    arrayList = (ArrayList<ViewPager2.OnPageChangeCallback>) this.target;
                    for (ViewPager2.OnPageChangeCallback callback : arrayList) {
                        callback.onPageScrolled(position, offset, offsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    @Override
    public void onPageSelected(int position) {
        ArrayList<ViewPager2.OnPageChangeCallback> arrayList;
        switch (this.kind) {
            case 1:
                ((androidx.viewpager2.adapter.c_2) this.target).c(false);
                break;
            case 2:
                try {
                    arrayList = (ArrayList<ViewPager2.OnPageChangeCallback>) this.target;
                    for (ViewPager2.OnPageChangeCallback callback : arrayList) {
                        callback.onPageSelected(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            // Case 2 returns or throws on every path, so it never falls through into case 3.
            case 3:
                ((GuideActivity) this.target).setLastTab(position);
                break;
            case 4:
                IntroductionActivity introductionActivity = (IntroductionActivity) this.target;
                introductionActivity.setCurrentPage(position);
                ((IntroductionActivityBinding) introductionActivity.getBindingHolder(null)).pageToggledView.setVisibility(position != 1 ? 0 : 8);
                break;
        }
    }

    public PageCallbackAdapter() {
        this.kind = 2;
        // Capacity 3 only sizes the backing array; the list starts empty.
        this.target = new ArrayList<>(3);
    }
}
