/*
 * Shows a list of vehicle-use entries in a popup and reports the chosen value through
 * onSelectItem, while fading the host activity's window. Creating the popup sets the activity
 * window's alpha to 0.5 straight away, before it is shown. Dismissing it sets the alpha back to
 * 1.0. A click delivers the selected value first; dismiss() then fires the listener, which
 * delivers null and restores the window.
 */
package com.milaria.smartlogistics.ui.popwindow

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.model.VehicleUseVo
import com.milaria.smartlogistics.ui.adapter.VehicleUseAdapter
import com.quasadex.duominuo.ui.widget.DefaultItemDecoration

class VehicleUsePop(
    mActivity: Activity,
    data: List<VehicleUseVo>,
    onSelectItem: (Int?) -> Unit,
) : PopupWindow() {

    init {
        darkenBackground(mActivity, 0.5f)
        val mContext = mActivity as Context
        contentView = LayoutInflater.from(mContext)
            .inflate(R.layout.pop_vheicle_use, null)
        val vehicleTeamAdapter = VehicleUseAdapter(data)
        contentView.findViewById<RecyclerView>(R.id.rcv_vehicle_team).apply {
            addItemDecoration(DefaultItemDecoration(mContext, 1, 1))
            adapter = vehicleTeamAdapter
        }
        vehicleTeamAdapter.setCallback(object : VehicleUseAdapter.Callback {
            override fun onItemClick(item: Int) {
                onSelectItem(item)
                dismiss()
            }
        })
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#B3000000")))
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true
        // Restoring the alpha here covers every way the popup can close: an item click, an outside
        // tap or the back key.
        setOnDismissListener {
            onSelectItem(null)
            darkenBackground(mActivity, 1.0f)
        }
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
    }

    /**
     * Changes the alpha of the activity's own window rather than adding a dim layer: 0.5 makes the
     * whole activity half transparent and 1.0 makes it fully opaque. The changed attributes take
     * effect only when they are assigned back to the window.
     */
    private fun darkenBackground(mActivity: Activity, bgColor: Float) {
        val attributes = mActivity.window.attributes
        attributes.alpha = bgColor
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.window.attributes = attributes
    }
}
