/*
 * Screen where the user uploads an invoice, a driving license and an ID card image, one at a time,
 * and then moves on to the submit screen. A button click records the slot in imageType and opens
 * the photo album. onActivityResult sends the picked file to the view model. The uploadLiveData
 * observer then reads imageType again to decide which field and preview get the result. Every
 * result collects in one VehicleBindingSubmitInfoVo, which is passed whole to
 * VehicleBindingPersonSubmitInfoActivity. The companion's instance reference lets other code close
 * this screen from outside.
 */
package com.milaria.smartlogistics.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import coil.load
import com.milaria.smartlogistics.App
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.VehicleBindingSubmitInfoVo
import com.milaria.smartlogistics.databinding.ActivityVbPersonUploadInfoBinding
import com.milaria.smartlogistics.ui.dialog.CustomDialog
import com.milaria.smartlogistics.utils.CoilEngine
import com.milaria.smartlogistics.utils.EasyPhotosUtils
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.VehicleBindingPersonUploadInfoVM
import com.huantansheng.easyphotos.EasyPhotos
import com.umeng.socialize.UMShareAPI
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * Description：车辆绑定个人上传信息页面
 */
@AndroidEntryPoint(BaseActivity::class)
class VehicleBindingPersonUploadInfoActivity : Hilt_VehicleBindingPersonUploadInfoActivity() {
    companion object {
        /**
         * onActivityResult compares against this code so that only results from the album opened
         * in chooseImage are handled.
         */
        private const val REQ_CODE_CHOOSE_FILE = 0x11

        /**
         * Holds the activity that last ran initView, so the companion's finish() can close it
         * without a reference of its own.
         */
        var instance: VehicleBindingPersonUploadInfoActivity? = null
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, VehicleBindingPersonUploadInfoActivity::class.java)
            context.startActivity(starter)
        }

        fun finish() {
            instance?.finish()
        }
    }

    private val mViewModel: VehicleBindingPersonUploadInfoVM by viewModels()

    private val mViewBinding: ActivityVbPersonUploadInfoBinding by lazy {
        ActivityVbPersonUploadInfoBinding.inflate(layoutInflater)
    }

    /**
     * Collects the uploaded image URLs and the recognized fields from each upload. The submit
     * button checks this object, and it is handed unchanged to the submit screen.
     */
    internal var vehicleBindingUploadImageUrl: VehicleBindingSubmitInfoVo = VehicleBindingSubmitInfoVo()

    /**
     * Slot being uploaded: 1 is the invoice, 2 the driving license and 3 the ID card, and it stays
     * 0 until a button is pressed. It is read both when the picked file is sent and when the
     * upload result arrives, so it must not change between those two steps.
     */
    private var imageType: Int = 0

    override fun getContentView(): View? {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel? {
        return mViewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only this screen's own entry is cleared; a newer screen may already have replaced it.
        if (instance === this) instance = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The companion's finish() closes whatever activity was stored last; before initView has
        // run, and after that activity is destroyed, instance is null.
        instance = this
        mViewBinding.apply {
            btUploadInvoice.singleClick {
                imageType = 1
                chooseImage()
            }

            btUploadDrivingLicense.singleClick {
                imageType = 2
                chooseImage()
            }

            btUploadIdCard.singleClick {
                imageType = 3
                chooseImage()
            }

            // The invoice is not checked here. The driving license is checked before the ID card,
            // so if both are missing only the driving-license toast shows.
            btSubmit.singleClick {
                when {
                    vehicleBindingUploadImageUrl.vehicleLicenseUrl.isNullOrEmpty() -> {
                        toast("请上传行驶证")
                    }
                    vehicleBindingUploadImageUrl.idCardUrl.isNullOrEmpty() -> {
                        toast("请上传身份证")
                    }
                    else -> {
                        VehicleBindingPersonSubmitInfoActivity.start(
                            this@VehicleBindingPersonUploadInfoActivity,
                            vehicleBindingUploadImageUrl
                        )
                    }
                }
            }
        }

        mViewModel.uploadLiveData.observe(this) { resource ->
            dismissLoading()
            when (resource) {
                is Resource.Success -> {
                    resource.data?.let { uploadFileVo ->
                        // Recognition hint only applies to the OCR uploads (driving license, ID card)
                        if (imageType != 1 && !TextUtils.isEmpty(uploadFileVo.code)) {
                            CustomDialog.create()
                                .setTitle(getString(R.string.hint))
                                .setCancelVisibility(false)
                                .setContent(getString(R.string.recognition_hint))
                                .show(supportFragmentManager, "recognitionDialog")
                        }

                        // The invoice takes its address from url. The other two slots take imgUrl
                        // and also copy the fields that came back with the upload, such as vinCode
                        // and engineNumber for the license, or idNumber and name for the ID card.
                        when (imageType) {
                            1 -> {
                                vehicleBindingUploadImageUrl.acarUrl = uploadFileVo.url

                                mViewBinding.ivInvoice.apply {
                                    load(vehicleBindingUploadImageUrl.acarUrl)
                                }
                            }
                            2 -> {
                                vehicleBindingUploadImageUrl.vehicleLicenseUrl = uploadFileVo.imgUrl

                                mViewBinding.ivDrivingLicense.apply {
                                    load(vehicleBindingUploadImageUrl.vehicleLicenseUrl)
                                }

                                vehicleBindingUploadImageUrl.vin = uploadFileVo.vinCode
                                vehicleBindingUploadImageUrl.engineNo = uploadFileVo.engineNumber
                            }
                            3 -> {
                                vehicleBindingUploadImageUrl.idCardUrl = uploadFileVo.imgUrl

                                mViewBinding.ivIdCard.apply {
                                    load(vehicleBindingUploadImageUrl.idCardUrl)
                                }

                                vehicleBindingUploadImageUrl.idCard = uploadFileVo.idNumber
                                vehicleBindingUploadImageUrl.name = uploadFileVo.name
                            }
                        }
                    }
                }
                is Resource.Error -> {
                    // An error without a throwable or message is dropped and shows nothing to the
                    // user.
                    resource.throwable?.message?.let { toast(it) }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is also forwarded to the UMeng share SDK, whatever its request code, before
        // the album check runs.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQ_CODE_CHOOSE_FILE && resultCode == Activity.RESULT_OK) {
            showLoading()
            // Only the first chosen photo is used, even if the album returned several.
            val resultPhoto = EasyPhotosUtils.obtainPathFirstResult(data)
            resultPhoto?.let {
                // The invoice uses the one-argument updateImage. The driving license passes 2 and
                // the ID card passes 1, so the number given to the view model is not the same as
                // imageType for the ID card.
                when (imageType) {
                    1 -> {
                        mViewModel.updateImage(File(resultPhoto.path))
                    }
                    2 -> {
                        mViewModel.updateImage(2, File(resultPhoto.path))
                    }
                    3 -> {
                        mViewModel.updateImage(1, File(resultPhoto.path))
                    }
                }
            }
        }
    }

    /**
     * 选择图片
     */
    internal fun chooseImage() {
        // The FileProvider authority is built from the package name plus ".fileprovider". Video
        // and GIF are switched off, so only still images come back, and the result arrives in
        // onActivityResult under REQ_CODE_CHOOSE_FILE.
        EasyPhotos.createAlbum(
            this,
            true,
            false,
            CoilEngine
        )
            .setFileProviderAuthority(App.instance.packageName + ".fileprovider")
            .setCameraLocation(0)
            .setVideo(false)
            .setGif(false)
            .start(REQ_CODE_CHOOSE_FILE)
    }
}
