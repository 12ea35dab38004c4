/*
 * Shows why an install failed and lets the user restart the install for the same task. `go` packs
 * a reinstall flag, the task and a reason string into the intent. `initData` unpacks them, turns
 * "\*n\*" markers into line breaks, shows or hides the reinstall tip and hands the task to the
 * presenter. `showLoading` and `hideLoading` share one dialog, which is created on first use.
 * `executeSuccess` reopens `InstallActivity` with the stored task and closes this screen.
 */
package com.obmevia.ota.ui.install

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import com.obmevia.framework.controller.CarInfoController
import com.obmevia.framework.mvp.MvpActivity
import com.obmevia.ota.controller.DialogController
import com.obmevia.ota.net.response.NewVersionInfo
import com.obmevia.ota.utils.StatusBarUtil
import com.obmevia.ota.utils.VinUtils
import com.obmevia.pack.R

/**
 * 升级失败页面
 */
class InstallFailActivity : MvpActivity() ,InstallFailView{

    companion object{
        val REINSTALL_KEY = "REINSTALL_KEY"//是否重新安装
        /**
         * Same key string as `InstallActivity.TASK_KEY`, but each activity reads only its own
         * intent.
         */
        val TASK_KEY = "TASK_KEY"
        val FAILREASON_KEY = "FAILREASON_KEY"
        fun go(context: Context, isReinstall:Boolean, task: NewVersionInfo?, failReason:String?){
            val intent = Intent(context, InstallFailActivity::class.java).apply {
                putExtra(REINSTALL_KEY, isReinstall)
                putExtra(TASK_KEY, task)
                putExtra(FAILREASON_KEY, failReason)
            }
            context.startActivity(intent)
        }
    }

    val mPresenter: InstallFailPresenter by lazy {
        InstallFailPresenter(lifecycle, this)
    }

    override fun getLayout(): Int {
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)
        return R.layout.sdk_dftc_ota_activity_install_fail
    }

    lateinit var scReason: ScrollView
    lateinit var tvReason:TextView
    lateinit var tvReInstallTip:TextView
    var task:NewVersionInfo? = null
    var dialog: Dialog?=null
    override fun initView() {
        scReason = findViewById(R.id.scReason)
        tvReason = findViewById(R.id.tvReason)
        tvReInstallTip = findViewById(R.id.tvReInstallTip)
        findViewById<TextView>(R.id.tvVin)?.apply {
            text = "VIN: ${CarInfoController.vin?.let { VinUtils.getVin(it) }}"

        }
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
    }

    var isReinstall = false
    var failReason:String? = ""
    override fun initData(savedInstanceState: Bundle?) {
        task = intent.getParcelableExtra(TASK_KEY)
        isReinstall = intent.getBooleanExtra(REINSTALL_KEY,false)
        failReason = intent.getStringExtra(FAILREASON_KEY)
        // "\*n\*" marks a line break; for example "speed\*n\*gear" is shown as "speed" and "gear"
        // on two lines. A null reason leaves the text empty.
        failReason?.apply {
            if(contains("*n*")){
                failReason = failReason?.replace("*n*", "\n")
            }
        }
        tvReason.text  = failReason
        if(isReinstall){
            tvReInstallTip.visibility = View.VISIBLE
        }else{
            tvReInstallTip.visibility = View.GONE
        }
        // Without a task the presenter gets none, and `executeSuccess` only closes the screen
        // instead of relaunching the install.
        task?.let {
            mPresenter.setTask(it)
        }

    }

    /**
     * 重新安装
     */
    override fun executeSuccess() {
        task?.let { InstallActivity.go(this, it) }
        finish()
    }

    override fun showLoading() {
        // The first call creates the dialog through `DialogController.showTipDialog` and keeps it,
        // so later calls and `hideLoading` reuse the same one.
        dialog?.apply {
            show()
        } ?: run {
            dialog = DialogController.showTipDialog(this)
        }
    }

    override fun hideLoading() {
        dialog?.apply {
            if(this != null){
                dismiss()
            }
        }
    }
}
