/*
 * Lists the goods in an order, one row per GoodsOrderVo, showing a cover image, name, quantity and
 * price. The cover is loaded asynchronously with Coil. Missing quantity or price values fall back
 * to "--".
 */
package com.milaria.smartlogistics.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.model.GoodsOrderVo
import com.milaria.smartlogistics.databinding.ItemOrderDetailsBinding

class OrderDetailsAdapter(val context: Context, val data: List<GoodsOrderVo>) :
    RecyclerView.Adapter<OrderDetailsAdapter.OrderDetailsHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderDetailsHolder {
        val viewBinding =
            ItemOrderDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return OrderDetailsHolder(viewBinding)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: OrderDetailsHolder, position: Int) {
        holder.bind(data[position])
    }

    inner class OrderDetailsHolder(val viewBinding: ItemOrderDetailsBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(goodsOrderVo: GoodsOrderVo) {
            viewBinding.apply {
                ivGoodsCover.load(goodsOrderVo.imgUrl) {
                    crossfade(true)
                    // The same placeholder image is shown while the image loads and stays in place
                    // if the load fails; crossfade animates the swap to the real image.
                    placeholder(R.mipmap.img_placeholder)
                    error(R.mipmap.img_placeholder)
                }
                tvGoodsName.text = goodsOrderVo.goodsName
                // A null quantity shows "X --"; otherwise the value is appended after "X ", so 3
                // becomes "X 3".
                tvGoodsNumber.text = "X " + (goodsOrderVo.quantity ?: "--")
                tvGoodsPrice.text = goodsOrderVo.goodsPrice?.let {
                    "\u00a5 " + String.format("%.02f",it)
                } ?: "\u00a5 --"
            }
        }
    }
}
