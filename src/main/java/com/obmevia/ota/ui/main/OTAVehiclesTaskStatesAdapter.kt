/*
 * Binds each VehicleStatusResponse to a row showing the car number, the VIN as formatted by
 * VinUtils, an upgrade-status label with a red dot, and a message-status label. getUpStatus
 * derives the upgrade label from hasNewVersion and appUpgradeStatus. The message label comes from
 * parsing the row's message JSON with the same cleanup the activity uses, and getMessageStatus
 * maps its messageType to text.
 */
package com.obmevia.ota.ui.main

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obmevia.ota.net.response.MessageInfo
import com.obmevia.ota.net.response.VehicleStatusResponse
import com.obmevia.ota.utils.VinUtils
import com.obmevia.pack.R
import com.google.gson.Gson

class OTAVehiclesTaskStatesAdapter : BaseQuickAdapter<VehicleStatusResponse, BaseViewHolder>(R.layout.sdk_dftc_ota_item_vehicles_task_states) {
    /**
     * Registers tvMessageStatus for child clicks, so taps on it are reported to the adapter's
     * child-click listener.
     */
    init {
        addChildClickViewIds(R.id.tvMessageStatus)
    }

    override fun convert(holder: BaseViewHolder, item: VehicleStatusResponse) {
        holder.setText(R.id.tv_car_no, item.carNo)
        // A null VIN leaves the template with "VIN: null", because let returns null inside it.
        holder.setText(R.id.tv_vin, "VIN: ${item.vin?.let {
            VinUtils.getVin(
                it)
        }}")
        val upStatus = holder.getView<TextView>(R.id.tvUpdataStatus)
        val otaRedDot = holder.getView<View>(R.id.otaRedDot)

        getUpStatus(item.hasNewVersion, item.appUpgradeStatus, upStatus, otaRedDot)
        val tvMessageStatus = holder.getView<TextView>(R.id.tvMessageStatus)

        val gson = Gson()
        // A null message makes userBean null, which hides the message label.
        val msg = item.message?.replace("\n", "")?.replace("\t", "")?.replace("\\", "")
        val userBean = gson.fromJson(msg, MessageInfo::class.java)
        if (userBean != null) {

            // The label is visible only for messageType 1 to 6; other or null types map to an
            // empty string and hide it.
            if (!getMessageStatus(userBean.messageType).isNullOrEmpty()){
                tvMessageStatus.visibility = View.VISIBLE
            }else{
                tvMessageStatus.visibility = View.GONE
            }
            userBean.messageType?.let {item ->
                tvMessageStatus.text = getMessageStatus(item)
                // Type 1 turns the text green and type 2 red; other types keep the view's current
                // text color.
                when (item) {
                    1 -> {
                        tvMessageStatus.setTextColor(Color.parseColor("#55b479"))
                    }
                    2 -> {
                        tvMessageStatus.setTextColor(Color.parseColor("#e60021"))
                    }
                }
            }

        } else {
            tvMessageStatus.visibility = View.GONE
        }

    }


    /**
     * The label is set only when hasNewVersion is exactly "YES", and then only for statuses 1, 2,
     * 3, 5, 6 or 7; anything else leaves it empty. The red dot and grey text depend on
     * appUpgradeStatus alone. For example, hasNewVersion "NO" with status 1 still shows the dot
     * next to an empty label.
     */
    private fun getUpStatus(
        hasNewVersion: String?,
        appUpgradeStatus: Int?,
        textView: TextView,
        otaRedDot: View,
    ) {
        var status = ""
        if (hasNewVersion == "YES") {
            appUpgradeStatus?.let {
                when (it) {
                    1 -> {
                        status = "有新版本"
                    }
                    2 -> {
                        status = "升级中"
                    }
                    3 -> {
                        status = "有新版本"
                    }
                    5 -> {
                        status = "已预约升级"
                    }
                    6 -> {
                        status = "预约请求中"
                    }
                    7 -> {
                        status = "取消预约中"
                    }
                }
            }
        }
        if (appUpgradeStatus == 1 || appUpgradeStatus == 3) {
            textView.setTextColor(Color.parseColor("#999999"))
            otaRedDot.visibility = View.VISIBLE
        } else {
            otaRedDot.visibility = View.GONE
            textView.setTextColor(Color.parseColor("#212121"))
        }
        textView.text = status
    }

    /**
     * Appends a details suffix to the matched text; for example, type 2 gives the failure text
     * followed by " 详情>>". Null or unknown types give an empty string, which convert uses to hide
     * the view.
     */
    private fun getMessageStatus(messageType: Int?): String {
        val message = when (messageType) {
            1 -> {
                "升级成功"
            }
            2 -> {
                "升级失败"
            }
            3 -> {
                "预约请求成功"
            }
            4 -> {
                "预约请求失败"
            }
            5 -> {
                "取消预约成功"
            }
            6 -> {
                "取消预约失败"
            }
            else -> ""
        }
        return if (TextUtils.isEmpty(message)) "" else "$message 详情>>"
    }
}
