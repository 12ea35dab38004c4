/*
 * Lets the user pick one photo for each of four documents, uploads it and collects the returned
 * image URLs and recognized fields before moving on to the submit screen. Each upload button
 * stores a type code in imageType and opens the photo picker. onActivityResult sends the chosen
 * file to the view model, and the uploadLiveData observer files the result under whatever
 * imageType holds when the result arrives. Every result lands in vehicleBindingUploadImageUrl,
 * which is passed whole to VehicleBindingEnterpriseSubmitInfoActivity once the three required
 * images are present.
 */
package com.milaria.smartlogistics.ui.activity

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
import com.milaria.smartlogistics.data.model.UploadFileVo
import com.milaria.smartlogistics.data.model.VehicleBindingSubmitInfoVo
import com.milaria.smartlogistics.databinding.ActivityVbEnterpriseUploadInfoBinding
import com.milaria.smartlogistics.ui.dialog.CustomDialog
import com.milaria.smartlogistics.utils.CoilEngine
import com.milaria.smartlogistics.utils.EasyPhotosUtils
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.VehicleBindingEnterpriseUploadInfoVM
import com.huantansheng.easyphotos.EasyPhotos
import com.umeng.socialize.UMShareAPI

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

@AndroidEntryPoint(BaseActivity::class)
class VehicleBindingEnterpriseUploadInfoActivity : Hilt_VehicleBindingEnterpriseUploadInfoActivity() {
    private val mViewModel: VehicleBindingEnterpriseUploadInfoVM by viewModels()
    /**
     * Selects which document the next picked photo and upload result belong to: 1 invoice, 2
     * driving license, 3 business license, 4 ID card; 0 until a button is tapped.
     */
    private var imageType = 0
    private val mViewBinding by lazy { ActivityVbEnterpriseUploadInfoBinding.inflate(layoutInflater) }
    override fun getContentView(): View = mViewBinding.root
    override fun getViewModel(): BaseViewModel = mViewModel

    /**
     * Accumulates across uploads: a later upload of the same type overwrites the earlier URL and
     * recognized fields, while other types keep their values.
     */
    var vehicleBindingUploadImageUrl: VehicleBindingSubmitInfoVo = VehicleBindingSubmitInfoVo()

    override fun initView(savedInstanceState: Bundle?) {
        // Publishes this screen through the companion so the static finish() can close it.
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
            btUploadBusinessLicense.singleClick {
                imageType = 3
                chooseImage()
            }
            btUploadIdCard.singleClick {
                imageType = 4
                chooseImage()
            }
            btSubmit.singleClick {
                // Only these three images are required; the invoice (type 1) is optional and never
                // checked here.
                if (vehicleBindingUploadImageUrl.vehicleLicenseUrl.isNullOrEmpty()) {
                    toast("请上传行驶证")
                } else if (vehicleBindingUploadImageUrl.businessLicenseUrl.isNullOrEmpty()) {
                    toast("请上传企业营业执照")
                } else if (vehicleBindingUploadImageUrl.idCardUrl.isNullOrEmpty()) {
                    toast("请上传身份证")
                } else {
                    VehicleBindingEnterpriseSubmitInfoActivity.start(
                        this@VehicleBindingEnterpriseUploadInfoActivity,
                        vehicleBindingUploadImageUrl
                    )
                }
            }
        }

        mViewModel.uploadLiveData.observe(this) { resources ->
            dismissLoading()
            when (resources) {
                is Resource.Success -> {
                    val vo: UploadFileVo? = resources.data
                    if (vo != null) {
                        // The invoice reads vo.url, while the other three types read vo.imgUrl and
                        // also carry recognized text.
                        if (imageType == 1) {          //发票
                            vehicleBindingUploadImageUrl.acarUrl = vo.url
                            mViewBinding.ivInvoice.load(vehicleBindingUploadImageUrl.acarUrl)
                        } else {
                            // A non-empty code shows an informational dialog with no cancel
                            // button, but the image and recognized fields are still stored below.
                            if (!TextUtils.isEmpty(vo.code)) {
                                CustomDialog.create().setTitle(getString(R.string.hint))
                                    .setCancelVisibility(false)
                                    .setContent(getString(R.string.recognition_hint))
                                    .show(
                                        supportFragmentManager,
                                        "recognitionDialog"
                                    )
                            }
                            when (imageType) {
                                2 -> {          //行驶证
                                    vehicleBindingUploadImageUrl.vehicleLicenseUrl = vo.imgUrl
                                    mViewBinding.ivDrivingLicense.load(vehicleBindingUploadImageUrl.vehicleLicenseUrl)

                                    //识别内容
                                    vehicleBindingUploadImageUrl.vin = vo.vinCode
                                    vehicleBindingUploadImageUrl.engineNo = vo.engineNumber
                                }
                                3 -> {          //营业执照
                                    vehicleBindingUploadImageUrl.businessLicenseUrl = vo.imgUrl
                                    mViewBinding.ivBusinessLicense.load(vehicleBindingUploadImageUrl.businessLicenseUrl)

                                    //识别内容
                                    vehicleBindingUploadImageUrl.enterpriseName = vo.companyName
                                }
                                4 -> {          //身份证
                                    vehicleBindingUploadImageUrl.idCardUrl = vo.imgUrl
                                    mViewBinding.ivIdCard.load(vehicleBindingUploadImageUrl.idCardUrl)

                                    //识别内容
                                    vehicleBindingUploadImageUrl.idCard = vo.idNumber
                                    vehicleBindingUploadImageUrl.name = vo.name
                                }
                            }
                        }
                    }
                }
                is Resource.Error -> {
                    // Errors without a message end the loading silently.
                    resources.throwable?.message?.let { msg -> toast(msg) }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever its request code, is forwarded to the share SDK first.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_CODE_CHOOSE_FILE && resultCode == RESULT_OK) {
            EasyPhotosUtils.obtainPathFirstResult(data)?.let { path ->
                path.path
            }
            showLoading()
            EasyPhotosUtils.obtainPathFirstResult(data)?.let { path ->
                when (imageType) {
                    1 -> {
                        mViewModel.updateImage(File(path.path))
                    }
                    2 -> {
                        mViewModel.updateImage(2, File(path.path))
                    }
                    3 -> {
                        mViewModel.updateImage(3, File(path.path))
                    }
                    4 -> {
                        mViewModel.updateImage(1, File(path.path))
                    }
                }
            }
        }
    }

    private fun chooseImage() {
        // The picker reports back through onActivityResult with REQ_CODE_CHOOSE_FILE, and the
        // result is read using whatever imageType the button set just before.
        EasyPhotos.createAlbum(this, true, false, CoilEngine)
            .setFileProviderAuthority(App.instance.packageName + ".fileprovider")
            .setCameraLocation(0)
            .setVideo(false).setGif(false)
            .start(REQ_CODE_CHOOSE_FILE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only this screen's own entry is cleared; a newer screen may already have replaced it.
        if (instance === this) instance = null
    }

    companion object {
        /**
         * The only request code this screen handles itself; other codes only reach the share SDK.
         */
        private const val REQ_CODE_CHOOSE_FILE = 0x11
        /**
         * This holds the most recently created instance. It is null before any instance has called
         * initView and after that instance is destroyed.
         */
        var instance: VehicleBindingEnterpriseUploadInfoActivity? = null

        /**
         * Closes the screen held in instance, and does nothing when no screen is registered.
         */
        fun finish() {
            instance?.finish()
        }

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, VehicleBindingEnterpriseUploadInfoActivity::class.java)
            context.startActivity(intent)
        }
    }
}
