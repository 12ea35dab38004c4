/*
 * Shows fleets as collapsible sections of a RecyclerView, with a header row per fleet giving its
 * name and vehicle count and an item row per vehicle. One shared map of expanded flags decides
 * both how many rows a section has and which arrow its header shows, so the two always agree. A
 * header tap flips that flag and refreshes the whole list. Long presses, the header's detail link
 * and vehicle taps are passed to an optional Callback, and are dropped while it is unset.
 */
package com.milaria.smartlogistics.ui.adapter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.model.TSPVehicleTeamVo
import com.milaria.smartlogistics.data.model.TSPVehicleVo
import com.milaria.smartlogistics.databinding.ItemTspVehicleListBinding
import com.milaria.smartlogistics.databinding.ItemTspVehicleTeamListBinding
import com.milaria.smartlogistics.utils.singleClick

/**
 * Each entry of data is one section; the list is read on every call, so changes to it show only
 * after a notify call.
 */
class TSPVehicleTeamListAdapter(
    private val context: Context,
    private val data: MutableList<TSPVehicleTeamVo>
) :
    SectionedRecyclerViewAdapter<TSPVehicleTeamListAdapter.HeaderHolder, TSPVehicleTeamListAdapter.ItemHolder, RecyclerView.ViewHolder>() {
    // Expanded state per section; section 0 counts as expanded while nothing has been recorded yet
    private val mBooleanMap: SparseBooleanArray by lazy {
        SparseBooleanArray()
    }

    /**
     * Must be set before the user interacts; while null, every click and long press does nothing.
     */
    var callback: Callback? = null

    override fun getSectionCount(): Int {
        return data.size
    }

    /**
     * Collapsed sections report 0 rows, so only their header is drawn; a null vehicles list also
     * gives 0.
     */
    override fun getItemCountForSection(section: Int): Int {
        // With nothing recorded yet, section 0 starts expanded. Once any section has been tapped,
        // section 0 falls back to the normal lookup, so tapping section 2 first (map {2: true})
        // collapses section 0 too.
        return if (section == 0 && mBooleanMap.size() == 0) {
            data[section].vehicles?.size ?: 0
        }else {
            // SparseBooleanArray.get returns false for a missing key, so every section other than
            // 0 starts collapsed.
            if (!mBooleanMap.get(section)) {
                0
            } else {
                data[section].vehicles?.size ?: 0
            }
        }
    }

    override fun hasFooterInSection(section: Int): Boolean {
        return false
    }

    override fun onCreateSectionHeaderViewHolder(parent: ViewGroup?, viewType: Int): HeaderHolder {
        return HeaderHolder(
            ItemTspVehicleTeamListBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            )
        )
    }

    override fun onCreateSectionFooterViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): ItemHolder {
        return ItemHolder(
            ItemTspVehicleListBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            )
        )
    }

    override fun onBindSectionHeaderViewHolder(holder: HeaderHolder, section: Int) {
        holder.bind(data[section], section)
    }

    override fun onBindSectionFooterViewHolder(holder: RecyclerView.ViewHolder, section: Int) {
    }

    override fun onBindItemViewHolder(holder: ItemHolder, section: Int, position: Int) {
        // position counts within the section; a null vehicles list or null entry leaves the holder
        // unbound.
        data[section].vehicles?.get(position)?.let { holder.bind(it) }
    }

    inner class HeaderHolder(private val binding: ItemTspVehicleTeamListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(fleetVo: TSPVehicleTeamVo, section: Int) {
            binding.apply {
                tvTeamName.text = fleetVo.fleetName
                // Counts every vehicle in the fleet, whether the section is expanded or not.
                tvVehicleNum.text = "(${fleetVo.vehicles?.size ?: 0}辆)"
                // Uses the same expanded rule as getItemCountForSection, so the arrow matches the
                // rows shown.
                ivArrow.setImageResource(
                    if (section == 0 && mBooleanMap.size() == 0) {
                        R.mipmap.ic_vehicle_team_unfold
                    }else {
                        if (mBooleanMap.get(section)) {
                            R.mipmap.ic_vehicle_team_unfold
                        } else {
                            R.mipmap.ic_vehicle_team_fold
                        }
                    }
                )
                root.singleClick {
                    // Reads the current state by the same rule; for section 0 on an empty map, get
                    // is true, so false is stored and the section collapses.
                    val get = (section == 0 && mBooleanMap.size() == 0) || mBooleanMap.get(section)
                    mBooleanMap.put(section, !get)
                    // A full refresh is needed because the row counts of this section, and
                    // possibly of section 0, change at once.
                    notifyDataSetChanged()
                }
                root.singleClick {
                    val get = (section == 0 && mBooleanMap.size() == 0) || mBooleanMap.get(section)
                    mBooleanMap.put(section, !get)
                    notifyDataSetChanged()
                }

                root.setOnLongClickListener {
                    callback?.onLongClickListener(fleetVo)
                    // Returning true consumes the long press, so the tap handler does not also
                    // fire.
                    true
                }

                tvDetail.singleClick {
                    callback?.onIntoTeamMap(fleetVo)
                }
            }
        }
    }

    inner class ItemHolder(private val binding: ItemTspVehicleListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(tspVehicleVo: TSPVehicleVo) {
            binding.apply {
                // Coil shows the car icon while loading and also when loading fails.
                ivCar.load(tspVehicleVo.seriesImg) {
                    crossfade(true)
                    placeholder(R.mipmap.ic_car)
                    error(R.mipmap.ic_car)
                }
                // Missing text fields are shown as "--".
                tvPlateNum.text = tspVehicleVo.plateNo ?: "--"
                tvVehicleModel.text = tspVehicleVo.modelName ?: "--"
                tvCarVin.text = tspVehicleVo.vin ?: "--"
                tvDefaultTag.visibility =
                    if (tspVehicleVo.defaultVehicle == true) View.VISIBLE else View.GONE
                tvAuthTag.visibility = if (tspVehicleVo.isauth == true) View.VISIBLE else View.GONE
                root.singleClick {
                    // The vehicle's id is passed; a null id throws on tap because of !!.
                    callback?.onIntoDetail(tspVehicleVo.id!!)
                }
                // The status button is hidden for every vehicle row here.
                btStatus.visibility = View.GONE
            }
        }
    }

    interface Callback {
        fun onLongClickListener(vehicleTeamVo: TSPVehicleTeamVo)
        fun onIntoDetail(vin: String)
        fun onIntoTeamMap(teamVo: TSPVehicleTeamVo)
    }
}
