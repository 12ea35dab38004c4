/*
 * Shows a two-page screen in which a tab indicator sits over a ViewPager, one page for service
 * stations and one for distributors, and opens on the page picked by an intent extra. One
 * insertion-ordered fragment map feeds both the pager adapter and the tab titles, so page index
 * and title index stay in step. After building the views it requests coarse and fine location
 * permission. Each callback on that path posts a LocationEvent to the default EventBus, carrying
 * either the located city or a fixed fallback city name. A second result handler shows prompt
 * dialogs for a denied permission or a disabled GPS provider.
 */
package com.milaria.smartlogistics.ui.activity

import com.milaria.smartlogistics.utils.locationManager
import com.milaria.smartlogistics.utils.dp2px
import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.amap.api.location.AMapLocation
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.databinding.ActivityServiceStationAndDistributorBinding
import com.milaria.smartlogistics.event.LocationEvent
import com.milaria.smartlogistics.ui.adapter.PageAdapterWithFragment
import com.milaria.smartlogistics.ui.fragment.CommonDialog
import com.milaria.smartlogistics.ui.fragment.DistributorFragment
import com.milaria.smartlogistics.ui.fragment.ServiceStationFragment
import com.milaria.smartlogistics.utils.MapLocationHelper
import com.milaria.smartlogistics.utils.PermissionInterceptor
import com.milaria.smartlogistics.utils.intoIntentSetting
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.ServiceStationAndDistributorViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import dagger.hilt.android.AndroidEntryPoint
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint(BaseActivity::class)
class ServiceStationAndDistributorActivity : Hilt_ServiceStationAndDistributorActivity() {

    private val mViewModel: ServiceStationAndDistributorViewModel by viewModels()

    private val mViewBinding: ActivityServiceStationAndDistributorBinding by lazy {
        ActivityServiceStationAndDistributorBinding.inflate(layoutInflater)
    }

    /**
     * The contract's result map goes straight to handlePermission. Registration happens during
     * construction, as the Activity Result API requires before the activity is started.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ::handlePermission)

    /**
     * This is the starting page index. When the extra is absent it defaults to 0, which opens the
     * service station page.
     */
    private val serviceStationOrDistributor by lazy {
        intent.getIntExtra("serviceStationOrDistributor", 0)
    }

    /**
     * mapOf keeps insertion order, so keys and values turned into lists line up. Index 0 is the
     * service station fragment with its title, and index 1 is the distributor fragment with its
     * title. Both fragments are created once, on first access.
     */
    private val fragments: Map<String, Fragment> by lazy {
        mapOf(
            "服务站" to ServiceStationFragment.newInstance(),
            "经销商" to DistributorFragment.newInstance()
        )
    }

    /**
     * Titles and fragments come from the same map, so the adapter's page i always has title i.
     */
    private val fragmentAdapter by lazy {
        PageAdapterWithFragment(supportFragmentManager, fragments.values.toList(), fragments.keys.toList())
    }

    override fun getContentView(): View = mViewBinding.root

    override fun getViewModel(): BaseViewModel = mViewModel

    /**
     * The adapter has to be set before setCurrentItem, or the pager has no pages to move to. The
     * indicator is bound and given its navigator before the jump, so the tab for the extra's index
     * is the one highlighted. Location is requested last, once the pages exist.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.ivBack.singleClick(800) { finish() }
        mViewBinding.vpContainer.adapter = fragmentAdapter
        ViewPagerHelper.bind(mViewBinding.magicIndicator, mViewBinding.vpContainer)
        setNavigation()
        mViewBinding.vpContainer.setCurrentItem(serviceStationOrDistributor)
        requestLocationPermission()
    }

    /**
     * Builds the tab strip. Each title and its count are read from the fragments map, so adding an
     * entry there adds both a page and a tab.
     */
    private fun setNavigation() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = ColorTransitionPagerTitleView(context)
                commonPagerTitleView.textSize = 16f
                commonPagerTitleView.normalColor = ContextCompat.getColor(this@ServiceStationAndDistributorActivity, R.color.textMinor)
                commonPagerTitleView.selectedColor = ContextCompat.getColor(this@ServiceStationAndDistributorActivity, R.color.textPrimary)
                // The key list is rebuilt on each call. Its order matches the adapter's, so index
                // n shows the title of page n.
                commonPagerTitleView.text = fragments.keys.toList()[index]
                val dp2px = this@ServiceStationAndDistributorActivity.dp2px(20)
                commonPagerTitleView.setPadding(dp2px, 0, dp2px, 0)

                // Tapping a tab moves the pager. The indicator then follows through the
                // ViewPagerHelper binding.
                commonPagerTitleView.setOnClickListener {
                    mViewBinding.vpContainer.currentItem = index
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the underline at the fixed lineWidth of 15dp instead of
                // stretching it to the title width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = this@ServiceStationAndDistributorActivity.dp2px(15).toFloat()
                indicator.lineHeight = this@ServiceStationAndDistributorActivity.dp2px(2).toFloat()
                indicator.roundRadius = this@ServiceStationAndDistributorActivity.dp2px(2).toFloat()
                indicator.setColors(ContextCompat.getColor(this@ServiceStationAndDistributorActivity, R.color.color_e60020))
                return indicator
            }
        }
        // With adjust mode off, each title keeps its own padded width and is not spread evenly
        // across the bar.
        commonNavigator.setAdjustMode(false)
        mViewBinding.magicIndicator.navigator = commonNavigator
    }

    private fun requestLocationPermission() {
        val permissionStr = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // Requests both location permissions through XXPermissions, with PermissionInterceptor
        // placed in the request.
        XXPermissions.with(this).permission(permissionStr).interceptor(PermissionInterceptor()).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                // A new MapLocationHelper is created for each grant. A successful fix sends its
                // city, and a failure sends the fallback city and shows a failure toast.
                MapLocationHelper(this@ServiceStationAndDistributorActivity, object : MapLocationHelper.LocationCallBack {
                    override fun onLocationSuccess(aMapLocation: AMapLocation) {
                        EventBus.getDefault().post(LocationEvent(aMapLocation.city))
                    }

                    override fun onLocationFailure(code: Int, errorMsg: String) {
                        EventBus.getDefault().post(LocationEvent("广州市"))
                        toast("定位失败")
                    }
                }).startMapLocation()
            }

            // Even when the user refuses, a LocationEvent with the fallback city is still posted,
            // so subscribers receive a city value.
            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                super.onDenied(permissions, never)
                EventBus.getDefault().post(LocationEvent("广州市"))
            }
        })
    }

    /**
     * Handles the permissionLauncher result. If any permission in the map was refused, it shows
     * the settings dialog and posts no event. If all were granted, it goes on to check the GPS
     * provider.
     */
    private fun handlePermission(result: Map<String, @JvmSuppressWildcards Boolean>) {
        if (result.values.any { !it }) {
            showNoRemindPermissionDialog()
        } else {
            val locationManager = this.locationManager
            // A null LocationManager counts as disabled, so the GPS dialog is shown in that case
            // too.
            val networkEnable = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
            if (!networkEnable) {
                showNotOpenGpsDialog()
            } else {
                MapLocationHelper(this, object : MapLocationHelper.LocationCallBack {
                    override fun onLocationSuccess(aMapLocation: AMapLocation) {
                        EventBus.getDefault().post(LocationEvent(aMapLocation.city))
                    }

                    // Unlike the grant path in requestLocationPermission, this failure toast shows
                    // the helper's own error message.
                    override fun onLocationFailure(code: Int, errorMsg: String) {
                        EventBus.getDefault().post(LocationEvent("广州市"))
                        toast(errorMsg)
                    }
                }).startMapLocation()
            }
        }
    }

    /**
     * The dialog has only a confirm button, and confirming posts the fallback city, so the flow
     * still gives subscribers a city.
     */
    private fun showNotOpenGpsDialog() {
        val commonDialog = CommonDialog()
        commonDialog.setTitle("提示").setMessage("未打开位置信息开关，请打开位置信息开关后继续").setMessageGravity(Gravity.START).setHasNegativeButton(false)
            .setPositiveText("确定").setPositiveClickListener(object : CommonDialog.ClickEvent {
                override fun onClickEvent() {
                    EventBus.getDefault().post(LocationEvent("广州市"))
                }
            })
        // This dialog uses the same fragment tag as the permission dialog in
        // showNoRemindPermissionDialog.
        commonDialog.show(supportFragmentManager, "permissionDialog")
    }

    /**
     * 提示授权弹框
     */
    private fun showNoRemindPermissionDialog() {
        val commonDialog = CommonDialog()
        // The positive button opens settings through intoIntentSetting. No LocationEvent is posted
        // on this path.
        commonDialog.setTitle("提示").setMessage("缺少定位权限，无法继续，请前往【设置】打开定位权限").setPositiveText("去设置").setPositiveClickListener(object : CommonDialog.ClickEvent {
            override fun onClickEvent() {
                intoIntentSetting()
            }
        })
        commonDialog.show(supportFragmentManager, "permissionDialog")
    }


    companion object {

        @JvmStatic
        fun start(context: Context, serviceStationOrDistributor: Int) {
            context.startActivity(
                Intent(context, ServiceStationAndDistributorActivity::class.java)
                    .putExtra("serviceStationOrDistributor", serviceStationOrDistributor)
            )
        }
    }
}
