/*
 * Shows a fixed list of Fault records as diagnosis detail cards in a RecyclerView.
 * onCreateViewHolder inflates one item binding per holder, and onBindViewHolder passes the Fault
 * at that position to ViewHolder.bind. bind fills every text field and attaches a click handler on
 * the fault code that opens FaultCodeDetailsActivity. The list comes from the constructor and its
 * size is the item count; this adapter makes no notify calls, so later changes to the list are not
 * reported to RecyclerView.
 */
package com.milaria.smartlogistics.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.milaria.smartlogistics.data.model.Fault
import com.milaria.smartlogistics.databinding.ItemTspVehicleDiagnosisDetailBinding
import com.milaria.smartlogistics.ui.activity.FaultCodeDetailsActivity
import com.milaria.smartlogistics.utils.TimeUtils
import com.milaria.smartlogistics.utils.getLastClickTime
import com.milaria.smartlogistics.utils.setLastClickTime

/**
 * 车辆诊断 详情
 */
class VehicleDiagnosisDetailAdapter(val context: Context, val data: List<Fault>) :
    RecyclerView.Adapter<VehicleDiagnosisDetailAdapter.ViewHolder>() {

    /**
     * Pattern used for both timestamps: month and day, then hours, minutes and seconds.
     */
    private val dataFormat = "MM月dd日 HH:mm:ss"

    inner class ViewHolder(private val viewBinding: ItemTspVehicleDiagnosisDetailBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Overwrites every field on each bind, so a recycled holder keeps no text from its
         * previous Fault; the optional fields fall back to "--".
         */
        fun bind(fault: Fault) {
            viewBinding.tvFaultCode.text = fault.faultCode
            viewBinding.tvVehicleModel.text = fault.seriesName
            viewBinding.tvVin.text = fault.vin
            viewBinding.tvLevelDesc.text = fault.levelDesc ?: "--"
            viewBinding.tvFaultDesc.text = fault.faultDesc ?: "--"
            viewBinding.tvProblemParts.text = fault.problemParts ?: "--"
            viewBinding.tvMilLight.text = fault.milLight ?: "--"
            viewBinding.tvFaultReason.text = fault.faultReason ?: "--"
            // Timestamps are nullable millisecond values; a null one shows "--" instead of being
            // formatted.
            viewBinding.tvOccurTime.text = fault.occurTime?.let {
                TimeUtils.millis2String(it, dataFormat)
            } ?: "--"
            viewBinding.tvLastReportTime.text = fault.lastReportTime?.let {
                TimeUtils.millis2String(it, dataFormat)
            } ?: "--"
            viewBinding.tvHandlingAdvice.text = fault.suggestion

            // A new listener replaces the old one on each bind, so a click opens the details for
            // the Fault bound last to this holder.
            viewBinding.tvFaultCode.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // ignore repeated clicks within 800 ms
                    val now = System.currentTimeMillis()
                    if (now - viewBinding.tvFaultCode.getLastClickTime() > 800L
                        || viewBinding.tvFaultCode is Checkable)
                    {
                        viewBinding.tvFaultCode.setLastClickTime(now)
                        FaultCodeDetailsActivity.start(context, fault.faultCode!!)
                    }
                }
            })
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTspVehicleDiagnosisDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
