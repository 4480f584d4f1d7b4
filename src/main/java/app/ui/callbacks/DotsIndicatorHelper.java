/*
 * Builds one square dot view per adapter item inside the given row and recolours every dot
 * whenever the pager reports a selected page. select is shared by the first marking and each later
 * change.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import fxc.dev.app.R;

/**
 * Fills an indicator row with one dot per pager page and marks the page shown. Attach after the
 * pager has its adapter: the dots are counted once.
 */
public final class DotsIndicatorHelper {

    public void attach(LinearLayout indicator, ViewPager2 pager) {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        // Without an adapter the count is zero, so the row is only cleared and gets no dots.
        int count = adapter == null ? 0 : adapter.getItemCount();
        // Eight density-independent pixels in pixels, e.g. density 2.75 gives 22.
        int size = Math.round(8 * indicator.getResources().getDisplayMetrics().density);
        indicator.removeAllViews();
        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Half a dot on each side puts one dot's width between neighbours.
            params.setMargins(size / 2, 0, size / 2, 0);
            indicator.addView(new View(indicator.getContext()), params);
        }
        // Marks the current page at once instead of waiting for the next page change.
        select(indicator, pager.getCurrentItem());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(indicator, position);
            }
        });
    }

    private static void select(LinearLayout indicator, int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setBackgroundResource(i == position ? R.color.color_main : R.color.sub_dot_inactive);
        }
    }
}
