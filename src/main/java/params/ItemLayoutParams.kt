package params

import androidx.recyclerview.widget.RecyclerView

/**
 * Layout of a slideshow thumbnail: a square of the given size in pixels.
 */
class ItemLayoutParams(size: Int) : RecyclerView.LayoutParams(size, size)
