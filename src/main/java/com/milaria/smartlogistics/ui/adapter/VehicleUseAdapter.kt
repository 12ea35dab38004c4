/*
 * Lists VehicleUseVo entries as tappable text items. bind shows each entry's configvalue. A tap
 * that passes the click throttle reports the bound position to the Callback given through
 * setCallback, and the caller looks up the entry itself.
 */
package com.milaria.smartlogistics.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.milaria.smartlogistics.data.model.VehicleUseVo
import com.milaria.smartlogistics.databinding.ItemVehicleUseBinding
import com.milaria.smartlogistics.utils.getLastClickTime
import com.milaria.smartlogistics.utils.setLastClickTime

class VehicleUseAdapter(private val data: List<VehicleUseVo>) :
    RecyclerView.Adapter<VehicleUseAdapter.ViewHolder>() {

    /**
     * Stays null until setCallback is called; taps before that report nothing.
     */
    private var callback: Callback? = null

    inner class ViewHolder(private val _binding: ItemVehicleUseBinding) :
        RecyclerView.ViewHolder(_binding.root) {

        /**
         * The position is captured when the row is bound and is the value onItemClick receives,
         * e.g. tapping the third row reports 2.
         */
        fun bind(teamVo: VehicleUseVo, position: Int) {
            _binding.tvItem.text = teamVo.configvalue
            _binding.tvItem.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // ignore repeated clicks within 800 ms
                    val now = System.currentTimeMillis()
                    if (now - _binding.tvItem.getLastClickTime() > 800L
                        || _binding.tvItem is Checkable)
                    {
                        _binding.tvItem.setLastClickTime(now)
                        callback?.onItemClick(position)
                    }
                }
            })
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemVehicleUseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], position)
    }

    /**
     * The list is set at construction, so the count changes only if the caller's list changes.
     */
    override fun getItemCount(): Int = data.size

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    interface Callback {
        fun onItemClick(position: Int)
    }
}
