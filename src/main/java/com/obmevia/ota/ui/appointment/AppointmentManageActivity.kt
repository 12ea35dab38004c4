/*
 * Shows the vehicle's scheduled upgrade and lets the user cancel or reschedule it. Each onResume
 * asks the presenter to fetch the current task. The presenter calls showTask back, which stores
 * the response in task, fills in the time and reveals the time and button rows. Both buttons check
 * task's appUpgradeStatus and refuse to act while an earlier request is still pending. After that
 * they either confirm a cancel through the presenter or open AppointmentActivity with the task's
 * fields. showLoading and hideLoading share one dialog instance.
 */
package com.obmevia.ota.ui.appointment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.obmevia.framework.controller.CarInfoController
import com.obmevia.framework.mvp.MvpActivity
import com.obmevia.framework.util.ToastUtil
import com.obmevia.framework.util.utilcode.util.TimeUtils
import com.obmevia.ota.controller.DialogController
import com.obmevia.ota.net.response.TaskResponse
import com.obmevia.ota.ui.widget.CommonDialog
import com.obmevia.ota.utils.OTAClickController
import com.obmevia.ota.utils.StatusBarUtil
import com.obmevia.ota.utils.VinUtils
import com.obmevia.ota.utils.timestamp
import com.obmevia.pack.R

import java.text.SimpleDateFormat
import java.util.Date

class AppointmentManageActivity : MvpActivity(), AppointmentManageView {

    companion object {
        fun go(context: Context) {
            val intent = Intent(context, AppointmentManageActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Last response passed to showTask. It stays null until the first fetch succeeds, so the
     * status guards let clicks through and AppointmentActivity receives null fields.
     */
    var task: TaskResponse? = null
    lateinit var tvTime: TextView
    lateinit var llButton: LinearLayout
    lateinit var llTime: LinearLayout
    /**
     * Created on the first showLoading and reused afterwards, so repeated loads never create a
     * second dialog.
     */
    var dialog: Dialog? = null
    /**
     * Built on first access, which is the first onResume or a confirmed cancel. It receives the
     * activity lifecycle and this activity as its view.
     */
    val mPresenter: AppointmentManagePresenter by lazy {
        AppointmentManagePresenter(lifecycle, this)
    }

    override fun getLayout(): Int {
        // Supplying the layout also makes the status bar transparent and switches it to light
        // mode.
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)
        return R.layout.sdk_dftc_ota_activity_appointment_manage
    }

    override fun initView() {
        tvTime = findViewById(R.id.tvTime)
        llButton = findViewById(R.id.llButton)
        llTime = findViewById(R.id.llTime)
        val tvVin = findViewById<TextView>(R.id.tvVin)
        // The stored VIN is formatted through VinUtils.getVin before it is displayed.
        tvVin?.text = "VIN: ${CarInfoController.vin?.let { VinUtils.getVin(it) }}"
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.btnInstall).setOnClickListener {
            // Rapid repeat taps are dropped before any status check.
            if (OTAClickController.isFastClick()) return@setOnClickListener
            // Status 6 comes with a toast saying an appointment request is in progress, and status
            // 7 with one saying a cancellation is in progress. The click is refused in either
            // case.
            if (task?.newVersionInfo?.appUpgradeStatus == 6) {
                ToastUtil.showToast("预约请求中，请等待上次请求完成")
                return@setOnClickListener
            }
            if (task?.newVersionInfo?.appUpgradeStatus == 7) {
                ToastUtil.showToast("取消预约中，请等待上次请求完成")
                return@setOnClickListener
            }
            // The cancel request is sent only from this dialog's confirm callback.
            CommonDialog.showDialog(this, null,
                "确定要取消预约升级吗？", "确定", "取消",
                {
                    mPresenter.applyUp()
                })
        }
        // Same fast-click and pending-status guards as the cancel button, so rescheduling is
        // refused while a request is in flight.
        findViewById<TextView>(R.id.btn).setOnClickListener {
            if (OTAClickController.isFastClick()) return@setOnClickListener
            if (task?.newVersionInfo?.appUpgradeStatus == 6) {
                ToastUtil.showToast("预约请求中，请等待上次请求完成")
                return@setOnClickListener
            }
            if (task?.newVersionInfo?.appUpgradeStatus == 7) {
                ToastUtil.showToast("取消预约中，请等待上次请求完成")
                return@setOnClickListener
            }
            // Passes the task id, disclaimer, scheduled time and task end time to the scheduling
            // screen.
            AppointmentActivity.go(this,
                task?.newVersionInfo?.taskId,
                task?.newVersionInfo?.disclaimer,
                task?.newVersionInfo?.subscribeUpgradeTime,
                task?.newVersionInfo?.taskEndTime,)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {}

    /**
     * Refetches on every resume, so the time shown reflects changes made in AppointmentActivity
     * once the user returns.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.checkTask()
    }

    /**
     * Example: a subscribeUpgradeTime that falls today at 21:30 shows 今天21:30, and one on any
     * other day shows 明天 plus its HH:mm. With no scheduled time neither label is set, yet both
     * rows are still made visible.
     */
    override fun showTask(response: TaskResponse) {
        task = response
        val today = response.newVersionInfo?.subscribeUpgradeTime?.let {
            TimeUtils.isToday(
                it.timestamp())
        }
        // HH:mm keeps only the 24-hour clock time. The day is conveyed by the prefix.
        val simpleDateFormat = SimpleDateFormat("HH:mm")
        val time = response.newVersionInfo?.subscribeUpgradeTime?.let { Date(it.timestamp()) }
        val str = time?.let { simpleDateFormat.format(it) }
        if (today == true) {
            tvTime.text = "今天$str"
        } else if (today == false) {
            tvTime.text = "明天$str"
        }
        llTime.visibility = View.VISIBLE
        llButton.visibility = View.VISIBLE
    }

    override fun showLoading() {
        if (dialog == null) {
            dialog = DialogController.showTipDialog(this)
        } else {
            dialog?.show()
        }
    }

    /**
     * Does nothing if showLoading was never called.
     */
    override fun hideLoading() {
        dialog?.dismiss()
    }
}
