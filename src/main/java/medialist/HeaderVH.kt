/*
 * Keeps a header row's label binding for the adapter to fill.
 */
package medialist

import androidx.recyclerview.widget.RecyclerView
import bindings.LabelBinding

class HeaderVH(val binding: LabelBinding) : RecyclerView.ViewHolder(binding.root)
