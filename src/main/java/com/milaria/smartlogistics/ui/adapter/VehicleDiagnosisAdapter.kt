/*
 * Shows vehicle diagnosis results in sections: each classification becomes a header with its fault
 * type name, followed by one row per entry in its encodedVoList, and no section has a footer. The
 * sectioned base class sizes the list from getSectionCount and getItemCountForSection. It then
 * calls the header and item create and bind methods with a section index and a position inside
 * that section. Item rows colour a dot and a status label by the entry's status and show an arrow
 * only for entries not marked normal. Row taps are sent to the optional Callback.
 */
package com.milaria.smartlogistics.ui.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.model.ClassificationVos
import com.milaria.smartlogistics.data.model.EncodedVoList
import com.milaria.smartlogistics.databinding.ItemTspVehicleDiagnosisBinding
import com.milaria.smartlogistics.databinding.ItemTspVehicleDiagnosisTypeBinding
import com.milaria.smartlogistics.utils.singleClick

class VehicleDiagnosisAdapter(val context:Context, val data:MutableList<ClassificationVos>):SectionedRecyclerViewAdapter<VehicleDiagnosisAdapter.HeaderViewHolder,
        VehicleDiagnosisAdapter.ItemHolder, RecyclerView.ViewHolder>() {
    /**
     * Read when a row is tapped, so it may be set after binding; while it is null, taps are
     * ignored.
     */
    var callback:Callback? = null
    inner class HeaderViewHolder(private val binding:ItemTspVehicleDiagnosisTypeBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(vehicleDiagnosisVo: ClassificationVos,section:Int){
            binding.tvFaultTypeName.text=vehicleDiagnosisVo.faultTypeName
        }
    }
    inner class ItemHolder(private val binding:ItemTspVehicleDiagnosisBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(encodedVoList: EncodedVoList){
            binding.tvAlarmName.text=encodedVoList.faultName ?: "--"
            val background = ContextCompat.getDrawable(context,R.drawable.shape_vehicle_alarm_point)!!.mutate() as GradientDrawable
            // status is a nullable Boolean, so only true counts as normal; both false and null
            // show the abnormal colour and label.
            if (encodedVoList.status==true){
                val color = ContextCompat.getColor(context,R.color.color_32adc6)
                background.setColor(color)
                binding.tvAlarmStaus.setTextColor(color)
                binding.tvAlarmStaus.text="正常"
            }else{
                val color = ContextCompat.getColor(context,R.color.color_f6961c)
                background.setColor(color)
                binding.tvAlarmStaus.setTextColor(color)
                binding.tvAlarmStaus.text="异常"
            }
            // Uses the same test as above, so the arrow is hidden only for true and shown for
            // false or null.
            binding.ivArrow.visibility=if(encodedVoList.status==true) View.GONE else View.VISIBLE
            // The dot was mutated above, so its colour applies only to this row; the nulls clear
            // the other sides on a recycled view.
            binding.tvAlarmName.setCompoundDrawablesWithIntrinsicBounds(background,null,null,null)
            binding.root.singleClick {
                // Every entry is reported on tap, whatever its status, so normal rows are
                // clickable as well.
                callback?.onClickItemEvent(encodedVoList)
            }
        }
    }
    interface Callback{
        fun onClickItemEvent(encodedVoList: EncodedVoList)
    }
    override fun getSectionCount(): Int = data.size
    /**
     * A null encodedVoList counts as zero items, so that section shows only its header; for
     * example, sections with 3 entries and null give 3 rows under the first header and none under
     * the second.
     */
    override fun getItemCountForSection(section: Int): Int =
        data[section].encodedVoList?.size ?:0

    override fun onCreateSectionHeaderViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): HeaderViewHolder =
        HeaderViewHolder(ItemTspVehicleDiagnosisTypeBinding.inflate(LayoutInflater.from(parent?.context),parent,false))

    override fun onCreateItemViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): ItemHolder =
        ItemHolder(ItemTspVehicleDiagnosisBinding.inflate(LayoutInflater.from(parent?.context),parent,false))


    override fun onCreateSectionFooterViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder? {
        // Never needed for a footer because hasFooterInSection returns false for every section.
        return null
    }

    override fun onBindSectionHeaderViewHolder(holder: HeaderViewHolder, section: Int) {
        holder.bind(data[section],section)
    }

    override fun onBindSectionFooterViewHolder(holder: RecyclerView.ViewHolder, section: Int) {

    }

    override fun onBindItemViewHolder(holder: ItemHolder, section: Int, position: Int) {
        // The null-safe chain binds nothing when the list is null, which matches the zero count
        // getItemCountForSection reports for that section.
        data[section].encodedVoList?.get(position)?.let { holder.bind(it) }
    }

    /**
     * Holds for all sections, so the footer create and bind methods have nothing to do.
     */
    override fun hasFooterInSection(section: Int): Boolean = false
}
