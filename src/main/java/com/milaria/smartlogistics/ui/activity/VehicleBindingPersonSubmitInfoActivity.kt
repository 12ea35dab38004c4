/*
 * Shows a form prefilled from a binding record passed in the launching Intent and from the stored
 * user phone, lets the user pick a vehicle use from a list the view model loads, and submits the
 * record for binding after a confirmation dialog. That one record is shared state: initView loads
 * it, and the use picker, the default-use observer and the submit click all write into it before
 * the view model sends it. Binding results come back through LiveData. Code 0 leads to the main
 * screen, code 1 to a browser page, and errors to dialogs or toasts chosen by server error code.
 * The static instance lets other screens close this one.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.model.VehicleBindingResultVo
import com.milaria.smartlogistics.data.model.VehicleBindingSubmitInfoVo
import com.milaria.smartlogistics.data.model.VehicleUseVo
import com.milaria.smartlogistics.data.model.WebViewBean
import com.milaria.smartlogistics.databinding.ActivityVbPersonSubmitInfoBinding
import com.milaria.smartlogistics.network.exception.ServerException
import com.milaria.smartlogistics.ui.dialog.CustomDialog
import com.milaria.smartlogistics.ui.dialog.VehicleBindingInfoDialog
import com.milaria.smartlogistics.ui.popwindow.VehicleUsePop
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.VehicleBindingPersonSubmitInfoVM
import dagger.hilt.android.AndroidEntryPoint

/**
 * From this annotation Hilt generates the Hilt_ superclass named in the extends clause, with
 * BaseActivity as its parent.
 */
@AndroidEntryPoint(BaseActivity::class)
class VehicleBindingPersonSubmitInfoActivity : Hilt_VehicleBindingPersonSubmitInfoActivity() {

    private val mViewModel: VehicleBindingPersonSubmitInfoVM by viewModels()

    private val mViewBinding by lazy { ActivityVbPersonSubmitInfoBinding.inflate(layoutInflater) }

    override fun getContentView(): View = mViewBinding.root

    override fun getViewModel(): BaseViewModel = mViewModel

    /**
     * Placeholder only until initView replaces it with the Intent extra; after that, every edit on
     * this screen is made in place on that object.
     */
    private var vehicleBindingUploadImageUrlVo = VehicleBindingSubmitInfoVo()

    /**
     * Filled by the vehicle-use observer and passed to the picker, so a position the picker
     * returns indexes this same list.
     */
    private val vehicleUse by lazy { mutableListOf<VehicleUseVo>() }

    override fun onDestroy() {
        super.onDestroy()
        // Only this screen's own entry is cleared; a newer screen may already have replaced it.
        if (instance === this) instance = null
    }

    companion object {

        private const val UPLOAD_IMAGE_URL = "upload_image_url"

        /**
         * Set in initView and cleared in onDestroy, so the companion finish acts on whichever
         * screen last ran initView.
         */
        var instance: VehicleBindingPersonSubmitInfoActivity? = null

        /**
         * The record travels as a Parcelable extra under UPLOAD_IMAGE_URL. initView reads it with
         * !!, so opening this screen without that extra throws.
         */
        @JvmStatic
        fun start(
            context: Context, vehicleBindingSubmitInfoVo: VehicleBindingSubmitInfoVo
        ) = Intent(
            context, VehicleBindingPersonSubmitInfoActivity::class.java
        ).putExtra(UPLOAD_IMAGE_URL, vehicleBindingSubmitInfoVo).let {
            context.startActivity(it)
        }

        /**
         * Does nothing when no screen is registered.
         */
        fun finish() = instance?.finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        instance = this
        //车辆用途
        mViewModel.getVehicleUseData()
        mViewBinding.etPhoneNumber.setText(DataStoreHelper.getUserPhone())
        vehicleBindingUploadImageUrlVo =
            intent.getParcelableExtra<VehicleBindingSubmitInfoVo>(UPLOAD_IMAGE_URL)!!
        // Fixed to "0" each time the screen opens, overriding any value the caller set.
        vehicleBindingUploadImageUrlVo.bingType = "0"
        mViewBinding.etName.setText(vehicleBindingUploadImageUrlVo.name)
        mViewBinding.etIdNumber.setText(vehicleBindingUploadImageUrlVo.idCard)
        mViewBinding.etVehicleVin.setText(vehicleBindingUploadImageUrlVo.vin)
        mViewBinding.etEngineNumber.setText(vehicleBindingUploadImageUrlVo.engineNo)
        // A null position leaves both the field and the record unchanged.
        mViewBinding.etSelectorUse.singleClick {
            VehicleUsePop(this@VehicleBindingPersonSubmitInfoActivity,
                vehicleUse
            ) { position: Int? ->
                if (position != null) {
                    mViewBinding.etSelectorUse.setText(vehicleUse[position].configvalue)
                    vehicleBindingUploadImageUrlVo.vehicleUse =
                        vehicleUse[position].configkey
                    vehicleBindingUploadImageUrlVo.vehicleUseValue =
                        vehicleUse[position].configvalue
                }
            }.showAtLocation(mViewBinding.root, Gravity.BOTTOM, 0, 0)
        }
        mViewBinding.btSubmit.singleClick {
            // Checks run in field order, and each passing value is written into the record before
            // the next check. With a name but an empty ID number, record.name is updated, a toast
            // names the missing field, and no dialog opens.
            if (mViewBinding.etName.text.isNullOrEmpty()) {
                toast("姓名不能为空")
                return@singleClick
            }
            vehicleBindingUploadImageUrlVo.name = mViewBinding.etName.text.toString()

            if (mViewBinding.etIdNumber.text.isNullOrEmpty()) {
                toast("身份证号码不能为空")
                return@singleClick
            }
            vehicleBindingUploadImageUrlVo.idCard = mViewBinding.etIdNumber.text.toString()

            if (mViewBinding.etVehicleVin.text.isNullOrEmpty()) {
                toast("车辆VIN不能为空")
                return@singleClick
            }
            vehicleBindingUploadImageUrlVo.vin = mViewBinding.etVehicleVin.text.toString()

            if (mViewBinding.etEngineNumber.text.isNullOrEmpty()) {
                toast("发动机号不能为空")
                return@singleClick
            }
            vehicleBindingUploadImageUrlVo.engineNo = mViewBinding.etEngineNumber.text.toString()

            if (mViewBinding.etPhoneNumber.text.isNullOrEmpty()) {
                toast("联系电话不能为空")
                return@singleClick
            }
            vehicleBindingUploadImageUrlVo.phone = mViewBinding.etPhoneNumber.text.toString()

            // Only the visible text is checked; the use key itself came from the picker or from
            // the default chosen when the options loaded.
            if (mViewBinding.etSelectorUse.text.isNullOrEmpty()) {
                toast("请选择车辆用途")
                return@singleClick
            }

            // Binding is requested only after the user confirms this dialog, which is built from
            // the record.
            VehicleBindingInfoDialog.create(vehicleBindingUploadImageUrlVo)
                .setConfirmClickListener(object : VehicleBindingInfoDialog.ClickEvent {
                    override fun onClickEvent() {
                        mViewModel.bindingVehicle(vehicleBindingUploadImageUrlVo)
                    }
                }).showNow(supportFragmentManager, "vehicleBindingDialog")
        }
        mViewModel.bindingVehicleLiveData.observe(this) {
            when (it) {
                is Resource.Success -> {
                    // Code 0: a dialog with no cancel button, whose confirm opens MainActivity
                    // without finishing this screen.
                    if (it.data?.code == 0) {
                        CustomDialog.create()
                            .setTitle(getString(R.string.hint))
                            .setContent(getString(R.string.vb_authenticated))
                            .setCancelVisibility(false).setConfirmClickListener(object :
                                CustomDialog.ClickEvent {
                                override fun onClickEvent() {
                                    MainActivity.start(this@VehicleBindingPersonSubmitInfoActivity)
                                }
                            }).show(supportFragmentManager, "vehicleBindingSuccessDialog")
                    } else {
                        // Code 1: confirming closes the upload screen, opens the browser and then
                        // finishes this screen. Any other code shows nothing.
                        if (it.data?.code == 1) {
                            CustomDialog.create()
                                .setTitle(getString(R.string.hint))
                                .setContent(getString(R.string.vb_success))
                                .setCancelVisibility(false)
                                .setConfirmClickListener(object : CustomDialog.ClickEvent {
                                    override fun onClickEvent() {
                                        VehicleBindingPersonUploadInfoActivity.finish()
                                        val webViewBean = WebViewBean()
                                        // The vin is appended as "&vin=", so it joins a query
                                        // string that must already exist in the stored URL, for
                                        // example "...?a=b" becomes "...?a=b&vin=X".
                                        webViewBean.url = DataStoreHelper.getAuthenticationUrl() + "&vin=" + vehicleBindingUploadImageUrlVo.vin
                                        BrowserActivity.start(this@VehicleBindingPersonSubmitInfoActivity,webViewBean)
                                        this@VehicleBindingPersonSubmitInfoActivity.finish()
                                    }
                                }).show(supportFragmentManager, "vehicleBindingSuccessDialog")
                        }
                    }
                }
                is Resource.Error -> {
                    showErrorDialog(it)
                }
                else -> {}
            }
        }
        // The first option is preselected into both the field and the record, so the use check
        // passes without opening the picker. A null or empty list leaves the field blank, and
        // submit then stops at the use check.
        mViewModel.vehicleUseLiveData.observe(this) {
            when (it) {
                is Resource.Success -> {
                    if (!it.data.isNullOrEmpty()) {
                        vehicleUse.addAll(it.data)
                        if (vehicleUse.isNotEmpty()) {
                            mViewBinding.etSelectorUse.setText(vehicleUse[0].configvalue)
                            vehicleBindingUploadImageUrlVo.vehicleUse = vehicleUse[0].configkey
                            vehicleBindingUploadImageUrlVo.vehicleUseValue =
                                vehicleUse[0].configvalue
                        }
                    }
                }
                is Resource.Error -> {
                    // On failure the list stays empty, and the picker opens with no options.
                    it.throwable?.message?.let { it1 -> toast(it1) }
                }
                else -> {}
            }
        }
    }

    /**
     * ServerException codes 0048 and 0052 show an information-only dialog, and 0049 offers a
     * manual check. Other server codes and all other errors show their message as a toast when it
     * is non-null.
     */
    private fun showErrorDialog(it: Resource.Error<VehicleBindingResultVo>) {
        if (it.throwable is ServerException) {
            when ((it.throwable as ServerException).code) {
                "TSP-VEHICLE.0048",
                "TSP-VEHICLE.0052" -> {
                    CustomDialog.create()
                        .setTitle(getString(R.string.hint))
                        .setContent(it.throwable?.message.toString())
                        .setCancelVisibility(false)
                        .show(supportFragmentManager, "vehicleBindingDialog")
                }
                "TSP-VEHICLE.0049" -> {
                    CustomDialog.create()
                        .setTitle(getString(R.string.hint))
                        .setContent(it.throwable?.message.toString())
                        .setConfirmText(getString(R.string.vb_submit_manual_check))
                        .setConfirmClickListener(object : CustomDialog.ClickEvent {
                            override fun onClickEvent() {
                                // Marks the same record with isComplaint = 1 and resends it, so
                                // its result returns through bindingVehicleLiveData and is handled
                                // by the same observer.
                                vehicleBindingUploadImageUrlVo.isComplaint = 1
                                mViewModel.bindingVehicle(vehicleBindingUploadImageUrlVo)
                            }
                        })
                        .show(supportFragmentManager, "vehicleBindingDialog")
                }
                else -> {
                    it.throwable?.message?.let { it1 -> toast(it1) }
                }
            }
        } else {
            it.throwable?.message?.let { it1 -> toast(it1) }
        }
    }
}
