// Stand-in for Samsung SmartView's channel connection (renamed app.network.callback.Connection): the
// channel address a connect reached.
package app.network.callback

import android.net.Uri

class Connection(val uri: Uri)
