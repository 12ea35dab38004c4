/*
 * Pages VehicleInfoVo items into a vehicle list and marks which one is the default vehicle.
 * PagingDataAdapter supplies items through getItem and uses POST_COMPARATOR to diff pages. Each
 * bind loads the vehicle image with Coil, sets the name and VIN, and compares the VIN with the
 * default VIN read from DataStoreHelper to set the selected state. Tapping a row does not change
 * the default here: it reports the vehicle to the Callback held in callback, and the caller must
 * store the new default and refresh the list.
 */
package com.milaria.smartlogistics.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.model.VehicleInfoVo
import com.milaria.smartlogistics.databinding.ItemVehicleManagerBinding
import com.milaria.smartlogistics.utils.getLastClickTime
import com.milaria.smartlogistics.utils.setLastClickTime

class VehicleManagerAdapter(val context: Context) :
    PagingDataAdapter<VehicleInfoVo, VehicleManagerAdapter.VehicleManagerHolder>(POST_COMPARATOR) {

    /**
     * Set by the owner before rows are tapped; while it is null, taps pass the throttle but
     * nothing is reported.
     */
    var callback: Callback? = null

    inner class VehicleManagerHolder(private val viewBinding: ItemVehicleManagerBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(vehicleInfoVo: VehicleInfoVo?, position: Int) {
            // getItem can return null for a position whose data is not loaded yet; then nothing is
            // set, and the holder keeps whatever it showed before.
            vehicleInfoVo?.let {
                // The car icon shows while the image loads and when loading fails.
                viewBinding.ivCar.load(it.img) {
                    crossfade(true)
                    placeholder(R.mipmap.ic_car)
                    error(R.mipmap.ic_car)
                }
                viewBinding.tvCarName.text = it.modelName
                viewBinding.tvCarVin.text = "VIN：${it.vin}"

                // without a stored default, the first item counts as default
                val defaultVehicleVin = DataStoreHelper.getDefaultVehicleVin()
                // Example: with no stored VIN, position 0 is selected and every other row is not.
                // With a stored VIN, only rows whose vin equals it are selected, so no row is
                // selected if no loaded vehicle has that VIN.
                if (defaultVehicleVin.isNullOrEmpty()) {
                    viewBinding.root.isSelected = position == 0
                    viewBinding.tvSetDefault.isSelected = position == 0
                } else {
                    viewBinding.root.isSelected =
                        it.vin == defaultVehicleVin
                    viewBinding.tvSetDefault.isSelected =
                        it.vin == defaultVehicleVin
                }

                viewBinding.root.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // ignore repeated clicks within 800 ms
                        val now = System.currentTimeMillis()
                        if (now - viewBinding.root.getLastClickTime() > 800L
                            || viewBinding.root is Checkable)
                        {
                            viewBinding.root.setLastClickTime(now)
                            callback?.onSetDefaultVehicle(it)
                        }
                    }
                })
            }
        }
    }

    companion object {
        val POST_COMPARATOR = object : DiffUtil.ItemCallback<VehicleInfoVo>() {
            // Rows with the same id count as the same vehicle, so an update is applied to the
            // existing row instead of removing and inserting one.
            override fun areItemsTheSame(oldItem: VehicleInfoVo, newItem: VehicleInfoVo): Boolean =
                oldItem.id == newItem.id

            // Full equality decides whether an existing row must be rebound with new content.
            override fun areContentsTheSame(
                oldItem: VehicleInfoVo,
                newItem: VehicleInfoVo
            ): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleManagerHolder {
        return VehicleManagerHolder(
            ItemVehicleManagerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: VehicleManagerHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    /**
     * Implemented by the owner of the list to act when a row is tapped.
     */
    interface Callback {
        fun onSetDefaultVehicle(vehicleInfoVo: VehicleInfoVo)
    }
}
