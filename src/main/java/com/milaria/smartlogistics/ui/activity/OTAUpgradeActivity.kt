/*
 * Runs the over-the-air upgrade flow for the vehicle whose VIN arrives in the launching intent. It
 * starts a repeating task query in the view model and observes two LiveData streams, mapping each
 * state string to a fragment placed in the single container or to a result dialog. From the
 * pending info screen, the user moves to a pre-condition screen, then a location permission
 * request and GPS check, then a one-shot location fix. The coordinates from that fix build the
 * confirm-result screen, which asks the view model to confirm the upgrade.
 */
package com.milaria.smartlogistics.ui.activity

import com.milaria.smartlogistics.utils.locationManager
import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.OTATaskVo
import com.milaria.smartlogistics.data.model.OTAUpgradeScheduleVo
import com.milaria.smartlogistics.databinding.ActivityOtaUpgradeBinding
import com.milaria.smartlogistics.ui.fragment.CommonDialog
import com.milaria.smartlogistics.ui.fragment.OTAUpgradeConfirmFragment
import com.milaria.smartlogistics.ui.fragment.OTAUpgradeConfirmResultFragment
import com.milaria.smartlogistics.ui.fragment.OTAUpgradeInfoFragment
import com.milaria.smartlogistics.ui.fragment.OTAUpgradeResultDialogFragment
import com.milaria.smartlogistics.ui.fragment.OTAUpgradingFragment
import com.milaria.smartlogistics.utils.MapLocationHelper
import com.milaria.smartlogistics.utils.intoIntentSetting
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.OTAUpgradeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint(BaseActivity::class)
class OTAUpgradeActivity : Hilt_OTAUpgradeActivity() {

    /**
     * With LazyThreadSafetyMode.NONE the binding has no locking, so it must only be read on the
     * main thread; getContentView is what first inflates it.
     */
    private val mViewBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityOtaUpgradeBinding.inflate(layoutInflater) }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    private val mViewModel by viewModels<OTAUpgradeViewModel>()

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    /**
     * A missing extra yields an empty string, which is still passed to every view model call.
     */
    private val vin by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra(KEY_VIN) ?: "" }

    /**
     * Activity result launchers must be registered before the activity reaches STARTED, so this is
     * done as a field initializer rather than inside the click callbacks.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            handlePermission(it)
        }

    override fun initView(savedInstanceState: Bundle?) {
        // The query starts before the observers are attached; LiveData still delivers the latest
        // value once observation begins.
        mViewModel.queryUpgradeTaskLooper(vin)
        mViewModel.otaTaskLiveData.observe(this) {
            if (it is Resource.Success) {
                mViewBinding.emptyLayout.hide()
                // For task results, the state comes from the task's upgrade field, and the whole
                // task is passed so the pending branch can build the info screen.
                handleTaskStatus(it.data?.upgrade, it.data)
            } else if (it is Resource.Error) {
                mViewBinding.emptyLayout.show()
            }
        }
        mViewModel.otaUpgradeStatusLiveData.observe(this) {
            if (it is Resource.Success) {
                // No task is passed here, so a "pending" state from this stream does nothing
                // because otaTaskVo is null, while the other states behave as for task results.
                handleTaskStatus(it.data?.state)
            } else if (it is Resource.Error) {
                it.throwable?.message?.let { message -> toast(message) }
            }
        }
    }

    private fun handleTaskStatus(state: String?, otaTaskVo: OTATaskVo? = null) {
        when (state) {
            "pending" -> {
                otaTaskVo?.let {
                    showUpgradeInfo(it)
                }
            }

            "applying" -> {
                showUpgrading()
            }

            "success" -> {
                showUpgradeResult(true)
            }

            "fail" -> {
                showUpgradeResult(false)
            }

            else -> {
                // Any other value, including null, hides the container and shows the empty layout.
                mViewBinding.flContainer.visibility = View.GONE
                mViewBinding.emptyLayout.show()
            }
        }
    }

    private fun showUpgradeInfo(otaTaskVo: OTATaskVo) {
        // Calls changeIsNeedLoopQueryTask(vin, false) before showing the info screen; the
        // upgrading and result screens make the same call.
        mViewModel.changeIsNeedLoopQueryTask(vin, false)
        mViewBinding.emptyLayout.hide()
        mViewBinding.flContainer.visibility = View.VISIBLE
        val fragment = OTAUpgradeInfoFragment.newInstance(otaTaskVo)
        fragment.callback = object : OTAUpgradeInfoFragment.Callback {
            override fun confirmUpgrade() {
                showConfirmPreCondition()
            }
        }
        // commitNow runs the replace synchronously, so the previous fragment in fl_container is
        // removed before this method returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, fragment)
            .commitNow()
    }

    private fun showConfirmPreCondition() {
        mViewBinding.emptyLayout.hide()
        mViewBinding.flContainer.visibility = View.VISIBLE
        val fragment = OTAUpgradeConfirmFragment.newInstance(vin)
        fragment.setCallback(object : OTAUpgradeConfirmFragment.Callback {
            override fun safeCheck() {
                requestLocationPermission()
            }
        })
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, fragment)
            .commitNow()
    }

    private fun showConfirmPreConditionResult(latlng: LatLng) {
        mViewBinding.emptyLayout.hide()
        mViewBinding.flContainer.visibility = View.VISIBLE
        val fragment = OTAUpgradeConfirmResultFragment.newInstance(vin, latlng)
        fragment.callback = object : OTAUpgradeConfirmResultFragment.Callback {
            override fun startUpgrade() {
                // Only this callback calls confirmUpgrade, so it is reached only after a
                // successful location fix.
                mViewModel.confirmUpgrade(vin)
            }
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, fragment)
            .commitNow()
    }

    private fun showUpgrading() {
        mViewModel.changeIsNeedLoopQueryTask(vin, false)
        mViewBinding.emptyLayout.hide()
        mViewBinding.flContainer.visibility = View.VISIBLE
        val fragment = OTAUpgradingFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, fragment)
            .commitNow()
    }

    private fun showUpgradeResult(isSuccess: Boolean) {
        mViewModel.changeIsNeedLoopQueryTask(vin, false)
        // The result appears as a dialog over the empty layout, with the container hidden.
        mViewBinding.emptyLayout.show()
        mViewBinding.flContainer.visibility = View.GONE
        OTAUpgradeResultDialogFragment
            .newInstance(isSuccess)
            .show(supportFragmentManager, "showUpgradeResult")
    }

    private fun requestLocationPermission() {
        // Both location permissions are requested together, and the callback receives one map
        // entry per permission.
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
    }

    private fun handlePermission(result: Map<String, Boolean>) {
        // A single denial triggers the settings dialog, for example {coarse=true, fine=false}. An
        // empty map skips this branch and goes on to the GPS check as if permission were granted.
        if (result.isNotEmpty() && result.values.any { !it }) {
            // 有定位权限被拒绝，弹窗提醒前往设置打开定位权限
            showNoRemindPermissionDialog()
        } else {
            val locationManager = this.locationManager
            // Only the GPS provider is checked, so a device with just network location enabled
            // still gets the dialog. A null location service is treated the same way.
            if (locationManager == null || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                showNotOpenGpsDialog()
            } else {
                // Each call creates a new helper and starts a fresh location request; success
                // moves straight to the confirm-result screen.
                MapLocationHelper(
                    this, object : MapLocationHelper.LocationCallBack {
                        override fun onLocationSuccess(location: AMapLocation) {
                            showConfirmPreConditionResult(
                                LatLng(
                                    location.latitude, location.longitude
                                )
                            )
                        }

                        // On failure, only the error text is shown and the current screen stays as
                        // it is.
                        override fun onLocationFailure(location: Int, errorInfo: String) {
                            toast(errorInfo)
                        }
                    }
                ).startMapLocation()
            }
        }
    }

    /**
     * 显示未打开GPS定位开关提醒
     */
    private fun showNotOpenGpsDialog() {
        val dialog = CommonDialog()
        dialog.setTitle("提示").setMessage("未打开位置信息开关，请打开位置信息开关后继续")
            .setMessageGravity(Gravity.START).setHasNegativeButton(false).setPositiveText("确定")
        // This dialog shares the "permissionDialog" tag with the permission reminder.
        dialog.show(supportFragmentManager, "permissionDialog")
    }

    /**
     * 显示权限提醒
     */
    private fun showNoRemindPermissionDialog() {
        val dialog = CommonDialog()
        dialog.setTitle("提示").setMessage("缺少定位权限，无法继续，请前往【设置】打开定位权限")
            .setPositiveText("去设置").setPositiveClickListener(object : CommonDialog.ClickEvent {

                override fun onClickEvent() {
                    // The positive button opens the settings screen, where the user can grant
                    // location permission and then retry the check.
                    intoIntentSetting(this@OTAUpgradeActivity)
                }

            })
        dialog.show(supportFragmentManager, "permissionDialog")
    }

    companion object {

        private const val KEY_VIN = "VIN"

        @JvmStatic
        fun start(context: Context, vin: String) {
            // The VIN is stored under KEY_VIN, the same key the vin property reads.
            val intent = Intent(context, OTAUpgradeActivity::class.java).putExtra(KEY_VIN, vin)
            context.startActivity(intent)
        }
    }

}
