/*
 * Shows a list of vehicle teams in a full-width popup and reports the user's choice through
 * onSelectItem. When an item is clicked, the adapter callback passes the clicked value and then
 * dismisses the popup. The dismiss listener then calls onSelectItem(null), so the caller gets the
 * value followed by null. Closing the popup any other way gives only null.
 */
package com.milaria.smartlogistics.ui.popwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.model.TSPVehicleTeamVo
import com.milaria.smartlogistics.ui.adapter.OrganizationVehicleTeamAdapter
import com.quasadex.duominuo.ui.widget.DefaultItemDecoration

class OrganizationVehicleTeamPop(
    private val mContext: Context,
    data: List<TSPVehicleTeamVo>,
    onSelectItem: (Int?) -> Unit,
) : PopupWindow() {
    init {
        // Inflated with a null parent because the popup has no view hierarchy to attach to until
        // it is shown.
        contentView = LayoutInflater.from(mContext)
            .inflate(R.layout.pop_organization_vehicle_team, null)
        val vehicleTeamAdapter = OrganizationVehicleTeamAdapter(data)
        contentView.findViewById<RecyclerView>(R.id.rcv_vehicle_team).apply {
            addItemDecoration(DefaultItemDecoration(mContext, 1, 1))
            adapter = vehicleTeamAdapter
        }
        vehicleTeamAdapter.setCallback(object : OrganizationVehicleTeamAdapter.Callback {
            override fun onItemClick(item: Int) {
                onSelectItem(item)
                dismiss()
            }
        })
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#B3000000")))
        // Being focusable and outside-touchable lets an outside tap or the back key close the
        // popup, and that path also runs the dismiss listener.
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true
        setOnDismissListener {
            onSelectItem(null)
        }
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
    }
}
