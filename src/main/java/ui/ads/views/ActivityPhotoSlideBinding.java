/*
 * Holds the views of the photo slideshow layout so the screen can reach them without repeated
 * lookups. inflate builds the layout and hands it to bind, which finds each required child by id
 * and throws if any is absent. The fields are fixed once bound.
 */
package ui.ads.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.views.ViewLookup;
import fxc.dev.app.R;
import fxc.dev.fox_ads.nativeAd.view.ViewNativeAd;

/**
 * The slideshow screen: the image on the TV, the strip of selected images and an ad.
 */
public final class ActivityPhotoSlideBinding implements ViewBinding {
	/**
	 * The root: bind casts the view it is given to LinearLayout, so a layout with a different root
	 * type throws ClassCastException.
	 */
	public final LinearLayout root;

	public final ImageView btnBack;

	public final ImageView ivPreview;

	public final ProgressBar progressBar;

	public final RecyclerView rvPhotos;

	public final ViewNativeAd viewNativeAd;

	public ActivityPhotoSlideBinding(LinearLayout root, ImageView btnBack, ImageView ivPreview, ProgressBar progressBar, RecyclerView rvPhotos, ViewNativeAd viewNativeAd) {
		this.root = root;
		this.btnBack = btnBack;
		this.ivPreview = ivPreview;
		this.progressBar = progressBar;
		this.rvPhotos = rvPhotos;
		this.viewNativeAd = viewNativeAd;
	}

	@Override
	public final View getRoot() {
		return root;
	}

	public static ActivityPhotoSlideBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityPhotoSlideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflated without attaching, so the parent's layout params still apply; the optional
		// addView then attaches the view exactly once. With attachToParent true, the parent must
		// not be null.
		View root = inflater.inflate(R.layout.activity_photo_slide, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityPhotoSlideBinding bind(View rootView) {
		int id;
		// Each step stores its id before the lookup, so breaking out of this block leaves id
		// naming the first missing view. A full success returns from inside the block and never
		// reaches the throw.
		missingId: {
			id = R.id.btn_back;
			ImageView btnBack = (ImageView) ViewLookup.findChildViewById(id, rootView);
			if (btnBack == null) {
				break missingId;
			}
			id = R.id.iv_preview;
			ImageView ivPreview = (ImageView) ViewLookup.findChildViewById(id, rootView);
			if (ivPreview == null) {
				break missingId;
			}
			id = R.id.progress_bar;
			ProgressBar progressBar = (ProgressBar) ViewLookup.findChildViewById(id, rootView);
			if (progressBar == null) {
				break missingId;
			}
			id = R.id.rv_photos;
			RecyclerView rvPhotos = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
			if (rvPhotos == null) {
				break missingId;
			}
			id = R.id.view_native_ad;
			ViewNativeAd viewNativeAd = (ViewNativeAd) ViewLookup.findChildViewById(id, rootView);
			if (viewNativeAd == null) {
				break missingId;
			}
			return new ActivityPhotoSlideBinding((LinearLayout) rootView, btnBack, ivPreview, progressBar, rvPhotos, viewNativeAd);
		}
		// The message gives the missing id's resource name instead of its integer value.
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
