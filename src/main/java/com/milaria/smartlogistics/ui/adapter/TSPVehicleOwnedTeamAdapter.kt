/*
 * Lists the fleets a vehicle belongs to, one name per row, and puts an icon at the end of the text
 * on the row whose id matches the default team id. That id is null until setDefaultTeamId is
 * called, which stores it and redraws every row so the marker moves. A row tap is accepted at most
 * once per 800 ms unless the root is Checkable. An accepted tap passes that fleet's id to the
 * optional callback.
 */
package com.milaria.smartlogistics.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.model.TSPVehicleTeamVo
import com.milaria.smartlogistics.databinding.ItemVehicleTeamOwnerBinding
import com.milaria.smartlogistics.utils.lastClickTime

// 车辆所在车队适配器
class TSPVehicleOwnedTeamAdapter(
    private val context: Context,
    private val data: List<TSPVehicleTeamVo>
) : RecyclerView.Adapter<TSPVehicleOwnedTeamAdapter.Holder>() {

    var callback: Callback? = null
    private var defaultTeamId: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemVehicleTeamOwnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    interface Callback {
        fun changeVehicleTeam(teamId: String)
    }

    fun setDefaultTeamId(defaultTeamId: String) {
        this.defaultTeamId = defaultTeamId
        // A full rebind is used because neither the old nor the new default row is tracked, so
        // both must be refreshed.
        notifyDataSetChanged()
    }

    inner class Holder(val binding: ItemVehicleTeamOwnerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(vehicleTeamVo: TSPVehicleTeamVo) {
            binding.tvVehicleTeam.text = vehicleTeamVo.fleetName

            val drawable = if (vehicleTeamVo.id == defaultTeamId) {
                ContextCompat.getDrawable(context, R.mipmap.ic_tsp_vehicle_team_default)
            } else {
                null
            }
            // Passing null on other rows clears an icon left on a recycled holder that earlier
            // showed the default row.
            binding.tvVehicleTeam.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

            binding.root.setOnClickListener {
                // 执行点击事件逻辑
                val now = System.currentTimeMillis()
                val lastClickTime: Long = binding.root.lastClickTime

                if (now - lastClickTime > 800 || binding.root is Checkable) {
                    binding.root.lastClickTime = now // 记录点击时间
                    callback?.changeVehicleTeam(vehicleTeamVo.id!!)// 执行点击事件逻辑
                }
            }
        }

    }

}
