package app.language

import androidx.recyclerview.widget.RecyclerView
import app.shared.SystemIdInfoDao

/**
 * Holds one language row; the binding is the kind 8 SystemIdInfoDao built in onCreateViewHolder.
 */
class LanguageViewHolder(val binding: SystemIdInfoDao) : RecyclerView.ViewHolder(binding.root)
