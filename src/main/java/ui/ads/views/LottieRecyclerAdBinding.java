/*
 * Typed holder for the animated list ad layout. bind() looks up icon, animation, recycler and
 * native_ad in that order under a ConstraintLayout root and returns them with the root. The first
 * lookup that returns null ends the search, with id still holding that view's ID, and a
 * NullPointerException carries its resource name. inflate() creates the layout with no parent and
 * binds it.
 */
package ui.ads.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import fxc.dev.fox_ads.nativeAd.view.ViewNativeAd;

import app.views.ViewLookup;
import fxc.dev.app.R;
import androidx.viewbinding.ViewBinding;

public final class LottieRecyclerAdBinding implements ViewBinding {
	public final LottieAnimationView animation;

	public final ImageView icon;

	public final ViewNativeAd nativeAd;

	public final ConstraintLayout root;

	public final RecyclerView recycler;

	public LottieRecyclerAdBinding(ConstraintLayout root, ImageView icon, LottieAnimationView animation, RecyclerView recycler, ViewNativeAd nativeAd) {
		this.root = root;
		this.icon = icon;
		this.animation = animation;
		this.recycler = recycler;
		this.nativeAd = nativeAd;
	}

	@Override
	public final View getRoot() {
		return root;
	}

	public static LottieRecyclerAdBinding inflate(LayoutInflater inflater) {
		// No parent and no attachment; the caller places getRoot() into its own hierarchy.
		return bind(inflater.inflate(R.layout.lottie_recycler_ad, null, false));
	}

	public static LottieRecyclerAdBinding bind(View rootView) {
		int id;
		// For example, with icon and animation present but recycler missing, control breaks here
		// with id equal to R.id.recycler, and native_ad is never looked up.
		missingId: {
			id = R.id.icon;
			ImageView icon = (ImageView) ViewLookup.findChildViewById(id, rootView);
			if (icon == null) {
				break missingId;
			}
			id = R.id.animation;
			// The cast throws ClassCastException if the view under this ID is not a
			// LottieAnimationView.
			LottieAnimationView animation = (LottieAnimationView) ViewLookup.findChildViewById(id, rootView);
			if (animation == null) {
				break missingId;
			}
			id = R.id.recycler;
			RecyclerView recycler = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
			if (recycler == null) {
				break missingId;
			}
			id = R.id.native_ad;
			ViewNativeAd nativeAd = (ViewNativeAd) ViewLookup.findChildViewById(id, rootView);
			if (nativeAd == null) {
				break missingId;
			}
			// Reached only when all four lookups returned views.
			return new LottieRecyclerAdBinding((ConstraintLayout) rootView, icon, animation, recycler, nativeAd);
		}
		// The missing view's ID is converted back to its resource name for the message.
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
