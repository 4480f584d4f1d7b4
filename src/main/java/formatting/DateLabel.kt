package formatting

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The day of a time in milliseconds, as shown on the media list's date headers; media of one day
 * share one label.
 */
fun Long.formatLabel(): String = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(Date(this))
