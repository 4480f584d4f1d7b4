package images

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads a local file path (or URL) into the view.
 */
fun loadImage(path: String?, imageView: ImageView) {
    Glide.with(imageView).load(path).into(imageView)
}
