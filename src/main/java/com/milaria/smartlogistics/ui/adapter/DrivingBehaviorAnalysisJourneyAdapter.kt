/*
 * Shows driving journeys as collapsible sections. Each journey has a header row with its start and
 * end times and an arrow, and, when expanded, one child row with duration, mileage, average speed,
 * fuel consumption and a link to its track screen. Expansion state lives in mBooleanMap, keyed by
 * section index. Header binding reads it to pick the arrow, getItemCountForSection reads it to
 * decide whether the child row exists, and header taps flip it. No section has a footer.
 */
package com.milaria.smartlogistics.ui.adapter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView

import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.model.DrivingBehaviorJourneyVo
import com.milaria.smartlogistics.data.model.convertToTrackDetail
import com.milaria.smartlogistics.databinding.ItemDrivingBehaviorAnalysisJourneyBinding
import com.milaria.smartlogistics.databinding.ItemDrivingBehaviorAnalysisJourneyChildBinding
import com.milaria.smartlogistics.ui.activity.DrivingBehaviorAnalysisTrackActivity
import com.milaria.smartlogistics.utils.TimeUtils
import com.milaria.smartlogistics.utils.singleClick

class DrivingBehaviorAnalysisJourneyAdapter(private val context: Context, private val vin: String, private val data: List<DrivingBehaviorJourneyVo>) :
    SectionedRecyclerViewAdapter<DrivingBehaviorAnalysisJourneyAdapter.HeaderHolder, DrivingBehaviorAnalysisJourneyAdapter.ItemHolder, RecyclerView.ViewHolder>() {

    // Expanded state per section; the first section starts expanded
    private val mBooleanMap: SparseBooleanArray by lazy { SparseBooleanArray().apply { put(0, true) } }

    inner class HeaderHolder(private val binding: ItemDrivingBehaviorAnalysisJourneyBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: DrivingBehaviorJourneyVo, section: Int) {
            // beginTime and endTime are epoch millis formatted as month-day hour:minute, and each
            // falls back to "--" when null.
            val startTime = data.beginTime?.let { TimeUtils.millis2String(it, "MM-dd HH:mm") }
                ?: "--"
            val endTime = data.endTime?.let { TimeUtils.millis2String(it, "MM-dd HH:mm") }
                ?: "--"
            binding.apply {
                tvStartTime.text = startTime
                tvEndTime.text = endTime

                // SparseBooleanArray returns false for keys never stored, so every section except
                // 0 shows the fold icon until it is tapped.
                val arrow = if (mBooleanMap[section]) {
                    R.mipmap.ic_journey_unfold
                } else {
                    R.mipmap.ic_journey_fold
                }

                ivArrow.setImageResource(arrow)

                // Flipping the flag alone changes nothing on screen. notifyDataSetChanged makes
                // the adapter re-query getItemCountForSection, so the child row appears or
                // disappears and every header's arrow is rebound.
                root.singleClick {
                    mBooleanMap.put(section, !mBooleanMap[section])
                    notifyDataSetChanged()
                }

                root.singleClick {
                    mBooleanMap.put(section, !mBooleanMap[section])
                    notifyDataSetChanged()
                }
            }
        }
    }

    inner class ItemHolder(private val binding: ItemDrivingBehaviorAnalysisJourneyChildBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: DrivingBehaviorJourneyVo) {
            binding.apply {
                // A null value shows "--" with the unit still appended, for example "--h" or
                // "--km".
                tvDrivingTimeValue.text = "${data.olineTime ?: "--"}h"
                tvDrivingMillageValue.text = "${data.mileage ?: "--"}km"
                tvAverageSpeedValue.text = "${data.avgSpeed ?: "--"}km/h"
                tvAverageFuelConsumptionValue.text = "${data.oilPer ?: "--"}L/100km"
                //行驶轨迹
                tvDrivingTrack.singleClick {
                    // The journey is converted together with the vin passed to this adapter's
                    // constructor, and the track screen is opened from the adapter's context.
                    DrivingBehaviorAnalysisTrackActivity.start(context, data.convertToTrackDetail(vin))
                }
                // When the stored default vehicle type equals "1", the fuel-consumption icon,
                // label and value are hidden with isInvisible, which keeps their space in the
                // layout. The type is read again on every bind, so a changed setting shows up on
                // the next rebind.
                ivAverageFuelConsumption.isInvisible = DataStoreHelper.getDefaultVehicleType() == "1"
                tvAverageFuelConsumption.isInvisible = DataStoreHelper.getDefaultVehicleType() == "1"
                tvAverageFuelConsumptionValue.isInvisible = DataStoreHelper.getDefaultVehicleType() == "1"
            }
        }
    }

    override fun getSectionCount(): Int {
        return data.size
    }

    override fun getItemCountForSection(section: Int): Int {
        // A section has at most one child row, so a tap on a header moves its count between 0 and
        // 1.
        return if (mBooleanMap[section]) 1 else 0
    }

    override fun onCreateSectionHeaderViewHolder(parent: ViewGroup?, viewType: Int): HeaderHolder {
        val layoutInflater = LayoutInflater.from(parent?.context)
        val view = ItemDrivingBehaviorAnalysisJourneyBinding.inflate(layoutInflater, parent, false)
        return HeaderHolder(view)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): ItemHolder {
        val layoutInflater = LayoutInflater.from(parent?.context)
        val view = ItemDrivingBehaviorAnalysisJourneyChildBinding.inflate(layoutInflater, parent, false)
        return ItemHolder(view)
    }

    override fun onBindSectionHeaderViewHolder(holder: HeaderHolder, section: Int) {
        holder.bind(data[section], section)
    }

    override fun onBindItemViewHolder(holder: ItemHolder, section: Int, position: Int) {
        // position is not used because a section never has more than one child. The child shows
        // the same journey as its header.
        holder.bind(data[section])
    }

    /**
     * Since no section has a footer, the footer factory returns null and footer binding is empty.
     */
    override fun hasFooterInSection(section: Int): Boolean {
        return false
    }

    override fun onCreateSectionFooterViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindSectionFooterViewHolder(holder: RecyclerView.ViewHolder, section: Int) {
    }
}
