/*
 * Typed holder for the button ad layout with an animation. bind() fetches eleven required child
 * views in a fixed order, from cta first to native_ad last, and returns them together with the
 * root. The first lookup that returns null ends the search, so only that view is reported, by
 * resource name, in a NullPointerException; later views are never checked. The ad_info child is
 * wrapped by AdInfoLayout.bind instead of being stored as a plain view. inflate() builds the
 * layout with no parent and binds it.
 */
package ui.ads.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import shared.AdInfoLayout;

import fxc.dev.fox_ads.nativeAd.view.ViewNativeAd;

import app.views.ViewLookup;
import fxc.dev.app.R;
import androidx.viewbinding.ViewBinding;

public final class ButtonLottieAdBinding implements ViewBinding {
	public final LottieAnimationView animation;

	public final AdInfoLayout adInfo;

	public final TextView body;

	public final Button cta;

	public final ConstraintLayout container;

	public final ImageView icon;

	public final ImageView image;

	public final ImageView logo;

	public final ViewNativeAd nativeAd;

	public final ConstraintLayout root;

	public final RecyclerView recycler;

	public final TextView title;

	public ButtonLottieAdBinding(ConstraintLayout root, Button cta, ConstraintLayout container, ImageView icon, ImageView image, ImageView logo, LottieAnimationView animation, AdInfoLayout adInfo, RecyclerView recycler, TextView title, TextView body, ViewNativeAd nativeAd) {
		this.root = root;
		this.cta = cta;
		this.container = container;
		this.icon = icon;
		this.image = image;
		this.logo = logo;
		this.animation = animation;
		this.adInfo = adInfo;
		this.recycler = recycler;
		this.title = title;
		this.body = body;
		this.nativeAd = nativeAd;
	}

	@Override
	public final View getRoot() {
		return root;
	}

	public static ButtonLottieAdBinding inflate(LayoutInflater inflater) {
		// Inflated with no parent and not attached; the caller adds getRoot() to a hierarchy.
		return bind(inflater.inflate(R.layout.button_lottie_ad, null, false));
	}

	public static ButtonLottieAdBinding bind(View rootView) {
		int id;
		// Each break leaves id at the lookup that failed. For example, if logo is absent, id
		// equals R.id.logo and the message names it, while animation and the rest are never looked
		// up.
		missingId: {
			id = R.id.cta;
			// Each cast throws ClassCastException if the view under that ID has another type,
			// which is separate from the missing-view error.
			Button cta = (Button) ViewLookup.findChildViewById(id, rootView);
			if (cta == null) {
				break missingId;
			}
			id = R.id.container;
			ConstraintLayout container = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
			if (container == null) {
				break missingId;
			}
			id = R.id.icon;
			ImageView icon = (ImageView) ViewLookup.findChildViewById(id, rootView);
			if (icon == null) {
				break missingId;
			}
			id = R.id.image;
			ImageView image = (ImageView) ViewLookup.findChildViewById(id, rootView);
			if (image == null) {
				break missingId;
			}
			id = R.id.logo;
			ImageView logo = (ImageView) ViewLookup.findChildViewById(id, rootView);
			if (logo == null) {
				break missingId;
			}
			id = R.id.animation;
			LottieAnimationView animation = (LottieAnimationView) ViewLookup.findChildViewById(id, rootView);
			if (animation == null) {
				break missingId;
			}
			id = R.id.ad_info;
			// Fetched as a plain View because it is wrapped below, not cast.
			View adInfoView = ViewLookup.findChildViewById(id, rootView);
			if (adInfoView == null) {
				break missingId;
			}
			// An exception thrown inside this nested bind propagates as is and does not go through
			// the missing-ID message below.
			AdInfoLayout adInfo = AdInfoLayout.bind(adInfoView);
			id = R.id.recycler;
			RecyclerView recycler = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
			if (recycler == null) {
				break missingId;
			}
			id = R.id.title;
			TextView title = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (title == null) {
				break missingId;
			}
			id = R.id.body;
			TextView body = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (body == null) {
				break missingId;
			}
			id = R.id.native_ad;
			ViewNativeAd nativeAd = (ViewNativeAd) ViewLookup.findChildViewById(id, rootView);
			if (nativeAd == null) {
				break missingId;
			}
			// rootView becomes root. The container field is a separate child that is also cast to
			// ConstraintLayout.
			return new ButtonLottieAdBinding((ConstraintLayout) rootView, cta, container, icon, image, logo, animation, adInfo, recycler, title, body, nativeAd);
		}
		// The resource name is read from the root's resources, so the ID must exist in the app's
		// resource table.
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
