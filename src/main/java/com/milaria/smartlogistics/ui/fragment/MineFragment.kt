/*
 * Shows the signed-in user's profile page: avatar, nickname, role-dependent entries and shortcuts
 * to vehicle, message, settings and support screens. Data flows one way: the view model is asked
 * for user info and roles on creation, resume and unhide, and its LiveData observers write the
 * results into the bound views and DataStoreHelper. Changing the avatar is a chain of activity
 * results: the permission check leads to the gallery or camera, then a square uCrop, then an
 * upload whose returned URL replaces the image. Request codes tie each launched screen back to its
 * branch in onActivityResult, and the camera branch relies on the uri field set before launch.
 */
package com.milaria.smartlogistics.ui.fragment

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.View

import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import coil.load
import coil.transform.CircleCropTransformation

import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.cons.AUTHORITY
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.model.TSPUserRole
import com.milaria.smartlogistics.data.model.UserRole
import com.milaria.smartlogistics.data.model.UserVo
import com.milaria.smartlogistics.data.model.WebViewBean
import com.milaria.smartlogistics.databinding.FragmentMineBinding
import com.milaria.smartlogistics.event.LogoutEvent
import com.milaria.smartlogistics.ui.activity.AdminAutopilotActivity
import com.milaria.smartlogistics.ui.activity.AutopilotActivity
import com.milaria.smartlogistics.ui.activity.BrowserActivity
import com.milaria.smartlogistics.ui.activity.ChangeUsernameActivity
import com.milaria.smartlogistics.ui.activity.LoginActivity
import com.milaria.smartlogistics.ui.activity.MessageCenterActivity
import com.milaria.smartlogistics.ui.activity.SettingActivity
import com.milaria.smartlogistics.ui.activity.TSPVehicleManagerActivity
import com.milaria.smartlogistics.ui.activity.VehicleBindingTypeActivity
import com.milaria.smartlogistics.ui.activity.VehicleManagerActivity
import com.milaria.smartlogistics.utils.PermissionInterceptor
import com.milaria.smartlogistics.utils.getCameraCache
import com.milaria.smartlogistics.utils.intoIntentSetting
import com.milaria.smartlogistics.utils.logi
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.MineViewModel
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import org.greenrobot.eventbus.EventBus

/**
 * Hilt generates Hilt_MineFragment as a subclass of BaseFragment, so this class inherits
 * BaseFragment's hooks (getContentView, getViewModel, initView) through it.
 */
@AndroidEntryPoint(BaseFragment::class)
class MineFragment : Hilt_MineFragment() {
    /**
     * Output location handed to the camera in takePhoto; it is read back only when the camera
     * result arrives, so it must stay set between those two calls.
     */
    private var uri: Uri? = null
    /**
     * Inflated once on first access, so every getContentView call and every click handler share
     * the same view tree.
     */
    private val mViewBinding by lazy { FragmentMineBinding.inflate(layoutInflater) }
    private val mViewModel by viewModels<MineViewModel>()
    override fun getContentView(): View = mViewBinding.root

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun onResume() {
        super.onResume()
        // Only the role is refreshed on resume; user info is fetched in initView and again when
        // the fragment is unhidden.
        if (DataStoreHelper.isLogin()) {
            mViewModel.getUserRole()
        }
    }

    /**
     * Called when this fragment is shown or hidden by a transaction rather than resumed, so both
     * role and user info are refetched on each reveal while logged in.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && DataStoreHelper.isLogin()) {
            mViewModel.getUserRole()
            mViewModel.getUserInfo()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mViewModel.userInfoLiveData.observe(this) {
            when (it) {
                is Resource.Success -> {
                    // A success carrying null data is ignored and leaves the previous UI in place.
                    val user = it.data ?: return@observe
                    user.logi()
                    initUI(user)
                }
                is Resource.Error -> {
                    it.throwable?.message?.let { message -> message.toast() }
                }
                else -> {}
            }
        }
        mViewModel.userTspRoleLiveData.observe(this) {
            // The raw role string is persisted even when null, so the authentication click handler
            // reads whatever was received last.
            DataStoreHelper.saveTSPUserRole(it.data)
            // Only "S" and "P" reveal TSP vehicle management; every other code, including null,
            // hides it.
            mViewBinding.tvTspVehicleManager.isVisible = when (it.data) {
                "D", "CA", "SCA" -> false
                "S", "P" -> true
                else -> false
            }
        }
        mViewModel.logoutLiveData.observe(this) {
            // Any emission, whatever its value, broadcasts a logout event; the reaction to it
            // happens in subscribers of LogoutEvent.
            EventBus.getDefault().post(LogoutEvent())
        }
        mViewModel.changeUserAvatarLiveData.observe(this) {
            when (it) {
                is Resource.Success -> {
                    val url = it.data ?: return@observe
                    // Replaces the avatar with the URL returned by the upload, using the same
                    // placeholder, error image and circle crop as initUI.
                    mViewBinding.ivAvatar.load(url) {
                        crossfade(true)
                        placeholder(R.mipmap.ic_avatar_default)
                        error(R.mipmap.ic_avatar_default)
                        transformations(CircleCropTransformation())
                    }
                }
                is Resource.Error -> {
                    it.throwable?.message?.let { message -> message.toast() }
                }
                else -> {}
            }
        }

        mViewBinding.tvAutopilot.singleClick {
            // Roles other than DA, DO and DG make this entry do nothing.
            when (DataStoreHelper.getUserRole()) {
                UserRole.DA, UserRole.DO -> AdminAutopilotActivity.start(requireContext())
                UserRole.DG -> AutopilotActivity.start(requireContext())
            }
        }
        //车辆管理
        mViewBinding.tvVehicleManager.singleClick {
            VehicleManagerActivity.start(requireContext())
        }
        //TSP车辆管理
        mViewBinding.tvTspVehicleManager.singleClick {
            TSPVehicleManagerActivity.start(requireContext())
        }
        //消息中心
        mViewBinding.tvMessageCenter.singleClick {
            MessageCenterActivity.start(requireContext())
        }
        //认证
        mViewBinding.tvAuthentication.singleClick {
            // A NULL TSP role sends logged-out users to login and logged-in users to the
            // bind-vehicle prompt; any other role opens the authentication page held in
            // DataStoreHelper.
            when (DataStoreHelper.getTSPUserRole()) {
                TSPUserRole.NULL -> {
                    if (!DataStoreHelper.isLogin()){
                        LoginActivity.start(requireContext())
                    }else{
                        showBindVehicle()
                    }
                }
                else -> {
                    val webViewBean = WebViewBean()
                    webViewBean.url = DataStoreHelper.getAuthenticationUrl()
                    BrowserActivity.start(requireContext(), webViewBean)
                }
            }
        }

        //客服电话
        mViewBinding.tvPhoneCustomerService.singleClick {
            // The confirm button only opens the dialer with the number prefilled; ACTION_DIAL
            // needs no call permission and places no call.
            CommonDialog.create().apply {
                setMessage("400-555-0123")
                setMessageGravity(Gravity.CENTER)
                setPositiveText("拨打")
                setPositiveClickListener(object : CommonDialog.ClickEvent {
                    override fun onClickEvent() {
                        val intent = Intent()
                        intent.action = Intent.ACTION_DIAL
                        intent.data = Uri.parse("tel:" + "400-555-0123")
                        this@MineFragment.startActivity(intent)
                    }
                })
            }.showNow(childFragmentManager, "callDialog")
        }
        //修改用户名
        mViewBinding.tvUpdateUserName.singleClick {
            // The displayed name is passed in so the edit screen starts from it; the new name
            // comes back through onActivityResult under codeChangeUsername.
            val name = mViewBinding.tvUserName.text.toString().trim()
            startActivityForResult(
                ChangeUsernameActivity.start(requireContext(), name),
                codeChangeUsername
            )
        }
        // Tapping the name itself opens the same edit flow as the update button.
        mViewBinding.tvUserName.singleClick {
            val name = mViewBinding.tvUserName.text.toString().trim()
            startActivityForResult(
                ChangeUsernameActivity.start(requireContext(), name),
                codeChangeUsername
            )
        }
        //设置
        mViewBinding.tvSetting.singleClick {
            SettingActivity.start(requireContext())
        }
        mViewBinding.btnLogout.singleClick {
            // The outcome arrives through logoutLiveData, which posts the LogoutEvent.
            mViewModel.logout()
        }
        mViewBinding.ivAvatar.singleClick {
            // Both choices request permissions first; the gallery or camera opens only after every
            // listed permission is granted.
            ChooseAvatarDialogFragment.newInstance().apply {
                callback = (object : ChooseAvatarDialogFragment.Callback {
                    override fun onOpenAlbum() {
                        val permissions = arrayOf(
                            Permission.WRITE_EXTERNAL_STORAGE,
                            Permission.READ_EXTERNAL_STORAGE,
                        )
                        checkPermission(permissions) {
                            userGally()
                        }
                    }

                    override fun onTakePictures() {
                        val permission = arrayOf(
                            Permission.CAMERA,
                            Permission.WRITE_EXTERNAL_STORAGE,
                            Permission.READ_EXTERNAL_STORAGE,
                        )
                        checkPermission(permission) {
                            takePhoto()
                        }
                    }
                })
            }.show(childFragmentManager, " ChooseAvatarDialog")
        }
        // Runs after all observers are registered, so the first user-info result is delivered to
        // them.
        mViewModel.getUserInfo()
    }

    /**
     * Offered from the authentication entry when a logged-in user has no TSP role yet.
     */
    private fun showBindVehicle() {
        CommonDialog.create()
            .setMessage("您还未绑定爱车，请先绑定车辆")
            .setPositiveText("去绑定")
            .setPositiveClickListener(object : CommonDialog.ClickEvent {
                override fun onClickEvent() {
                    VehicleBindingTypeActivity.start(requireContext())
                }
            }).showNow(childFragmentManager, "showBindVehicle")
    }

    private fun initUI(userVo: UserVo) {
        // The role comes from DataStoreHelper rather than from userVo, so vehicle management
        // visibility depends on the role stored earlier.
        val userRole = DataStoreHelper.getUserRole()
        // The phone number is cached only when present; a null mobile leaves the stored value
        // unchanged.
        userVo.mobile?.let {
            DataStoreHelper.saveUserPhone(it)
        }
        mViewBinding.tvVehicleManager.isVisible = when (userRole) {
            is UserRole.DO, is UserRole.DA -> true
            else -> false
        }
        mViewBinding.tvUserName.text = userVo.nickName ?: ""
        mViewBinding.ivAvatar.load(userVo.avatarUrl) {
            crossfade(true)
            placeholder(R.mipmap.ic_avatar_default)
            error(R.mipmap.ic_avatar_default)
            transformations(CircleCropTransformation())
        }
        // Values other than 0 and 1 leave the authentication entry's visibility as it was.
        when (userVo.AccordingRealName) {
            0 -> mViewBinding.tvAuthentication.visibility = View.GONE
            1 -> mViewBinding.tvAuthentication.visibility = View.VISIBLE
        }
    }

    /**
     * The three request codes are 1, 17 and 18; they must differ from each other and from
     * UCrop.REQUEST_CROP, since onActivityResult tells the flows apart only by comparing against
     * them.
     */
    private val codeChangeUsername = 1
    private val codeOpenAlbum = 0x11
    private val codeOpenCamera = 0x12

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every branch below needs a successful result (or uCrop's error); a cancelled picker, camera or rename
        // screen leaves the current state untouched.
        if (resultCode != Activity.RESULT_OK && resultCode != UCrop.RESULT_ERROR) return
        // Only the local label is updated with the returned name; no user info is refetched here.
        if (requestCode == codeChangeUsername) {
            data?.let {
                val username = it.getStringExtra("username")
                username?.let {
                    mViewBinding.tvUserName.text = username
                }
            }
        } else if (requestCode == codeOpenCamera) {
            // The camera returns no data for EXTRA_OUTPUT captures, so the photo is cropped from
            // the URI saved before launch.
            uri?.let { startCrop(it) }
        } else if (requestCode == codeOpenAlbum) {
            // The gallery returns the picked image's URI in the result intent; a missing one ends
            // the flow quietly.
            data?.data?.let { startCrop(it) }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            data?.let { UCrop.getOutput(it) }?.let {
                // The output is a file URI into the cache directory, so its path names the cropped
                // image passed to the upload.
                val path = it.path ?: return
                mViewModel.updateUserAvatar(File(path))
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // uCrop puts the failure into the result intent; a missing throwable falls back to a
            // generic message in handleCropError.
            val throwable = data?.let { UCrop.getError(it) }
            handleCropError(throwable)
        }
    }

    private fun handleCropError(result: Throwable?) {
        if (result != null) {
            result.message?.toast()
        } else {
            "无法剪切选择图片".toast()
        }
    }

    private fun checkPermission(permission: Array<String>, operate: () -> Unit) {
        // PermissionInterceptor is attached to the request; after it, anything short of every
        // permission being granted ends here without running operate.
        XXPermissions.with(requireContext())
            .permission(permission)
            .interceptor(PermissionInterceptor())
            .request { _, allGranted ->
                if (!allGranted) return@request
                operate()
            }
    }

    private fun showNoRemindPermissionDialog() {
        CommonDialog().apply {
            this.setTitle("提示").setMessage("缺少相关权限，无法继续，请前往【设置】打开权限").setPositiveText("去设置")
                .setPositiveClickListener(object : CommonDialog.ClickEvent {
                    override fun onClickEvent() {
                        this@MineFragment.requireContext().intoIntentSetting()
                    }
                })
        }.show(childFragmentManager, "permissionDialog")
    }

    private fun takePhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no app can take the photo, nothing happens and no message is shown.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            // A timestamped name gives each capture its own file in the camera cache.
            val fileName = "head" + System.currentTimeMillis() + ".jpg"
            val photoFile = File(getCameraCache(), fileName)
            // On API 23 and above the file is exposed through the FileProvider under AUTHORITY;
            // below that a plain file URI is used.
            uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                FileProvider.getUriForFile(requireContext(), AUTHORITY, photoFile)
            } else {
                Uri.fromFile(photoFile)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val resInfoList =
                    requireContext().packageManager.queryIntentActivities(
                        intent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )
                // Every app that can handle the capture intent gets read and write access to the
                // URI, so whichever camera the user picks can write the photo into it.
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    requireContext().grantUriPermission(
                        packageName,
                        uri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            startActivityForResult(intent, codeOpenCamera)
        }
    }

    private fun userGally() {
        // The picker is limited to images in shared external storage.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, codeOpenAlbum)
    }

    private fun startCrop(uri: Uri) {
        val options = UCrop.Options()
        // Every crop writes to the same cache file, so each new crop replaces the previous output.
        val destinationUri = Uri.fromFile(File(requireContext().externalCacheDir, "uCrop.jpg"))
        val uCrop = UCrop.of(uri, destinationUri)
        // A 1:1 ratio gives a square image for the circle-cropped avatar.
        uCrop.withAspectRatio(1f, 1f)

        // Three gesture settings, one per uCrop control tab: all gestures in the first and third,
        // none in the second.
        options.setAllowedGestures(
            UCropActivity.ALL,
            UCropActivity.NONE,
            UCropActivity.ALL
        )
        // 配置参数
        options.setToolbarTitle("裁剪")
        options.setCropGridStrokeWidth(2)
        options.setCropFrameStrokeWidth(10)
        options.setMaxScaleMultiplier(3f)
        // The bottom tabs are hidden, so the fixed ratio and gestures above are all the user gets.
        options.setHideBottomControls(true)

        options.setShowCropGrid(false)
        options.setShowCropFrame(true)

        options.setToolbarWidgetColor(Color.parseColor("#ffffff"))
        options.setDimmedLayerColor(Color.parseColor("#AA000000"))
        // 设置标题栏颜色
        options.setToolbarColor(Color.parseColor("#000000"))
        // 设置状态栏底色颜色
        options.setStatusBarColor(Color.parseColor("#000000"))
        // 设置裁剪网格线的颜色
        options.setCropGridColor(Color.parseColor("#ffffff"))
        // 设置裁剪框的颜色
        options.setCropFrameColor(Color.parseColor("#ffffff"))
        uCrop.withOptions(options)
        // Starting from the fragment sends the crop result to this fragment's onActivityResult
        // under UCrop.REQUEST_CROP.
        uCrop.start(requireContext(), this)
    }

    companion object {
        @JvmStatic
        fun newInstance() = MineFragment()
    }
}
