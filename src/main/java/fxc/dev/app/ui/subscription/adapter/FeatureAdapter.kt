package fxc.dev.app.ui.subscription.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.media.MediaDiffCallback
import fxc.dev.app.R
import fxc.dev.fox_billing.model.IapProduct

/**
 * One card per plan with what the store says the plan gives (its name and description); the
 * screen scrolls to the card of the plan picked.
 */
class FeatureAdapter(context: Context) : ListAdapter<IapProduct, FeatureAdapter.FeatureViewHolder>(MediaDiffCallback(7)) {

    private val inflater = LayoutInflater.from(context)

    class FeatureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.feature_title)
        val description: TextView = view.findViewById(R.id.feature_description)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder =
        FeatureViewHolder(inflater.inflate(R.layout.item_feature, parent, false))

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        val details = getItem(position).productDetails
        holder.title.text = details?.name
        holder.description.text = details?.description
    }
}
