/*
 * Lists vehicle authorisation records, showing plate, VIN, authorised person and a status label
 * for each. Taps on a row are passed to whatever Callback the owner has set. A single tap sends
 * the whole record and a long press sends its id and status.
 */
package com.milaria.smartlogistics.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.model.VehicleAuthDetailVo
import com.milaria.smartlogistics.databinding.ItemVehicleAuthListBinding
import com.milaria.smartlogistics.utils.singleClick

class VehicleAuthRecordAdapter(private val context: Context,private val authList:MutableList<VehicleAuthDetailVo>):RecyclerView.Adapter<VehicleAuthRecordAdapter.ViewHolder>() {

    /**
     * Read when a click happens, not when a row is bound, so it can be set or replaced at any
     * time; while it is null, clicks do nothing.
     */
    var callback:Callback? = null
    inner class ViewHolder(val binding: ItemVehicleAuthListBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(data:VehicleAuthDetailVo){
            binding.tvPlateNum.text = data.plateNo ?: "--"
            binding.tvVin.text = data.vin ?: "--"
            binding.tvAuthorizedPerson.text = data.sname ?: "--"
            // Maps the status code to its display label; a null or unlisted status shows "--".
            binding.tvAuthStatus.text = when(data.status){
                "EFFECTIVE" -> "已生效"
                "WAITING" -> "待生效"
                "OWNER_CANCELED" -> "车主取消授权"
                "EXPIRED" -> "授权已到期"
                "USER_CANCELED" -> "使用人归还授权"
                "VEH_UNTIE" -> "车辆解绑"
                else -> "--"
            }
            // Only EFFECTIVE gets the highlight colour and every other status uses the minor text
            // colour, so a recycled row never keeps a stale colour.
            val textColor = if (data.status == "EFFECTIVE") R.color.color_f27f8f else R.color.textMinor
            binding.tvAuthStatus.setTextColor(ContextCompat.getColor(context,textColor))
            // Both listeners are set again on each bind and capture this row's record, so a
            // recycled holder always reports the record it now shows.
            binding.root.singleClick {
                callback?.onIntoAuthDetail(data)
            }
            binding.root.setOnLongClickListener {
                callback?.onLongClickListener(data.id!!,data.status!!)
                // Returning true consumes the long press, so the normal click handler does not
                // also fire for it.
                true
            }
        }
    }
    /**
     * The owner implements this to react to row events; the adapter only forwards the record and
     * does not act on it.
     */
    interface Callback{
        fun onIntoAuthDetail(data:VehicleAuthDetailVo)
        fun onLongClickListener(authId:String,status: String)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder  =
        ViewHolder(
            ItemVehicleAuthListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
        )


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(authList[position])
    }

    override fun getItemCount(): Int = authList.size
}
