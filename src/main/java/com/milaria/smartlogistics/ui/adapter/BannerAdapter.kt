/*
 * Feeds BannerVo items to the banner library's base adapter, one image page per item. Each page
 * loads the item's img with a crossfade, and the same placeholder image appears while loading and
 * after a failure.
 */
package com.milaria.smartlogistics.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.model.BannerVo
import com.milaria.smartlogistics.databinding.ItemBannerBinding
import androidx.recyclerview.widget.RecyclerView

class BannerAdapter(datas: MutableList<BannerVo>?) :
    com.youth.banner.adapter.BannerAdapter<BannerVo, BannerAdapter.BannerViewHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            ItemBannerBinding.inflate(
                LayoutInflater.from(parent!!.context),
                parent,
                false
            )
        )
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: BannerVo?,
        position: Int,
        size: Int
    ) {
        // A null holder skips binding, while data is asserted non-null before bind.
        holder?.bind(data!!)
    }

    /**
     * The holder is nested rather than inner because it reads nothing from the adapter.
     */
    class BannerViewHolder(private val binding: ItemBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bannerVo: BannerVo) {
            binding.ivBanner.load(bannerVo.img) {
                crossfade(true)
                placeholder(R.mipmap.img_placeholder)
                error(R.mipmap.img_placeholder)
            }
        }
    }
}
