/*
 * Shows the OTA update state for one vehicle, whose VIN comes in through the launching intent and
 * is copied into CarInfoController for the presenter to use. The presenter is built with this
 * screen as its view, is asked to check the task on every resume and on each button tap, and
 * answers through the overridden view methods. Every state method first calls resetStatus to hide
 * all sections and then shows only its own views, so the views left over from an earlier state
 * never remain. Install progress steps drive the car animation and progress bar, and a failure or
 * success step hands off to a result page and finishes this screen.
 */
package com.obmevia.ota.ui.check

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat

import com.obmevia.framework.controller.CarInfoController
import com.obmevia.framework.controller.GlobalController
import com.obmevia.framework.log.TLog
import com.obmevia.framework.mvp.MvpActivity
import com.obmevia.framework.util.eventBus.DefaultErrorPrintSub
import com.obmevia.framework.util.utilcode.util.TimeUtils
import com.obmevia.ota.controller.DialogController
import com.obmevia.ota.net.response.NewVersionInfo
import com.obmevia.ota.net.response.TaskResponse
import com.obmevia.ota.ui.disclaimer.DisclaimerActivity
import com.obmevia.ota.ui.install.InstallFailActivity
import com.obmevia.ota.ui.install.InstallSuccessActivity
import com.obmevia.ota.ui.widget.InstallingProgress
import com.obmevia.ota.utils.OTAClickController
import com.obmevia.ota.utils.StatusBarUtil
import com.obmevia.ota.utils.VinUtils
import com.obmevia.ota.utils.getM
import com.obmevia.ota.utils.timestamp
import com.obmevia.pack.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class OTACheckActivity : MvpActivity(), OTACheckView {

    /**
     * Built on first access with this screen's lifecycle and this screen as the view.
     */
    private val mPresenter by lazy { OTACheckPresenter(lifecycle, this) }
    /**
     * Holds the most recent TaskResponse that was shown. showNoNewVersion, showNewVersion and
     * showInstalling set it, and the install step updates leave it as it was.
     */
    var task: TaskResponse? = null
    /**
     * initData overwrites this with the intent extra, which is null when the extra is missing.
     */
    private var mVin: String? = ""
    private lateinit var mTvVin: TextView
    private lateinit var llTopStatus: LinearLayout
    private lateinit var mIvStatus: ImageView
    private lateinit var mTvStatusTip: TextView
    private lateinit var mTvVersion: TextView

    private lateinit var llInstallRoot: LinearLayout
    private lateinit var llPreinstall: LinearLayout
    private lateinit var tvVersionStatus: TextView


    private lateinit var mTvOtaVersion: TextView
    private lateinit var mTvTips: TextView
    private lateinit var mTvDetail: TextView
    private lateinit var mScDetails: ScrollView
    private lateinit var mTvFailExplain: TextView
    private lateinit var llBottom: LinearLayout
    private lateinit var mTvStatement: TextView
    private lateinit var mBtn: TextView

    private lateinit var appointmentTime: TextView

    private lateinit var clInstallingLayout: ConstraintLayout
    private lateinit var mInstallProgressbar: InstallingProgress
    private lateinit var ivCarModel: ImageView

    /**
     * Kept only so stopInstallingAnimation can stop it. It stays null until
     * startInstallingAnimation finds an AnimationDrawable background.
     */
    private var animation: AnimationDrawable? = null

    /**
     * Created once by showLoading and shown again on later calls, not rebuilt.
     */
    private var dialog: Dialog? = null
    /**
     * Holds the one-second timer that step 6 of updateInstallStatus starts.
     */
    private var disposable: Disposable? = null
    override fun getLayout(): Int {
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)
        return R.layout.sdk_dftc_ota_activity_otacheck
    }

    override fun initView() {
        mTvVin = findViewById(R.id.tvVin)
        llTopStatus = findViewById(R.id.llTopStatus)
        mIvStatus = findViewById(R.id.ivStatus)
        mTvStatusTip = findViewById(R.id.tvStatusTip)
        mTvVersion = findViewById(R.id.tvVersion)

        llInstallRoot = findViewById(R.id.ll_install_root)
        llPreinstall = findViewById(R.id.ll_preinstall)
        tvVersionStatus = findViewById(R.id.tvVersionStatus)
        mTvOtaVersion = findViewById(R.id.tvOtaVersion)
        mTvTips = findViewById(R.id.tvTips)
        mTvDetail = findViewById(R.id.tvDetail)
        mScDetails = findViewById(R.id.scDetails)
        mTvFailExplain = findViewById(R.id.tvFailExplain)
        llBottom = findViewById(R.id.llBottom)
        mTvStatement = findViewById(R.id.tvStatement)
        mBtn = findViewById(R.id.btn)

        appointmentTime = findViewById(R.id.appointment_time)

        clInstallingLayout = findViewById(R.id.cl_installing)
        mInstallProgressbar = findViewById(R.id.progressbar)
        ivCarModel = findViewById(R.id.ivInstallingAnimation)

    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        // The disclaimer page opens only when the presenter's response has a disclaimer. With
        // none, the tap does nothing.
        mTvStatement.setOnClickListener {
            mPresenter.response?.newVersionInfo?.disclaimer?.let {
                DisclaimerActivity.go(this, it)
            }
        }

        mBtn.setOnClickListener {
            // Repeated fast taps are dropped so that overlapping task checks are not started.
            if (OTAClickController.isFastClick()) {
                return@setOnClickListener
            }
            // Hiding everything first means the old state is not on screen while the new check
            // runs.
            resetStatus()
            mPresenter.checkTask()
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        mVin = intent.getStringExtra(VIN_KEY)
        // A missing extra becomes an empty string, so the non-null assertion on the next line
        // holds.
        CarInfoController.vin = mVin ?: ""
        mTvVin.text = "VIN: ${VinUtils.getVin(CarInfoController.vin!!)}"
        mPresenter.initClient()
    }

    override fun onResume() {
        super.onResume()

        // Checking on every resume refreshes the state after returning from another page, such as
        // the disclaimer.
        mPresenter.checkTask()
    }

    override fun showAppointmentState(response: TaskResponse) {
        resetStatus()

        showNewVersion(response)

        // A null or empty fileSize shows "--". Any other value is parsed as a Double and passed to
        // getM. A null installTime leaves the minutes blank.
        mTvTips.text = "已为您准备好软件升级包，升级包大小${
            if (TextUtils.isEmpty(response.newVersionInfo?.fileSize)) {
                "--"
            } else {
                getM(response.newVersionInfo?.fileSize?.toDouble())
            }
        }，预估升级过程持续${response.newVersionInfo?.installTime ?: ""}分钟。"
        mTvTips.visibility = View.VISIBLE
        llBottom.visibility = View.VISIBLE
        llInstallRoot.visibility = View.VISIBLE
        llPreinstall.visibility = View.VISIBLE

        val subscribeUpgradeTime = response.newVersionInfo?.subscribeUpgradeTime
        // This is null when there is no subscribeUpgradeTime.
        val today = subscribeUpgradeTime?.let { TimeUtils.isToday(timestamp(it)) }

        // Uses the 24-hour clock in the device's default time zone, so 2:05 pm shows as 14:05.
        val sdf = SimpleDateFormat("HH:mm")
        // If subscribeUpgradeTime is null, nothing is formatted and the time part stays empty.
        val time = subscribeUpgradeTime?.let { sdf.format(Date(timestamp(it))) } ?: ""

        // Every case that is not confirmed as today, including a null time, gets the tomorrow
        // label. For example, a missing time gives the tomorrow text with an empty time.
        appointmentTime.text = if (today == true) "已预约安装（今天${time}）" else "已预约安装（明天${time}）"

        appointmentTime.visibility = View.VISIBLE
    }

    override fun showNoNewVersion(response: TaskResponse) {
        task = response
        resetStatus()
        llTopStatus.visibility = View.VISIBLE
        // Shows "--" when lastVersionInfo or its version is null.
        mTvVersion.text = response.lastVersionInfo?.version ?: "--"
        llBottom.visibility = View.VISIBLE
    }

    /**
     * Unlike the appointment state, this one also shows the statement link and shows no
     * appointment time.
     */
    override fun showDownloaded(hasAppointment: Boolean, response: TaskResponse) {
        resetStatus()

        showNewVersion(response)

        mTvTips.text = "已为您准备好软件升级包，升级包大小${
            if (TextUtils.isEmpty(response.newVersionInfo?.fileSize)) {
                "--"
            } else {
                getM(response.newVersionInfo?.fileSize?.toDouble())
            }
        }，预估升级过程持续${response.newVersionInfo?.installTime ?: ""}分钟。"
        mTvTips.visibility = View.VISIBLE
        llBottom.visibility = View.VISIBLE
        mTvStatement.visibility = View.VISIBLE
        llInstallRoot.visibility = View.VISIBLE
        llPreinstall.visibility = View.VISIBLE

    }

    /**
     * Shared by the downloaded, appointment and installing states.
     */
    private fun showNewVersion(response: TaskResponse) {
        task = response
        mTvOtaVersion.text = "OTA升级包版本 ${response.newVersionInfo?.version ?: ""}"

        mTvOtaVersion.visibility = View.VISIBLE

        // When the note is empty, the detail views stay hidden because resetStatus already hid
        // them. Newlines become <br/> because fromHtml treats raw newlines as spaces, so "a\nb"
        // shows on two lines.
        if (!TextUtils.isEmpty(response.newVersionInfo?.installReleaseNote)) {
            mTvDetail.visibility = View.VISIBLE
            mScDetails.visibility = View.VISIBLE
            mTvFailExplain.text = HtmlCompat.fromHtml(
                response.newVersionInfo?.installReleaseNote?.replace("\n", "<br/>") ?: "",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }

    override fun showInstalling(response: TaskResponse) {
        task = response
        resetStatus()

        showNewVersion(response)

        llInstallRoot.visibility = View.VISIBLE

        clInstallingLayout.visibility = View.VISIBLE

        llBottom.visibility = View.GONE

        startInstallingAnimation()
    }

    private fun startInstallingAnimation() {
        // The frame animation starts only when the image's background is an AnimationDrawable.
        // Otherwise only the progress bar starts.
        if (ivCarModel.background is AnimationDrawable) {
            animation = ivCarModel.background as AnimationDrawable
            animation?.start()
        }
        mInstallProgressbar.startProgress()
    }

    private fun stopInstallingAnimation() {
        // Stops the animation only when one was captured and it is still running, so calling this
        // twice is harmless.
        if (null != animation && animation!!.isRunning) {
            animation?.stop()
        }
    }

    /**
     * Returns the screen to a base state where only the VIN line is visible and the release-note
     * text is cleared. Every state method calls this first.
     */
    override fun resetStatus() {
        mTvVin.visibility = View.VISIBLE
        llTopStatus.visibility = View.GONE
        llInstallRoot.visibility = View.GONE
        llPreinstall.visibility = View.GONE

        clInstallingLayout.visibility = View.GONE

        llBottom.visibility = View.GONE
        mTvOtaVersion.visibility = View.GONE
        mTvTips.visibility = View.GONE
        mTvDetail.visibility = View.GONE
        mScDetails.visibility = View.GONE

        // Clearing the note stops a previous response's note from showing under a new version.
        mTvFailExplain.text = ""

        clInstallingLayout.visibility = View.GONE

        mTvStatement.visibility = View.GONE

        mBtn.visibility = View.GONE
        appointmentTime.visibility = View.GONE
    }

    /**
     * After a failed check, only the VIN line stays visible.
     */
    override fun checkTaskFail() {
        TLog.d("checkTaskFail")
        resetStatus()
    }

    override fun showTip(msg: String?) {
        // A null message shows no dialog.
        msg?.let {
            DialogController.showCustomDialog(this, it, null, "确定")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared car info is cleared when this screen goes away because initData filled it
        // from this screen's intent.
        // An install page this screen opened (the fail page retries with the VIN) keeps the car info.
        if (GlobalController.topActivity !is InstallFailActivity && GlobalController.topActivity !is InstallSuccessActivity) CarInfoController.clearInfo()
        // Releases the presenter, stops the frame animation and completes the progress bar as the
        // screen goes away.
        mPresenter.release()
        stopInstallingAnimation()
        mInstallProgressbar.complete()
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

    override fun updateInstallStatus(
        step: Int?,
        response: NewVersionInfo?,
        failReason: String?
    ) {
        // Only steps 2, 4, 6 and 7 do anything. Step 0, step 3, null and all other values leave
        // the screen unchanged.
        when (step) {
            0 -> {}
            2 -> {
                // A step-2 event with no version info is ignored.
                response?.let {
                    installing(it)
                }
            }
            3 -> {

            }
            4 -> {
                stopInstallingAnimation()
                // Finishing here means pressing back from the failure page does not return to a
                // stale installing screen.
                InstallFailActivity.go(this, false, response, failReason)
                finish()
            }
            6 -> {
                stopInstallingAnimation()
                mInstallProgressbar.complete()
                // Open the success page after a short delay
                disposable =
                    Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe({
                        // Runs on the main thread after the delay. A null response passes a null
                        // version. Any error goes to DefaultErrorPrintSub.
                        InstallSuccessActivity.go(this, response?.version)
                        finish()

                    }, DefaultErrorPrintSub())
            }
            7 -> {
                // A new check ends in whichever show method fits the task state the presenter
                // finds.
                mPresenter.checkTask()
            }
        }
    }

    /**
     * Builds the same installing layout as showInstalling, but from a NewVersionInfo alone, and it
     * does not update task.
     */
    private fun installing(response: NewVersionInfo) {
        resetStatus()
        mTvTips.text = "已为您准备好软件升级包，升级包大小${
            if (TextUtils.isEmpty(response.fileSize)) {
                "--"
            } else {
                getM(response.fileSize?.toDouble())
            }
        }，预估升级过程持续${response.installTime ?: ""}分钟。"
        mTvTips.visibility = View.VISIBLE

        mTvOtaVersion.text = "OTA升级包版本 ${response.version ?: ""}"

        mTvOtaVersion.visibility = View.VISIBLE

        if (!TextUtils.isEmpty(response.installReleaseNote)) {
            mTvDetail.visibility = View.VISIBLE
            mScDetails.visibility = View.VISIBLE
            mTvFailExplain.text = HtmlCompat.fromHtml(
                response.installReleaseNote?.replace("\n", "<br/>") ?: "",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }

        llInstallRoot.visibility = View.VISIBLE

        clInstallingLayout.visibility = View.VISIBLE

        llBottom.visibility = View.GONE

        startInstallingAnimation()
    }

    companion object {
        /**
         * The extra key that go writes and initData reads, so the two must stay in step.
         */
        val VIN_KEY = "VIN_KEY"

        fun go(context: Context, vin: String) {
            Intent(context, OTACheckActivity::class.java).run {
                putExtra(VIN_KEY, vin)
                context.startActivity(this)
            }
        }
    }
}
