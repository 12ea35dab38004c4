/*
 * Renders alarm entries as rows with a name and a status, where a dot left of the name and the
 * status text share one colour chosen by the alarm's abnormal check. The constructor's Context
 * resolves the drawable and colours, and each holder writes only into its own binding.
 * getItemCount and onBindViewHolder both read the same list, so counts and bound rows stay in
 * step.
 */
package com.milaria.smartlogistics.ui.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.model.AlarmInfo
import com.milaria.smartlogistics.databinding.ItemVehicleAlarmBinding

class VehicleAlarmAdapter(val context: Context,val data: List<AlarmInfo>) :
    RecyclerView.Adapter<VehicleAlarmAdapter.VehicleAlarmHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleAlarmHolder {
        val viewBinding = ItemVehicleAlarmBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return VehicleAlarmHolder(viewBinding)
    }

    override fun getItemCount(): Int  = data.size

    override fun onBindViewHolder(holder: VehicleAlarmHolder, position: Int) {
        holder.bind(data[position])
    }

    inner class VehicleAlarmHolder(private val viewBinding :ItemVehicleAlarmBinding): RecyclerView.ViewHolder(viewBinding.root){
        fun bind(alarmInfo: AlarmInfo) {
            // A null name shows "--", so a recycled holder never keeps the previous row's name.
            viewBinding.tvAlarmName.text = alarmInfo.name ?: "--"
            // mutate() gives this row its own drawable state, so setting its colour does not tint
            // the same drawable in other rows; the cast expects the resource to be a shape
            // drawable.
            val background = ContextCompat.getDrawable(context,R.drawable.shape_vehicle_alarm_point)!!.mutate() as GradientDrawable
            // Only a value of 1 counts as abnormal; anything else falls through to the normal
            // colour and label.
            if (alarmInfo.isAbnormal()){
                val color = ContextCompat.getColor(context,R.color.color_f6961c)
                background.setColor(color)
                viewBinding.tvAlarmStaus.setTextColor(color)
                viewBinding.tvAlarmStaus.text="异常"
            }else{
                val color = ContextCompat.getColor(context,R.color.color_2d78ff)
                background.setColor(color)
                viewBinding.tvAlarmStaus.setTextColor(color)
                viewBinding.tvAlarmStaus.text="正常"
            }
            // The tinted dot goes on the start side of the name, and the nulls clear the other
            // three sides of anything set earlier on this recycled view.
            viewBinding.tvAlarmName.setCompoundDrawablesWithIntrinsicBounds(background,null,null,null)

        }

    }
}
