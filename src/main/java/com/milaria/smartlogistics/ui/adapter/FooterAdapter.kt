/*
 * Shows a footer row under a paged list that follows the Paging library's load state. A progress
 * bar shows while loading, and a retry button shows on error. Tapping the button calls the retry
 * callback given to the constructor.
 */
package com.milaria.smartlogistics.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.milaria.smartlogistics.databinding.LayoutFooterItemBinding
import com.milaria.smartlogistics.utils.singleClick

class FooterAdapter(val retry: () -> Unit) : LoadStateAdapter<FooterAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        val viewBinding = LayoutFooterItemBinding.inflate(LayoutInflater.from(parent.context), null, false)
        return ViewHolder(viewBinding)
    }

    inner class ViewHolder(private val viewBinding: LayoutFooterItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * loadState here is the adapter's own current-state property, reached through the inner
         * class, not the onBindViewHolder parameter; by default LoadStateAdapter shows this row
         * only for Loading or Error.
         */
        fun bind() {
            viewBinding.tvRetry.singleClick {
                retry()
            }
            // 加载状态
            viewBinding.progressBar.isVisible = loadState is LoadState.Loading
            // 错误状态
            viewBinding.tvRetry.isVisible = loadState is LoadState.Error
        }

    }
}
