/*
 * Lists fleets by name in a flat RecyclerView, one row per entry of the given list, and reports a
 * tap on a row's delete icon to an optional Callback with that row's fleet.
 */
package com.milaria.smartlogistics.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.milaria.smartlogistics.data.model.TSPVehicleTeamVo
import com.milaria.smartlogistics.databinding.ItemVehicleTeamManagerBinding
import com.milaria.smartlogistics.utils.singleClick

/**
 * Holds the caller's list; the row count and bound fleets follow it once the caller notifies this
 * adapter of changes.
 */
class TSPVehicleTeamManagerAdapter (private val data: MutableList<TSPVehicleTeamVo>):
    RecyclerView.Adapter<TSPVehicleTeamManagerAdapter.Holder>(){


    var callback: Callback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemVehicleTeamManagerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class Holder(private val binding: ItemVehicleTeamManagerBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(teamVo: TSPVehicleTeamVo) {
            binding.apply {
                tvVehicleTeam.text = teamVo.fleetName
                // Only reports the tap; the fleet stays in data until the callback's owner removes
                // it and notifies.
                ivDelete.singleClick {
                    callback?.onDeleteEvent(teamVo)
                }
            }
        }
    }

    interface Callback {
        fun onDeleteEvent(teamVo: TSPVehicleTeamVo)
    }
}
