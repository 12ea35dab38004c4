/*
 * Binds a fixed list of vehicle call records into rows, one holder per record, and shows "--" for
 * any null text field. The list is read on every count and bind, so a change to it needs a notify
 * call on the adapter. Status label colours are looked up through the context passed in.
 */
package com.milaria.smartlogistics.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.model.CallVehicleRecordVo
import com.milaria.smartlogistics.databinding.ItemHiringCarRecordBinding

/**
 * 租车记录
 */
class HiringCarRecordAdapter(val context: Context, val data: List<CallVehicleRecordVo>) : RecyclerView.Adapter<HiringCarRecordAdapter.HiringCarRecordHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiringCarRecordHolder {
        val viewBinding = ItemHiringCarRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HiringCarRecordHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: HiringCarRecordHolder, position: Int) {
        holder.bind(data[position])
    }

    inner class HiringCarRecordHolder(private val viewBinding: ItemHiringCarRecordBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(callVehicleRecordVo: CallVehicleRecordVo) {
            viewBinding.tvUserId.text = callVehicleRecordVo.userId ?: "--"
            val callDate = callVehicleRecordVo.callDate
            viewBinding.tvHiringCarTime.text = callDate ?: "--"
            viewBinding.tvArriveTime.text = callVehicleRecordVo.arrivedTime ?: "--"
            viewBinding.tvAddress.text = callVehicleRecordVo.address ?: "--"
            // The fallback sits inside the parentheses, so the "ID：" prefix is always shown, e.g.
            // a null id gives "ID：--".
            viewBinding.tvRecordId.text = "ID：" + (callVehicleRecordVo.id ?: "--")
            val callStatus = callVehicleRecordVo.status
            // Status -1 shows deleted, 1 completed and 2 in transit, each with its own colour
            // resource; any other value or null sets neither text nor colour, leaving the label as
            // it was.
            if (callStatus != null && callStatus == -1) {
                viewBinding.tvHiringCarStatus.text = "已删除"
                viewBinding.tvHiringCarStatus.setTextColor(ContextCompat.getColor(context, R.color.color_bbbbbb))
            } else if (callStatus != null && callStatus == 1) {
                viewBinding.tvHiringCarStatus.text = "已完成"
                viewBinding.tvHiringCarStatus.setTextColor(ContextCompat.getColor(context, R.color.color_5cb531))
            } else if (callStatus != null && callStatus == 2) {
                viewBinding.tvHiringCarStatus.text = "运输中"
                viewBinding.tvHiringCarStatus.setTextColor(ContextCompat.getColor(context, R.color.color_00489d))
            }
        }
    }
}
