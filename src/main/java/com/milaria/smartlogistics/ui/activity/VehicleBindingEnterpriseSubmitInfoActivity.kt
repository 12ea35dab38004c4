/*
 * Collects and submits the enterprise version of a vehicle binding request. The screen receives a
 * partly filled VehicleBindingSubmitInfoVo through its intent, copies its values into the form,
 * and asks the view model for the vehicle-use options. Submitting validates the form, shows the
 * data in a confirmation dialog, and only then calls bindingVehicle. The outcome comes back
 * through LiveData observers, which show dialogs, open the main or browser screen, or resend the
 * request. One VehicleBindingSubmitInfoVo instance is shared and changed by the use selector, the
 * submit handler, the options observer and the error retry.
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
import com.milaria.smartlogistics.databinding.ActivityVbEnterpriseSubmitInfoBinding
import com.milaria.smartlogistics.network.exception.ServerException
import com.milaria.smartlogistics.ui.dialog.CustomDialog
import com.milaria.smartlogistics.ui.dialog.VehicleBindingInfoDialog
import com.milaria.smartlogistics.ui.popwindow.VehicleUsePop
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.VehicleBindingEnterpriseSubmitInfoVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class VehicleBindingEnterpriseSubmitInfoActivity : Hilt_VehicleBindingEnterpriseSubmitInfoActivity() {

    private val mViewModel: VehicleBindingEnterpriseSubmitInfoVM by viewModels()
    private val mViewBinding: ActivityVbEnterpriseSubmitInfoBinding by lazy {
        ActivityVbEnterpriseSubmitInfoBinding.inflate(layoutInflater)
    }

    /**
     * Replaced in initView by the object from the intent, so the default instance only exists
     * until then. Every later step edits and submits this same object.
     */
    var vehicleBindingUploadImageUrlVo = VehicleBindingSubmitInfoVo()

    /**
     * Stays empty until vehicleUseLiveData delivers options. The popup and the observer both index
     * into it, so popup positions must match this list's order.
     */
    private val vehicleUse: MutableList<VehicleUseVo> by lazy {
        mutableListOf()
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This sets the companion reference used by finish(). Before any instance has reached
        // initView, and after it is destroyed, finish() does nothing.
        instance = this
        // Only starts the request. The options arrive asynchronously in the vehicleUseLiveData
        // observer registered further down.
        mViewModel.getVehicleUseData()

        // Prefills the stored user phone, which the user may edit. The submit handler copies
        // whatever the field holds at submit time.
        mViewBinding.etPhoneNumber.setText(DataStoreHelper.getUserPhone())

        // The extra is required, and the !! throws if start() was bypassed and nothing was put
        // under UPLOAD_IMAGE_URL.
        vehicleBindingUploadImageUrlVo = intent.getParcelableExtra<VehicleBindingSubmitInfoVo>(UPLOAD_IMAGE_URL)!!
        // Overwrites whatever bingType the incoming object carried, so every submission from this
        // screen sends "1".
        vehicleBindingUploadImageUrlVo.bingType = "1"
        mViewBinding.etEnterpriseName.setText(vehicleBindingUploadImageUrlVo.enterpriseName)
        mViewBinding.etName.setText(vehicleBindingUploadImageUrlVo.name)
        mViewBinding.etIdNumber.setText(vehicleBindingUploadImageUrlVo.idCard)
        mViewBinding.etVehicleVin.setText(vehicleBindingUploadImageUrlVo.vin)
        mViewBinding.etEngineNumber.setText(vehicleBindingUploadImageUrlVo.engineNo)
        // 选择用途
        mViewBinding.etSelectorUse.singleClick {
            // The popup hands back a nullable position. Only a non-null position updates the field
            // and both the key and the value on the request object.
            VehicleUsePop(this, vehicleUse) {
                it?.apply {
                    mViewBinding.etSelectorUse.setText(vehicleUse[this].configvalue)
                    vehicleBindingUploadImageUrlVo.vehicleUse = vehicleUse[this].configkey
                    vehicleBindingUploadImageUrlVo.vehicleUseValue = vehicleUse[this].configvalue
                }

            }.showAtLocation(mViewBinding.root, Gravity.BOTTOM, 0, 0)
        }

        // 点击确认提交
        mViewBinding.btSubmit.singleClick {
            // Fields are checked top to bottom, and each one is copied into the request object
            // before the next is checked. An early return therefore leaves earlier fields already
            // updated, and the next submit copies them again.
            if (mViewBinding.etEnterpriseName.text.isNullOrEmpty()) {
                toast("企业名称不能为空")
                return@singleClick
            }
            vehicleBindingUploadImageUrlVo.enterpriseName = mViewBinding.etEnterpriseName.text.toString()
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
            // This only checks the visible text. The key itself comes from the popup choice or
            // from the first option preselected when the options load.
            if (mViewBinding.etSelectorUse.text.isNullOrEmpty()) {
                toast("请选择车辆用途")
                return@singleClick
            }
            // Nothing is sent until the user confirms this summary dialog. showNow adds the dialog
            // fragment immediately instead of scheduling it.
            VehicleBindingInfoDialog.create(
                vehicleBindingUploadImageUrlVo
            ).setConfirmClickListener(object : VehicleBindingInfoDialog.ClickEvent {
                override fun onClickEvent() {
                    mViewModel.bindingVehicle(vehicleBindingUploadImageUrlVo)
                }
            }).showNow(supportFragmentManager, "vehicleBindingDialog")
        }

        // Handles every bindingVehicle response, including the resend from the complaint path in
        // showErrorDialog. A success whose code is neither 0 nor 1 shows nothing.
        mViewModel.bindingVehicleLiveData.observe(this) {
            if (it is Resource.Success) {
                if (it.data?.code == 0) {
                    CustomDialog.create().setTitle(getString(R.string.hint))
                        .setContent(getString(R.string.vb_authenticated)).setCancelVisibility(false)
                        .setConfirmClickListener(object : CustomDialog.ClickEvent {
                            override fun onClickEvent() {
                                MainActivity.start(this@VehicleBindingEnterpriseSubmitInfoActivity)
                            }
                        }).show(supportFragmentManager, "vehicleBindingSuccessDialog")
                } else if (it.data?.code == 1) {
                    CustomDialog.create().setTitle(getString(R.string.hint))
                        .setContent(getString(R.string.vb_success)).setCancelVisibility(false)
                        .setConfirmClickListener(object : CustomDialog.ClickEvent {
                            override fun onClickEvent() {
                                val webViewBean = WebViewBean()
                                // Closes the upload screen through its own static helper before
                                // the browser opens, and this screen finishes right after.
                                VehicleBindingEnterpriseUploadInfoActivity.finish()
                                webViewBean.url = DataStoreHelper.getAuthenticationUrl() + "&vin=" + vehicleBindingUploadImageUrlVo.vin
                                BrowserActivity.start(
                                    this@VehicleBindingEnterpriseSubmitInfoActivity, webViewBean
                                )
                                finish()
                            }
                        }).show(supportFragmentManager, "vehicleBindingSuccessDialog")
                }
            } else if (it is Resource.Error) {
                showErrorDialog(it)
            }
        }

        mViewModel.vehicleUseLiveData.observe(this) {
            if (it is Resource.Success) {
                // Options are added only when the list is non-empty. Each emission appends to the
                // existing list rather than replacing it.
                if (it.data?.isNotEmpty() == true) {
                    vehicleUse.addAll(it.data)
                    if (vehicleUse.isNotEmpty()) {
                        // Preselects the first option so the use field is filled by default and
                        // the submit check passes unless the user clears it.
                        mViewBinding.etSelectorUse.setText(vehicleUse[0].configvalue)
                        vehicleBindingUploadImageUrlVo.vehicleUse = vehicleUse[0].configkey
                        vehicleBindingUploadImageUrlVo.vehicleUseValue = vehicleUse[0].configvalue
                    }
                }
            } else if (it is Resource.Error) {
                it.throwable?.message?.let { it1 -> toast(it1) }
            }
        }

    }

    /**
     * Sorts binding failures by the ServerException code: two codes show the server message alone,
     * one offers a manual-check resend, and the rest become a toast.
     */
    private fun showErrorDialog(it: Resource.Error<VehicleBindingResultVo>) {
        if (it.throwable is ServerException) {
            when ((it.throwable as ServerException).code) {
                "TSP-VEHICLE.0052", "TSP-VEHICLE.0048" -> {
                    CustomDialog.create().setTitle(getString(R.string.hint))
                        .setContent(it.throwable.message.toString()).setCancelVisibility(false)
                        .show(supportFragmentManager, "vehicleBindingDialog")
                }

                "TSP-VEHICLE.0049" -> {
                    CustomDialog.create().setTitle(getString(R.string.hint))
                        .setContent(it.throwable.message.toString())
                        .setConfirmText(getString(R.string.vb_submit_manual_check))
                        .setConfirmClickListener(object : CustomDialog.ClickEvent {
                            override fun onClickEvent() {
                                // Marks the same request object as a complaint and sends it again.
                                // Its response comes back through the bindingVehicleLiveData
                                // observer.
                                vehicleBindingUploadImageUrlVo.isComplaint = 1
                                mViewModel.bindingVehicle(vehicleBindingUploadImageUrlVo)
                            }
                        }).show(supportFragmentManager, "vehicleBindingDialog")

                }

                else -> {
                    it.throwable.message?.apply {
                        toast(this)
                    }
                }
            }

        } else {
            // Failures that are not ServerException show a toast only when they carry a message,
            // and otherwise fail silently.
            it.throwable?.message?.apply {

                toast(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only this screen's own entry is cleared; a newer screen may already have replaced it.
        if (instance === this) instance = null
    }

    companion object {
        private const val UPLOAD_IMAGE_URL = "upload_image_url"

        var instance: VehicleBindingEnterpriseSubmitInfoActivity? = null

        /**
         * Lets other screens close this one without holding a reference to it. It acts on
         * whichever instance last ran initView.
         */
        fun finish() {
            instance?.finish()
        }

        /**
         * Builds the only intent form that initView accepts, with the submit object as a
         * Parcelable extra under UPLOAD_IMAGE_URL.
         */
        @JvmStatic
        fun start(
            context: Context, vehicleBindingSubmitInfoVo: VehicleBindingSubmitInfoVo
        ) {
            context.startActivity(
                Intent(
                    context, VehicleBindingEnterpriseSubmitInfoActivity::class.java
                ).putExtra(UPLOAD_IMAGE_URL, vehicleBindingSubmitInfoVo)
            )
        }
    }
}
