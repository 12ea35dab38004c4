/*
 * Shows a list of distributor records and sends taps on each row's phone and location icons to a
 * host-supplied Callback stored in the callback field. Each row is filled by RecordHolder.bind,
 * called from onBindViewHolder, with "--" standing in for a missing name or address. The location
 * tap reaches the callback only when both coordinates are present; otherwise it shows a toast.
 */
package com.milaria.smartlogistics.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.milaria.smartlogistics.data.model.AddressVo
import com.milaria.smartlogistics.data.model.DistributorRecords
import com.milaria.smartlogistics.databinding.ItemDistributorBinding
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast

class DistributorAdapter(var context: Context, var data: List<DistributorRecords>) : RecyclerView.Adapter<DistributorAdapter.RecordHolder>() {
    var callback: Callback? = null

    inner class RecordHolder(private val viewBinding: ItemDistributorBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(records: DistributorRecords) {
            viewBinding.apply {
                tvDistributorName.text = records.distributorName ?: "--"
                tvDistributorAddress.text = records.address ?: "--"
                // The phone tap does nothing when contactInformation is null or when no callback
                // has been set.
                ivCallPhone.singleClick {
                    records.contactInformation?.let {
                        callback?.onPhoneClickBack(it)
                    }
                }
                ivLocation.singleClick {
                    // This check is what lets the !! assertions below hold. The coordinate strings
                    // are then parsed into an AddressVo, latitude first, with the final flag set
                    // to true.
                    if (records.longitude.isNullOrEmpty() || records.latitude.isNullOrEmpty()) {
                        "该地址暂不支持导航".toast()
                    } else {
                        callback?.onLocationClickBack(AddressVo(records.latitude!!.toDouble(), records.longitude!!.toDouble(), records.address, true))
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        return RecordHolder(ItemDistributorBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecordHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The host implements this interface to act on the phone number or the navigation target. The
     * adapter only passes values out to it.
     */
    interface Callback {
        fun onPhoneClickBack(phone: String)
        fun onLocationClickBack(addressVo: AddressVo)
    }
}
