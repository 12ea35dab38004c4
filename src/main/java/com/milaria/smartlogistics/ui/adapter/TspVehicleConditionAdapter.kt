/*
 * Shows vehicle condition entries as rows, one per entry, each with the entry's project name, unit
 * and value as plain text.
 */
package com.milaria.smartlogistics.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.milaria.smartlogistics.data.model.TspVehicleConditionFormatVo
import com.milaria.smartlogistics.databinding.ItemTspVehcileConditionBinding

class TspVehicleConditionAdapter(val tspVehicleConditionVos:MutableList<TspVehicleConditionFormatVo>): RecyclerView.Adapter<TspVehicleConditionAdapter.ViewHolder>() {
    inner class ViewHolder(val viewBinding: ItemTspVehcileConditionBinding):RecyclerView.ViewHolder(viewBinding.root){
        fun bind(vehicleConditionVo: TspVehicleConditionFormatVo){
            viewBinding.tvProject.text=vehicleConditionVo.project
            viewBinding.tvUnit.text=vehicleConditionVo.unit
            viewBinding.tvProjectValue.text=vehicleConditionVo.value
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder  =
        ViewHolder(ItemTspVehcileConditionBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list is kept by reference and read at bind time, so changes made to it appear only
        // after the adapter is notified.
        holder.bind(tspVehicleConditionVos[position])
    }

    /**
     * The RecyclerView asks for exactly this many positions, so every position passed to
     * onBindViewHolder indexes a real entry.
     */
    override fun getItemCount(): Int  = tspVehicleConditionVos.size
}
