/*
 * Shows vehicle operation records from a fixed list, one row per record, with user id, time, VIN
 * and record id. Each missing value falls back to "--". The status label and its colour come from
 * commandParam. The Context passed in is used only to resolve those colours.
 */
package com.milaria.smartlogistics.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.model.OperateVehicleRecordVo
import com.milaria.smartlogistics.databinding.ItemOperateCarRecordBinding

class OperateVehicleRecordAdapter(
    val context: Context,
    val data: List<OperateVehicleRecordVo>
) :
    RecyclerView.Adapter<OperateVehicleRecordAdapter.OperateVehicleRecordHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperateVehicleRecordHolder {
        val viewBinding: ItemOperateCarRecordBinding = ItemOperateCarRecordBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return OperateVehicleRecordHolder(viewBinding)
    }

    override fun getItemCount(): Int = data.size
    override fun onBindViewHolder(holder: OperateVehicleRecordHolder, position: Int) {
        holder.bind(data[position])
    }

    inner class OperateVehicleRecordHolder(private val viewBinding: ItemOperateCarRecordBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(operateVehicleRecordVo: OperateVehicleRecordVo) {
            viewBinding.tvUserId.text = operateVehicleRecordVo.userId ?: "--"
            viewBinding.tvOperateCarTime.text = operateVehicleRecordVo.time ?: "--"
            viewBinding.tvVehicleVin.text = operateVehicleRecordVo.vin ?: "--"
            // A null id still gets the prefix, giving "ID：--".
            viewBinding.tvRecordId.text = "ID：" + (operateVehicleRecordVo.id ?: "--")
            operateVehicleRecordVo.let {
                // Only "1" and "2" are mapped, each to its own fixed label and colour
                // (color_00489d and color_e60020). Any other value, including null, leaves the
                // status text and colour as they were, so a recycled holder keeps its previous
                // status.
                if (it.commandParam == "1") {
                    viewBinding.tvOperateCarStatus.text = "点火"
                    viewBinding.tvOperateCarStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_00489d
                        )
                    )
                } else if (it.commandParam == "2") {
                    viewBinding.tvOperateCarStatus.text = "熄火"
                    viewBinding.tvOperateCarStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_e60020
                        )
                    )
                }
            }
        }
    }

}
