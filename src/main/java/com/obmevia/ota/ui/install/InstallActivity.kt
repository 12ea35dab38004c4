/*
 * Shows the progress of an over-the-air install for one update task, and moves on to the fail,
 * success or version-check screen as status steps arrive. `go` packs a `NewVersionInfo` into the
 * intent. `initData` sets up the presenter's client, reads the task back and picks the preparing
 * or installing view. Later steps come in through `instalStatus`, which updates the same progress
 * bar and text views or opens the next screen. A one-second timer kept in `disposable` delays the
 * success hand-off and is disposed in `onDestroy`.
 */
package com.obmevia.ota.ui.install

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.obmevia.framework.controller.CarInfoController
import com.obmevia.framework.mvp.MvpActivity
import com.obmevia.framework.util.eventBus.DefaultErrorPrintSub
import com.obmevia.ota.net.response.NewVersionInfo
import com.obmevia.ota.ui.check.OTACheckActivity
import com.obmevia.ota.ui.widget.InstallingProgress
import com.obmevia.ota.utils.Mock
import com.obmevia.ota.utils.StatusBarUtil
import com.obmevia.ota.utils.VinUtils
import com.obmevia.pack.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class InstallActivity : MvpActivity(), InstallView {
    override fun getLayout(): Int {
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)
        return R.layout.sdk_dftc_ota_activity_install
    }

    override fun initView() {
        mProgressbar = findViewById(R.id.progressbar)
        tvVin = findViewById(R.id.tvVin)
        tvStatus = findViewById(R.id.tvStatus)
        tvTips = findViewById(R.id.tvTips)
        findViewById<TextView>(R.id.tvVin)?.apply {
            text = "VIN: ${CarInfoController.vin?.let { VinUtils.getVin(it) }}"
        }
    }

    /**
     * Filled from the intent in `initData`; if the extra is missing it stays null and no status
     * view is set at startup.
     */
    var task:NewVersionInfo? = null

    
    lateinit var tvVin:TextView
    lateinit var mProgressbar: InstallingProgress
    lateinit var tvStatus:TextView
    lateinit var tvTips:TextView
    override fun initListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
    }

    companion object{
        val TASK_KEY = "TASK_KEY"
        fun go(context: Context, task:NewVersionInfo){
            val intent = Intent(context, InstallActivity::class.java).apply {
                putExtra(TASK_KEY, task)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Created on first use in `initData`, with this activity's lifecycle and this activity as its
     * `InstallView`.
     */
    private val mPresenter:InstallPresenter by lazy {
        InstallPresenter(lifecycle, this)
    }

    private val resourceManager: Resources by lazy {
        resources
    }
    override fun initData(savedInstanceState: Bundle?) {
        mPresenter.initClient()
        task = intent.getParcelableExtra(TASK_KEY)
        task?.apply {
            // Status 2 goes straight to the installing view, like step 2 in `instalStatus`; any
            // other value shows the preparing view.
            if(appUpgradeStatus == 2){
                installing(this)
            }else{
                installPrepare(this)
            }
        }
    }

    private var disposable: Disposable ? = null

    override fun onDestroy() {
        mPresenter.release()
        // Only a live timer from step 6 is disposed, so the success screen is not opened after
        // this activity is destroyed.
        if(disposable == null || disposable?.isDisposed == true){
        }else{
            disposable?.dispose()
            disposable = null
        }
        super.onDestroy()
    }

    /**
     * instalStatus 安装状态（失败、成功等）
     *
     * 2:安装中
     * 4:拒绝安装(不满足车辆安全状态)
     * 6:安装完成
     * 7:重新检查版本
     */
    override fun instalStatus(step:Int?, response: NewVersionInfo?, failReason:String?) {
        // Steps null, 0 and 3, and any value not matched below (such as 1 or 5), leave the screen
        // unchanged.
        if(step == null || step == 0 || step == 3){
        }else if(step == 2){
            response?.apply {
                installing(this)
            }
        }else if(step == 4){
            // Opens the fail screen with `isReinstall` false, so its reinstall tip is hidden, then
            // closes this screen.
            InstallFailActivity.go(this, false, response, failReason)
            finish()
        }else if(step == 6) {
           installComplete(response)
            // Keeps the finished progress bar on screen for one second before the success page;
            // the subscription is stored so `onDestroy` can cancel it.
            disposable = Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    InstallSuccessActivity.go(this, response?.version)
                    finish()
                }, DefaultErrorPrintSub())
        }else if(step == 7){
            // Opens the check screen only when a VIN is known, and this activity stays open.
            CarInfoController.vin?.let {
                OTACheckActivity.go(this, it)
            }
        }
    }

    fun testCount(){
        // Ticks 0, 1, 2 at 0, 3 and 6 seconds, mapped to 1, 2, 3. The first drives step 2, the
        // second drives step 4 with a sample reason about unmet vehicle conditions, and the third
        // does nothing.
        Observable.interval(0, 3,TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it + 1 }.take(3)
            .subscribe {   when(it){
                1L -> {
                    instalStatus(2, Mock.mockTaskResponse().newVersionInfo, "" +
                            "由于车辆升级条件不满足，本次升级未完成，请调整车辆状态后重试。(类型:804)\n" +
                            "详细原因\n" +
                            "1.车速大于0:\n" +
                            "2.车辆手刹未拉起;\n" +
                            "3.蓄电池电压不足;\n" +
                            "4.档位不在P档")
                }
                2L -> {
                    instalStatus(4, Mock.mockTaskResponse().newVersionInfo, "" +
                            "由于车辆升级条件不满足，本次升级未完成，请调整车辆状态后重试。(类型:804)\n" +
                            "详细原因\n" +
                            "1.车速大于0:\n" +
                            "2.车辆手刹未拉起;\n" +
                            "3.蓄电池电压不足;\n" +
                            "4.档位不在P档")
                }
                else -> {}
            }

            }
    }

    fun installPrepare(task: NewVersionInfo){
        mProgressbar.startProgress()
        tvStatus.text = resourceManager.getString(R.string.sdk_dftc_ota_install_prepare)
        // For example, `installTime` 30 puts 30 in the minutes slot; null leaves that slot blank.
        tvTips.text = "本次升级预计${task.installTime ?: ""}分钟，在升级过程中无法驾驶车辆。你可以关闭应用，升级程序将在后台运行。"
    }

    fun installing(task: NewVersionInfo){
        mProgressbar.startProgress()
        tvStatus.text = resourceManager.getString(R.string.sdk_dftc_ota_installing)
        tvTips.text = "本次升级预计${task.installTime ?: ""}分钟，在升级过程中无法驾驶车辆。你可以关闭应用，升级程序将在后台运行。"

    }

    fun installComplete(task: NewVersionInfo?=null){
        // Calls `complete` instead of `startProgress`; the tips keep their previous text when
        // `task` is null.
        mProgressbar.complete()
        tvStatus.text = resourceManager.getString(R.string.sdk_dftc_ota_install_complete)
        task?.apply {
            tvTips.text = "本次升级预计${installTime ?: ""}分钟，在升级过程中无法驾驶车辆。你可以关闭应用，升级程序将在后台运行。"
        }
    }


}
