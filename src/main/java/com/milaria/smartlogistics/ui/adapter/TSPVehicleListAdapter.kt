/*
 * Shows vehicle records as RecyclerView rows, each with its series image, plate, model name and
 * VIN, using "--" when a value is missing, plus tags for authorisation and default vehicle. The
 * adapter keeps the list it was given and binds rows by position, and the Holder fills the views
 * and sets up two click handlers. A row tap reports the vehicle id through the optional callback.
 * The status button opens the authentication page in BrowserActivity only when isrealname is
 * false. Both handlers ignore a tap that comes within 800 ms of the last accepted one.
 */
package com.milaria.smartlogistics.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.model.TSPVehicleInfoVo
import com.milaria.smartlogistics.data.model.WebViewBean
import com.milaria.smartlogistics.databinding.ItemTspVehicleListBinding
import com.milaria.smartlogistics.ui.activity.BrowserActivity
import com.milaria.smartlogistics.utils.lastClickTime

class TSPVehicleListAdapter(
    val context: Context,
    private val data: List<TSPVehicleInfoVo>
) : RecyclerView.Adapter<TSPVehicleListAdapter.Holder>() {

    /**
     * Set by the owner after construction; while it is null, row taps are still throttled but
     * reported to nobody.
     */
    var callback: Callback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemTspVehicleListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    interface Callback {
        fun onClickItemEvent(id: String)
    }

    inner class Holder(private val binding: ItemTspVehicleListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(tspVehicleInfo: TSPVehicleInfoVo) {
            val vehicle = tspVehicleInfo.vehicle
            val vehicleModel = tspVehicleInfo.model
            val serialNumber = tspVehicleInfo.series
            val seriesImg = serialNumber?.seriesImg

            // The same default car image serves as placeholder and error, so a row whose series is
            // null shows that picture.
            binding.ivCar.load(seriesImg) {
                crossfade(true)
                placeholder(R.mipmap.ic_tsp_car_default)
                error(R.mipmap.ic_tsp_car_default)
            }

            binding.tvPlateNum.text = vehicle?.plateNo ?: "--"
            binding.tvVehicleModel.text = vehicleModel?.modelName ?: "--"
            binding.tvCarVin.text = vehicle?.vin ?: "--"
            // Comparing with true treats a null isauth as not authorised; defaultVehicle below
            // gets the same result through its false default.
            binding.tvAuthTag.isVisible = tspVehicleInfo.isauth == true

            binding.tvDefaultTag.isVisible = tspVehicleInfo.defaultVehicle ?: false

            // A null isrealname falls into the else branch and shows the unauthorized label, but
            // the button handler below acts only on false, so tapping the button then does
            // nothing.
            if (tspVehicleInfo.isrealname == true) {
                binding.btStatus.text = context.getString(R.string.authenticated)
            } else {
                binding.btStatus.text = context.getString(R.string.unauthorized)
            }

            binding.root.setOnClickListener {
                val now = System.currentTimeMillis()
                val lastClickTime: Long = binding.root.lastClickTime

                // The stored time changes only on an accepted tap. Example: a tap at 1000 ms is
                // accepted, one at 1500 ms gives a gap of 500 and is dropped, and one at 1900 ms
                // gives 900 against the stored 1000 and passes. A Checkable root skips the check.
                if (now - lastClickTime > 800 || binding.root is Checkable) {
                    binding.root.lastClickTime = now // 记录点击时间
                    callback?.onClickItemEvent(tspVehicleInfo.vehicle?.id!!)// 执行点击事件逻辑
                }
            }

            binding.btStatus.setOnClickListener {
                // “去认证”按钮点击逻辑
                val now = System.currentTimeMillis()
                val lastClickTime: Long = binding.btStatus.lastClickTime

                // This is the same 800 ms throttle as the row, with its own stored time on the
                // button, so a row tap does not block a button tap.
                if (now - lastClickTime > 800 || binding.btStatus is Checkable) {
                    binding.btStatus.lastClickTime = now // 记录点击时间
                    if (tspVehicleInfo.isrealname == false) {
                        val bean = WebViewBean()
                        // The vehicle's vin is appended as a query parameter after the URL read
                        // from DataStoreHelper.
                        bean.url = DataStoreHelper.getAuthenticationUrl() + "&vin=${tspVehicleInfo.vehicle?.vin}"
                        BrowserActivity.start(context, bean)
                    }
                }
            }
        }
    }
}
