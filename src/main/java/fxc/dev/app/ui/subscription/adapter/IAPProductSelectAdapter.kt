/*
 * Binds a list of (product, selected) pairs into selectable price cards. Each card's label depends
 * on the product type. For subscriptions, it is the billing period of the product's first offer.
 * The selected flag switches the card's border and text colour. A click reports the product and
 * its bound position through onItemClick, which the caller uses to update the selection.
 */
package fxc.dev.app.ui.subscription.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.media.MediaDiffCallback
import extensions.setOnSafeClickListener
import fxc.dev.app.R
import fxc.dev.app.databinding.IapItemBinding
import fxc.dev.app.ui.subscription.SubscriptionActivity
import fxc.dev.fox_billing.model.IAPProductType
import fxc.dev.fox_billing.model.IapProduct
import iapext.firstPricingPhase
import iapext.firstSubscriptionOffer

class IAPProductSelectAdapter(
    private val mContext: SubscriptionActivity,
    private val onItemClick: (data: IapProduct, position: Int) -> Unit,
) : ListAdapter<Pair<IapProduct, Boolean>, RecyclerView.ViewHolder>(diffCallback) {
    companion object {
        /**
         * Items are compared through MediaDiffCallback, so what counts as an unchanged card
         * depends on that class.
         */
        private val diffCallback = MediaDiffCallback<Pair<IapProduct, Boolean>>(8)
    }

    private val mInflater = LayoutInflater.from(mContext)

    private class ProductViewHolder(
        val binding: IapItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = IapItemBinding.inflate(mInflater, parent, false)
        return ProductViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ProductViewHolder).binding
        val itemPair = getItem(position)
        val item = itemPair.first
        // Non-consumable in-app products are one-time purchases, so they get a fixed label. Every
        // other product is labelled from its subscription offer.
        if (item.type == IAPProductType.InApp && !item.isConsumable) {
            binding.tvPrice.text = mContext.resources.getString(R.string.pro_allnes_one_time)
        } else {
            // If there are no product details or no subscription offer, tvPrice is not set here. A
            // recycled view then keeps the text it last showed.
            item.productDetails?.firstSubscriptionOffer()?.let {
                // billingPeriod is an ISO 8601 duration, so "P1M" means one month. Any other
                // period, or a missing one, gives an empty label.
                val recurrenceMode = it.firstPricingPhase()?.billingPeriod
                binding.tvPrice.text = when (recurrenceMode) {
                    "P1W" -> mContext.resources.getString(R.string.pro_allnes_week)
                    "P1M" -> mContext.resources.getString(R.string.pro_allnes_month)
                    "P1Y" -> mContext.resources.getString(R.string.pro_allnes_year)
                    else ->{""}
                }
            }
        }
        // Both branches set the border and the colour, so a recycled view never keeps the look of
        // its previous item.
        if (itemPair.second) {
            binding.cstInAppSelect.setBackgroundResource(R.drawable.bg_border_sub_select)
            binding.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_main))
        } else {
            binding.cstInAppSelect.setBackgroundResource(R.drawable.bg_border_sub_primary)
            binding.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_primary))
        }
        // The position is captured when the item is bound, so it reflects the list as it was at
        // bind time.
        binding.cstInAppSelect.setOnSafeClickListener { onItemClick(itemPair.first, position) }
    }
}
