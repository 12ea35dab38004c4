/*
 * Shows the result of one OTA task for a vehicle. It reads a VIN and a MessageInfo from the
 * launching intent and asks LastRecordPresenter for the task info and the app message. The
 * task-info callbacks feed getMessageStatus, which picks the icon, status text, failure block and
 * button from messageInfo's messageType, and shows the version taken from the response. initView
 * must bind the views before initData and the callbacks write to these lateinit fields.
 */
package com.obmevia.ota.ui.lastrecord

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obmevia.framework.mvp.MvpActivity
import com.obmevia.ota.controller.DialogController
import com.obmevia.ota.net.response.GetTaskInfoResponse
import com.obmevia.ota.net.response.MessageInfo
import com.obmevia.ota.net.response.ReadAppMessageResponse
import com.obmevia.ota.ui.check.OTACheckActivity
import com.obmevia.ota.utils.StatusBarUtil
import com.obmevia.ota.utils.VinUtils
import com.obmevia.pack.R

class LastRecordActivity : MvpActivity(), LastRecordView {


    /**
     * Lazy, so the presenter is built on first use in initData, with this activity's lifecycle and
     * this activity as its view.
     */
    private val mPresenter by lazy {
        LastRecordPresenter(this.lifecycle, this)
    }

    /**
     * Created on the first showLoading call, then only shown again or dismissed.
     */
    var dialog: Dialog? = null

    lateinit var mTvVin: TextView
    lateinit var mIvStatus: ImageView
    lateinit var mTvStatusTip: TextView
    lateinit var mTvVersion: TextView
    lateinit var mLyFail: LinearLayout
    lateinit var mTvFailTips: TextView
    lateinit var mBtn: TextView
    var vin: String? = ""
    var messageInfo: MessageInfo? = null

    override fun getLayout(): Int {
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)
        return R.layout.sdk_dftc_ota_activity_last_record
    }

    override fun useTitleBar(): Boolean {
        return false
    }

    override fun initView() {
        mTvVin = findViewById(R.id.tv_vin)
        mIvStatus = findViewById(R.id.iv_status)
        mTvStatusTip = findViewById(R.id.tv_status_tip)
        mTvVersion = findViewById(R.id.tv_version)
        mLyFail = findViewById(R.id.ly_fail)
        mTvFailTips = findViewById(R.id.tv_fail_tips)
        mBtn = findViewById(R.id.btn)
    }

    override fun initData(savedInstanceState: Bundle?) {
        vin = intent.extras?.getString(VIN)
        // go always puts both extras, and the cast expects MESSAGE_INFO to hold a MessageInfo.
        messageInfo = intent.extras?.getSerializable(MESSAGE_INFO) as MessageInfo
        // When vin is null the text becomes null, yet the view is still made visible.
        mTvVin.text = vin?.let { "VIN: ${VinUtils.getVin(it)}" }
        mTvVin.visibility = View.VISIBLE
        // Task info is requested even with a null vin or taskId; both go into GetTaskInfoParam as
        // they are.
        mPresenter.getTaskInfo(vin, messageInfo?.taskId)
        vin?.let { mPresenter.readAppMessage(it) }
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        // Only starts OTACheckActivity when vin is non-null.
        findViewById<TextView>(R.id.btn).setOnClickListener { vin?.let { OTACheckActivity.go(this, it) } }
    }

    companion object {
        var VIN: String = "VIN"

        val MESSAGE_INFO: String = "MESSAGE_INFO"

        fun go(
            context: Context,
            vin: String,
            messageType: MessageInfo
        ) {
            val intent = Intent(context, LastRecordActivity::class.java)
            intent.putExtra(VIN, vin)
            intent.putExtra(MESSAGE_INFO, messageType)
            context.startActivity(intent)
        }

    }

    override fun getTaskInfoSuccess(response: GetTaskInfoResponse?) {
        getMessageStatus(
            messageInfo?.messageType,
            response?.version,
            response?.installReleaseNote
        )
    }

    override fun getTaskInfoFail() {
        // 100 matches neither branch, so the icon, button and failure block are hidden. Version is
        // null and status stays empty, so the version and tip views are hidden too.
        getMessageStatus(100)
    }

    private fun getMessageStatus(
        messageType: Int?,
        version: String? = null,
        installReleaseNote: String? = null
    ) {
        // The else branch leaves this empty, and the check further down then hides mTvStatusTip.
        var status = ""
        // Set for every type, but only visible when type 2 shows mLyFail.
        mTvFailTips.text = messageInfo?.failReason
        when (messageType) {
            1 -> {
                status = "车辆升级成功"
                mLyFail.visibility = View.GONE
                mIvStatus.setImageResource(R.drawable.sdk_dftc_ota_success)
                mIvStatus.visibility = View.VISIBLE
                mBtn.text = "版本检测"
                mBtn.visibility = View.VISIBLE
            }
            2 -> {
                status = "车辆升级失败"
                mLyFail.visibility = View.VISIBLE
                mIvStatus.setImageResource(R.drawable.sdk_dftc_ota_fail)
                mIvStatus.visibility = View.VISIBLE
                mBtn.text = "版本检测"
                mBtn.visibility = View.VISIBLE
            }
            else -> {
                mLyFail.visibility = View.GONE
                mIvStatus.visibility = View.GONE
                mBtn.visibility = View.GONE
                mTvVersion.visibility = View.GONE
                mTvStatusTip.visibility = View.GONE
            }
        }

        // Runs after the when, so a non-empty version shows mTvVersion even where the else branch
        // hid it. For example, type 3 with version "1.2" shows "版本号: 1.2".
        if (!TextUtils.isEmpty(version)) {
            mTvVersion.text = "版本号: $version"
            mTvVersion.visibility = View.VISIBLE
        } else {
            mTvVersion.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(status)) {
            mTvStatusTip.visibility = View.VISIBLE
        } else {
            mTvStatusTip.visibility = View.GONE
        }
        mTvStatusTip.text = status
    }

    override fun getReadAppMessageSuccess(response: ReadAppMessageResponse?) {

    }

    override fun getReadAppMessageFail() {

    }

    override fun showLoading() {
        if (dialog == null) {
            dialog = DialogController.showTipDialog(this)
        } else {
            dialog?.show()
        }
    }

    override fun hideLoading() {
        dialog?.dismiss()
    }

}
