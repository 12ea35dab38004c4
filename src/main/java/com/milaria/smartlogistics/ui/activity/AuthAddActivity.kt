/*
 * Collects an authorized person's name and phone plus a start and end time, then asks
 * AuthAddViewModel to add a vehicle authorization for the VIN passed in through getIntent. Both
 * date pickers write into one shared request object, which the submit button fills with the
 * trimmed text fields before handing it to the view model. A success result sets RESULT_OK and
 * closes the screen, and an error shows its message.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.request.AddVehicleAuthReqVo
import com.milaria.smartlogistics.databinding.ActivityAuthAddBinding
import com.milaria.smartlogistics.ui.widget.datepicker.MDatePicker
import com.milaria.smartlogistics.utils.TimeUtils
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.AuthAddViewModel
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_AuthAddActivity as a subclass of BaseActivity, so this screen inherits the
 * base lifecycle, loading dialog and login-expiry handling.
 */
@AndroidEntryPoint(BaseActivity::class)
class AuthAddActivity : Hilt_AuthAddActivity() {

    /**
     * Holds the most recently created picker; each open builds a fresh one and overwrites this
     * reference.
     */
    private var datePicker: MDatePicker? = null
    private val mViewModel: AuthAddViewModel by viewModels()
    private val mViewBinding by lazy { ActivityAuthAddBinding.inflate(layoutInflater) }
    /**
     * One request object is shared by both pickers and the submit button; its times stay null
     * until picked, and a reopened picker starts from the value chosen earlier.
     */
    private val addVehicleAuthReqVo by lazy { AddVehicleAuthReqVo() }
    override fun getContentView(): View = mViewBinding.root
    override fun getViewModel(): BaseViewModel? = mViewModel

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.tvStartTime.singleClick {
            showStartDataPicker()
        }
        mViewBinding.tvEndTime.singleClick {
            showEndDataPicker()
        }
        // Success returns RESULT_OK to the caller and closes the screen; an error with no message
        // shows nothing, and any other state is ignored here.
        mViewModel.authAddLiveData.observe(this) {
            when (it) {
                is Resource.Success -> {
                    setResult(RESULT_OK)
                    finish()
                }
                is Resource.Error -> {
                    it.throwable?.message?.let { it1 -> it1.toast() }
                }
                else -> {
                }
            }
        }
        // Copies the trimmed name and phone into the request without checking for blanks; times
        // that were never picked are left as the request holds them.
        mViewBinding.btnRevokeAuth.singleClick {
            val authorizedPerson = mViewBinding.etAuthorizedPerson.text.toString().trim()
            val authorizedPhone = mViewBinding.etAuthorizedPhone.text.toString().trim()
            addVehicleAuthReqVo.sname = authorizedPerson
            addVehicleAuthReqVo.susername = authorizedPhone
            addVehicleAuthReqVo.vin = vin
            mViewModel.addAuthVehicle(addVehicleAuthReqVo)
        }
    }

    private fun showStartDataPicker() {
        // The current time is passed as the picker's minimum and a fixed far date as its maximum.
        val minTimeMills = TimeUtils.getCurrentTimeMills()
        val maxTimeMills = TimeUtils.string2Millis("2049-12-01 00:00:00")
        datePicker = MDatePicker(this, minTimeMills, maxTimeMills)
        datePicker?.let {
            it.setTvTitle("开始时间")
            it.setCancelable(false)
            it.setScrollLoop(true)
            it.setCallback { time: Long ->
                addVehicleAuthReqVo.beginTime = time
                mViewBinding.tvStartTime.text = TimeUtils.millis2String(time, "yyyy-MM-dd HH:mm")
            }
            // default: five minutes from now
            val showTime = addVehicleAuthReqVo.beginTime ?: (TimeUtils.getCurrentTimeMills() + 300000)
            it.show(showTime)
        }
    }


    private fun showEndDataPicker() {
        val minTimeMills = TimeUtils.getCurrentTimeMills()
        val maxTimeMills = TimeUtils.string2Millis("2049-12-1 00:00:00")
        datePicker = MDatePicker(this, minTimeMills, maxTimeMills)
        datePicker?.let {
            it.setTvTitle("结束时间")
            it.setCancelable(false)
            it.setScrollLoop(true)
            it.setCallback { time1: Long ->
                // end of the selected minute
                addVehicleAuthReqVo.endTime = time1 + 59999
                // The label shows the picked minute while the stored end is padded, e.g. picking
                // 18:30 stores 18:30:59.999.
                mViewBinding.tvEndTime.text = TimeUtils.millis2String(time1, "yyyy-MM-dd HH:mm")
            }

            // default: one day and five minutes from now
            val showTime = addVehicleAuthReqVo.endTime ?: (TimeUtils.getCurrentTimeMills() + 300000 + 86400000)
            it.show(showTime)
        }
    }

    companion object {

        @JvmStatic
        fun getIntent(context: Context, vin: String): Intent {
            return Intent(context, AuthAddActivity::class.java)
                .putExtra(KEY_VIN, vin)
        }

        private const val KEY_VIN = "vin"
    }

    /**
     * Read on first access, which happens at submit time, after the intent is set.
     */
    private val vin by lazy { intent.getStringExtra(KEY_VIN) }
}
