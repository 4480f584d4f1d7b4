package links

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the link in whatever app handles it (the store or a browser).
 */
fun openLink(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
