package scenelist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.p_2
import fxc.dev.app.ui.main.screencastscene.ScreencastSceneAdapter

/**
 * A scene tile's holder; it keeps its adapter for the context and the click callback.
 */
class VH(val adapter: ScreencastSceneAdapter, val binding: p_2) : RecyclerView.ViewHolder(binding.c as View)
