/*
 * Wraps an inflated media_item layout and holds its eleven views for the list. inflate always
 * inflates without attaching, adds the root to the parent itself when asked, and hands the view to
 * bind. bind looks up every child id in a fixed order and stops at the first one that is absent.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import app.views.ViewLookup;
import fxc.dev.app.R;

/**
 * A media list cell: a thumbnail card for video and image, a row with art and details for audio.
 */
public final class MediaItemBinding implements ViewBinding {
	public final LinearLayout root;

	public final CardView cardThumbnail;

	public final ImageView imgThumbnail;

	public final View viewSelected;

	public final View viewClick;

	public final LinearLayout layoutAudio;

	public final ImageView imgAudioArt;

	public final TextView tvName;

	public final TextView tvSize;

	public final TextView tvType;

	public final TextView tvCreateDate;

	public MediaItemBinding(LinearLayout root, CardView cardThumbnail, ImageView imgThumbnail, View viewSelected, View viewClick, LinearLayout layoutAudio, ImageView imgAudioArt, TextView tvName, TextView tvSize, TextView tvType, TextView tvCreateDate) {
		this.root = root;
		this.cardThumbnail = cardThumbnail;
		this.imgThumbnail = imgThumbnail;
		this.viewSelected = viewSelected;
		this.viewClick = viewClick;
		this.layoutAudio = layoutAudio;
		this.imgAudioArt = imgAudioArt;
		this.tvName = tvName;
		this.tvSize = tvSize;
		this.tvType = tvType;
		this.tvCreateDate = tvCreateDate;
	}

	@Override
	public final View getRoot() {
		return root;
	}

	/**
	 * Inflates with no parent, so the root's XML layout params are not resolved against a
	 * container.
	 */
	public static MediaItemBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static MediaItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
		return inflate(inflater, parent, false);
	}

	/**
	 * When attachToParent is true, parent must be non-null, since the root is added to it right
	 * after inflating.
	 */
	public static MediaItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.media_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Each lookup stores its id in id before searching. A null result breaks out of the labelled
	 * block, so id then names the first missing view and the later ids are never tried.
	 */
	public static MediaItemBinding bind(View rootView) {
		int id;
		missingId: {
			id = R.id.card_thumbnail;
			// The lookup searches only the root's descendants, so a root that is not a ViewGroup
			// fails here and the exception names card_thumbnail.
			CardView cardThumbnail = (CardView) ViewLookup.findChildViewById(id, rootView);
			if (cardThumbnail == null) {
				break missingId;
			}
			id = R.id.img_thumbnail;
			ImageView imgThumbnail = (ImageView) ViewLookup.findChildViewById(id, rootView);
			if (imgThumbnail == null) {
				break missingId;
			}
			id = R.id.view_selected;
			View viewSelected = (View) ViewLookup.findChildViewById(id, rootView);
			if (viewSelected == null) {
				break missingId;
			}
			id = R.id.view_click;
			View viewClick = (View) ViewLookup.findChildViewById(id, rootView);
			if (viewClick == null) {
				break missingId;
			}
			id = R.id.layout_audio;
			LinearLayout layoutAudio = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
			if (layoutAudio == null) {
				break missingId;
			}
			id = R.id.img_audio_art;
			ImageView imgAudioArt = (ImageView) ViewLookup.findChildViewById(id, rootView);
			if (imgAudioArt == null) {
				break missingId;
			}
			id = R.id.tv_name;
			TextView tvName = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (tvName == null) {
				break missingId;
			}
			id = R.id.tv_size;
			TextView tvSize = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (tvSize == null) {
				break missingId;
			}
			id = R.id.tv_type;
			TextView tvType = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (tvType == null) {
				break missingId;
			}
			id = R.id.tv_create_date;
			TextView tvCreateDate = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (tvCreateDate == null) {
				break missingId;
			}
			// The root itself must be a LinearLayout; any other type throws ClassCastException
			// rather than the missing-view message.
			return new MediaItemBinding((LinearLayout) rootView, cardThumbnail, imgThumbnail, viewSelected, viewClick, layoutAudio, imgAudioArt, tvName, tvSize, tvType, tvCreateDate);
		}
		// Turns the failing id into its resource name, such as one ending in :id/tv_size, for the
		// message.
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
