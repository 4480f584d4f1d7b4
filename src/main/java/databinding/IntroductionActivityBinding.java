/*
 * Ties the introduction screen's layout to typed fields. inflate builds the tree with no parent
 * and hands it to bind, which looks up the four children in order: pager, next text, progress,
 * then the toggled view. The first one not found ends the search, and bind throws a
 * NullPointerException carrying that id's resource name, so a partly filled binding is never
 * returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.views.ViewLookup;
import fxc.dev.app.R;

/**
 * Views of introduction_activity: the page pager, the next button, the progress shown while next
 * waits, and the view hidden on the middle page.
 */
public final class IntroductionActivityBinding implements ViewBinding {
	public final TextView nextText;

	public final View pageToggledView;

	public final ViewPager2 pager;

	public final ProgressBar progress;

	public final ConstraintLayout root;

	public IntroductionActivityBinding(ConstraintLayout root, ViewPager2 pager, TextView nextText, ProgressBar progress, View pageToggledView) {
		this.root = root;
		this.pager = pager;
		this.nextText = nextText;
		this.progress = progress;
		this.pageToggledView = pageToggledView;
	}

	@Override
	public final View getRoot() {
		return root;
	}

	public static IntroductionActivityBinding inflate(LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.introduction_activity, null, false));
	}

	public static IntroductionActivityBinding bind(View rootView) {
		int id;
		// id is set before each lookup, so on a break it still holds the id that was not found.
		missingId: {
			id = R.id.pager;
			ViewPager2 pager = (ViewPager2) ViewLookup.findChildViewById(id, rootView);
			if (pager == null) {
				break missingId;
			}
			id = R.id.next_text;
			TextView nextText = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (nextText == null) {
				break missingId;
			}
			id = R.id.progress;
			ProgressBar progress = (ProgressBar) ViewLookup.findChildViewById(id, rootView);
			if (progress == null) {
				break missingId;
			}
			id = R.id.page_toggled_view;
			View pageToggledView = ViewLookup.findChildViewById(id, rootView);
			if (pageToggledView == null) {
				break missingId;
			}
			// The root must itself be a ConstraintLayout; any other root type fails this cast.
			return new IntroductionActivityBinding((ConstraintLayout) rootView, pager, nextText, progress, pageToggledView);
		}
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
