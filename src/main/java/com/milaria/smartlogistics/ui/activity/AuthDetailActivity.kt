/*
 * Shows one vehicle authorization record and lets the user either revoke it or grant it again with
 * a new time window. The record arrives as a parcelable intent extra, is rendered by
 * showAuthDetail, and is replaced whenever the view model delivers a fresh detail. Start and end
 * times chosen in the date pickers collect in addVehicleAuthReqVo. The single button either
 * revokes or submits that request, depending on the record's status and whether any time was
 * picked. After either action succeeds, the picked times are cleared, the detail is reloaded and
 * RESULT_OK is set for the caller.
 */
package com.milaria.smartlogistics.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.VehicleAuthDetailVo
import com.milaria.smartlogistics.data.request.AddVehicleAuthReqVo
import com.milaria.smartlogistics.databinding.ActivityAuthDetailBinding
import com.milaria.smartlogistics.ui.widget.datepicker.MDatePicker
import com.milaria.smartlogistics.utils.TimeUtils
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.AuthDetailViewModel
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class AuthDetailActivity : Hilt_AuthDetailActivity() {
    private val mViewModel: AuthDetailViewModel by viewModels()

    private val mViewBinding: ActivityAuthDetailBinding by lazy { ActivityAuthDetailBinding.inflate(layoutInflater) }

    private var vehicleAuthDetail: VehicleAuthDetailVo? = null

    private var datePicker: MDatePicker? = null

    /**
     * One request object lives as long as the activity, so picked times persist across picker
     * openings until a successful revoke or re-grant clears them.
     */
    private val addVehicleAuthReqVo: AddVehicleAuthReqVo by lazy {
        AddVehicleAuthReqVo()
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        vehicleAuthDetail = intent.getParcelableExtra(KEY_AUTH_DETAIL)
        vehicleAuthDetail?.let {
            showAuthDetail(it)
        }

        mViewBinding.tvStartTime.singleClick {
            showStartDataPicker()
        }

        mViewBinding.tvEndTime.singleClick {
            showEndDataPicker()
        }

        mViewBinding.btnRevokeAuth.singleClick {
            // Revokes only when the record is WAITING or EFFECTIVE and no new time was picked. The
            // pickers refuse to open in those statuses, so picked times normally belong to a
            // record in another status and take the re-grant branch.
            if ((vehicleAuthDetail?.status == "WAITING" || vehicleAuthDetail?.status == "EFFECTIVE") &&
                addVehicleAuthReqVo.beginTime == null &&
                addVehicleAuthReqVo.endTime == null
            ) {
                vehicleAuthDetail?.id?.let {
                    mViewModel.revokeVehicleAuth(it)
                }
            } else {
                // Any bound the user did not pick is filled from the current record. For example,
                // picking only an end time re-grants with the record's original beginTime.
                addVehicleAuthReqVo.id = vehicleAuthDetail?.id
                if (addVehicleAuthReqVo.beginTime == null) {
                    addVehicleAuthReqVo.beginTime = vehicleAuthDetail?.beginTime
                }
                if (addVehicleAuthReqVo.endTime == null) {
                    addVehicleAuthReqVo.endTime = vehicleAuthDetail?.endTime
                }
                mViewModel.authVehicleAgain(addVehicleAuthReqVo)
            }
        }

        // Error results toast only when the throwable has a message, and states other than Error
        // and Success are ignored.
        mViewModel.authDetailLiveData.observe(this) {
            when (it) {
                is Resource.Error -> {
                    it.throwable?.message?.let { message ->
                        toast(message)
                    }
                }
                is Resource.Success -> {
                    // A Success with null data leaves both the stored record and the screen
                    // unchanged.
                    it.data?.let { vehicleAuthDetailVo ->
                        this.vehicleAuthDetail = vehicleAuthDetailVo
                        showAuthDetail(vehicleAuthDetailVo)
                    }
                }
                else -> {
                }
            }
        }

        mViewModel.revokeAuthRecordLiveData.observe(this) {
            when (it) {
                is Resource.Error -> {
                    it.throwable?.message?.let { message ->
                        toast(message)
                    }
                }
                is Resource.Success -> {
                    toast("收回授权成功")
                    // The picked times are cleared before reloading so the next press is judged
                    // against the refreshed record instead of stale picks. setResult still runs
                    // when the id is null.
                    vehicleAuthDetail?.id?.let { recordId ->
                        addVehicleAuthReqVo.beginTime = null
                        addVehicleAuthReqVo.endTime = null
                        mViewModel.getVehicleAuthDetail(recordId)
                    }
                    setResult(Activity.RESULT_OK)
                }
                else -> {
                }
            }
        }

        mViewModel.authRecordAgainLiveData.observe(this) {
            when (it) {
                is Resource.Error -> {
                    it.throwable?.message?.let { message ->
                        toast(message)
                    }
                }
                is Resource.Success -> {
                    toast("重新授权成功")
                    vehicleAuthDetail?.id?.let { recordId ->
                        addVehicleAuthReqVo.beginTime = null
                        addVehicleAuthReqVo.endTime = null
                        mViewModel.getVehicleAuthDetail(recordId)
                    }
                    setResult(Activity.RESULT_OK)
                }
                else -> {
                }
            }
        }

    }

    /**
     * A null name, phone or time is shown as "--". The button label uses the same status test as
     * the click handler, so with no picked times it names the action a press will take.
     */
    private fun showAuthDetail(vehicleAuthDetailVo: VehicleAuthDetailVo) {
        mViewBinding.apply {
            tvAuthorizedPerson.text = vehicleAuthDetailVo.sname ?: "--"
            tvAuthorizedPhone.text = vehicleAuthDetailVo.mobile ?: "--"
            tvStartTime.text = vehicleAuthDetailVo.beginTime?.let {
                TimeUtils.millis2String(
                    it,
                    "yyyy-MM-dd HH:mm"
                )
            } ?: "--"
            tvEndTime.text = vehicleAuthDetailVo.endTime?.let {
                TimeUtils.millis2String(
                    it,
                    "yyyy-MM-dd HH:mm"
                )
            } ?: "--"
            if (vehicleAuthDetailVo.status == "WAITING" || vehicleAuthDetailVo.status == "EFFECTIVE") {
                mViewBinding.btnRevokeAuth.text = "收回授权"
            } else {
                mViewBinding.btnRevokeAuth.text = "重新授权"
            }
        }
    }

    private fun showStartDataPicker() {
        // The window of an active record cannot be edited, so the picker is not opened.
        if (vehicleAuthDetail?.status == "WAITING" || vehicleAuthDetail?.status == "EFFECTIVE") {
            toast("授权生效中")
            return
        }
        // Each opening builds a new picker limited to the range from now to a fixed far-future
        // instant, replacing the previous reference.
        datePicker = MDatePicker(
            this,
            TimeUtils.getCurrentTimeMills(),
            TimeUtils.string2Millis("2049-12-01 00:00:00")
        )
        datePicker?.setTvTitle("开始时间")
        datePicker?.setCancelable(false)
        datePicker?.setScrollLoop(true) //循环滚动
        datePicker?.setCallback { millisecond ->
            addVehicleAuthReqVo.beginTime = millisecond
            mViewBinding.tvStartTime.text =
                TimeUtils.millis2String(millisecond, "yyyy-MM-dd HH:mm")
        }


        // The picker opens at the previously picked start, or else five minutes from now; for
        // example, 10:00 opens at 10:05.
        val startDataTime =
            addVehicleAuthReqVo.beginTime ?: (TimeUtils.getCurrentTimeMills() + 5L * 60 * 1000)
        datePicker?.show(startDataTime)
    }

    private fun showEndDataPicker() {
        if (vehicleAuthDetail?.status == "WAITING" || vehicleAuthDetail?.status == "EFFECTIVE") {
            toast("授权生效中")
            return
        }
        datePicker = MDatePicker(
            this,
            TimeUtils.getCurrentTimeMills(),
            TimeUtils.string2Millis("2049-12-1 00:00:00")
        )
        datePicker?.setTvTitle("结束时间")
        datePicker?.setCancelable(false)
        datePicker?.setScrollLoop(true)
        datePicker?.setCallback { millisecond ->
            addVehicleAuthReqVo.endTime = millisecond + 60 * 1000 - 1
            mViewBinding.tvEndTime.text =
                TimeUtils.millis2String(millisecond, "yyyy-MM-dd HH:mm")
        }

        // With no earlier pick, the picker defaults to now plus five minutes plus one day; for
        // example, 10:00 opens at 10:05 the next day.
        val endDataTime = addVehicleAuthReqVo.endTime
            ?: (TimeUtils.getCurrentTimeMills() + 5L * 60 * 1000 + 24 * 60 * 60 * 1000)
        datePicker?.show(endDataTime)
    }

    companion object {
        private const val KEY_AUTH_DETAIL = "authDetail"

        /**
         * Puts the record under KEY_AUTH_DETAIL, the same key initView reads, so an intent built
         * here produces a filled screen on start.
         */
        @JvmStatic
        fun getIntent(
            context: Context,
            authDetailVo: VehicleAuthDetailVo
        ): Intent {
            return Intent(context, AuthDetailActivity::class.java)
                .putExtra(KEY_AUTH_DETAIL, authDetailVo)
        }
    }
}
