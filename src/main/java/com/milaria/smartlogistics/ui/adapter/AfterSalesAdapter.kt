/*
 * Shows a fixed list of ConfigVo entries as rows, each with a label and an icon, and reports row
 * taps through an optional Callback. onBindViewHolder hands the item at each position to
 * Holder.bind, which fills the views and sets the click listener. The callback field is read only
 * when a row is tapped, so it can be assigned after the adapter is attached.
 */
package com.milaria.smartlogistics.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.model.ConfigVo
import com.milaria.smartlogistics.databinding.ItemAfterSalesBinding
import com.milaria.smartlogistics.utils.singleClick

class AfterSalesAdapter(private val context: Context, private val data: List<ConfigVo>) :
    RecyclerView.Adapter<AfterSalesAdapter.Holder>() {

    /**
     * While this is null, taps do nothing.
     */
    var callback: Callback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemAfterSalesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The holder is an inner class so that its click listener can read the adapter's callback
     * field.
     */
    inner class Holder(private val binding: ItemAfterSalesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(afterSalesVo: ConfigVo) {
            binding.tvName.text = afterSalesVo.configvalue
            // If both spareValue and spareIntValue are set, the load for the int value is issued
            // second and replaces the first request on the same image view.
            if (afterSalesVo.spareValue!=null){
                binding.ivIcon.load(afterSalesVo.spareValue) {
                    error(R.mipmap.img_placeholder)
                }
            }
            afterSalesVo.spareIntValue?.let {
                binding.ivIcon.load(it) {
                    error(R.mipmap.img_placeholder)
                }
            }

            // Each bind replaces the listener, so a recycled row always reports the item it
            // currently shows.
            binding.root.singleClick {
                // click
                callback?.onClickItemEvent(afterSalesVo)
            }
        }
    }

    interface Callback {
        /**
         * click item event
         *
         * @param afterSalesVo [ConfigVo]
         */
        fun onClickItemEvent(afterSalesVo: ConfigVo)
    }
}
