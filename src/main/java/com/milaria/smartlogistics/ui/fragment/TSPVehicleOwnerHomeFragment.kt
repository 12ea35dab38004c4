/*
 * Shows the owner's default vehicle on a home screen and sends taps to the vehicle feature
 * screens. initView wires the clicks, a pull-to-refresh and LiveData observers that fill the
 * header, fuel or charge figures and message icon from TspVehicleOwnerHomeViewModel. A successful
 * load is kept in defaultVehicle, which the gated click handlers read. The vehicle's coordinates
 * become an address through an AMap reverse-geocode whose listener writes tvCarAddress. EventBus
 * events, resume and refresh re-request data, and the OTA entry runs a PIN check that must be
 * flagged through pinCheckRequested before its result is acted on.
 */
package com.milaria.smartlogistics.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.viewModels
import coil.load
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.model.TSPVehicleInfoVo
import com.milaria.smartlogistics.data.model.WebViewBean
import com.milaria.smartlogistics.databinding.FragmentTspVehicleOwnerHomeBinding
import com.milaria.smartlogistics.event.AddTSPVehicleEvent
import com.milaria.smartlogistics.event.SetDefaultTspVehicleEvent
import com.milaria.smartlogistics.network.exception.ServerException
import com.milaria.smartlogistics.ui.activity.BrowserActivity
import com.milaria.smartlogistics.ui.activity.DrivingBehaviorAnalysisActivity
import com.milaria.smartlogistics.ui.activity.MessageCenterActivity
import com.milaria.smartlogistics.ui.activity.OTAUpgradeActivity
import com.milaria.smartlogistics.ui.activity.PINSetActivity
import com.milaria.smartlogistics.ui.activity.ServiceStationAndDistributorActivity
import com.milaria.smartlogistics.ui.activity.TSPAddVehicleActivity
import com.milaria.smartlogistics.ui.activity.TSPVehicleConditionActivity
import com.milaria.smartlogistics.ui.activity.TSPVehicleDiagnosisActivity
import com.milaria.smartlogistics.ui.activity.TSPVehicleLocationActivity
import com.milaria.smartlogistics.ui.activity.TSPVehicleManagerActivity
import com.milaria.smartlogistics.ui.activity.VehicleAuthActivity
import com.milaria.smartlogistics.ui.dialog.CustomDialog
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.TspVehicleOwnerHomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description 车主版
 */
@AndroidEntryPoint(BaseFragment::class)
class TSPVehicleOwnerHomeFragment : Hilt_TSPVehicleOwnerHomeFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): TSPVehicleOwnerHomeFragment {
            return TSPVehicleOwnerHomeFragment()
        }
    }

    /**
     * Inflated lazily once per fragment instance; getContentView hands its root to the base class
     * as the fragment's view.
     */
    private val mViewBinding: FragmentTspVehicleOwnerHomeBinding by lazy {
        FragmentTspVehicleOwnerHomeBinding.inflate(layoutInflater)
    }

    /**
     * viewModels() scopes the view model to this fragment, so its LiveData and last values survive
     * the view being destroyed and rebuilt.
     */
    internal val mViewModel: TspVehicleOwnerHomeViewModel by viewModels()

    /**
     * Lazy because requireContext() only works once the fragment is attached; it is first touched
     * in initView when the listener is set.
     */
    private val geocoderSearch by lazy {
        GeocodeSearch(requireContext())
    }

    /**
     * Holds the last successful default-vehicle load. Until then it is null, so isrealname reads
     * as null and every gated click shows the real-name dialog instead of opening a screen.
     */
    var defaultVehicle: TSPVehicleInfoVo? = null

    /**
     * LiveData replays its last value to a new observer, so when the view is rebuilt the PIN
     * observer would fire again. This flag lets only the answer to a fresh OTA tap through.
     */
    private var pinCheckRequested = false

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroyView so registration follows the view's
        // lifecycle. EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this)
        setClickListener()

        // A pull reloads both the default vehicle and the unread flag. The vehicle observer closes
        // the header when its result arrives.
        mViewBinding.refreshLayout.setOnRefreshListener {
            mViewModel.getDefaultVehicle()
            mViewModel.getUnreadCount()
        }

        // The bottom button is only shown in the no-vehicle state set below, so this listener only
        // fires from there.
        mViewBinding.emptyLayout.setBottomBtnListener {
            TSPAddVehicleActivity.starter(requireContext())
        }

        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        mViewModel.getDefaultVehicleLiveData().observe(viewLifecycleOwner) { resource ->
            mViewBinding.refreshLayout.closeHeaderOrFooter()
            // The refresh header has already been closed for every emission, including ones that
            // fall into the empty else branch.
            when (resource) {
                is Resource.Error -> {
                    var exception = resource.throwable
                    if (exception is ServerException) {
                        var code = exception.code
                        // Only a ServerException with exactly this code shows the empty state with
                        // an add-vehicle button. Any other error falls through to the generic
                        // state below.
                        if ("TSP-VEHICLE.0025" == code) {
                            mViewBinding.emptyLayout.show(3, "暂无绑定车辆哦~")
                            mViewBinding.emptyLayout.showBottomBtn("添加车辆")
                            mViewBinding.ivHeaderBg.visibility = View.GONE
                            return@observe
                        }
                    }

                    // Generic failure: the empty layout shows with no button, the header image is
                    // hidden, and the message is toasted only when it is non-null.
                    mViewBinding.emptyLayout.show(1)
                    mViewBinding.emptyLayout.showBottomBtn(null)
                    mViewBinding.ivHeaderBg.visibility = View.GONE
                    resource.throwable?.message?.let { toast(it) }

                }

                is Resource.Success -> {
                    mViewBinding.emptyLayout.hide()
                    mViewBinding.emptyLayout.showBottomBtn(null)
                    mViewBinding.ivHeaderBg.visibility = View.VISIBLE

                    // defaultVehicle is replaced even when data is null, but fillData only runs
                    // for non-null data, so a null success leaves the previous texts on screen.
                    defaultVehicle = resource.data
                    resource.data?.let { fillData(it) }
                }

                else -> {

                }
            }
        }

        geocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, p1: Int) {
                // Shows "--" when the result or its address is null. A later query overwrites an
                // earlier answer.
                mViewBinding.tvCarAddress.text =
                    result?.regeocodeAddress?.formatAddress ?: "--"
            }

            override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {}
        })


        // Type "1" switches the tile to the charge icon and SOC. Any other type, including null,
        // shows the tank level. Example: soc "80" shows "80 %", and a null or empty soc shows
        // "--".
        mViewModel.getVehicleConditionLiveData().observe(viewLifecycleOwner) {res ->
            if (res.data?.type == "1") {
                //新能源
                mViewBinding.ivRemainingOil.setImageResource(R.mipmap.ic_charge)
                mViewBinding.tvRemainingOilTag.text = getString(R.string.remaining_soc)
                mViewBinding.tvRemainingOil.text =
                    if (res.data?.soc.isNullOrEmpty()) "--" else "${res.data?.soc} %"
            } else {
                mViewBinding.ivRemainingOil.setImageResource(R.mipmap.ic_oil_volume)
                mViewBinding.tvRemainingOilTag.text = getString(R.string.remaining_oil)
                mViewBinding.tvRemainingOil.text =
                    if (res.data?.tankLevel.isNullOrEmpty()) "--" else "${res.data?.tankLevel} %"
            }
            // Mileage "1234" shows "1234 km", and a null or empty value shows "--".
            mViewBinding.tvTotalMileage.text =
                if (res.data?.mileage.isNullOrEmpty()) "--" else "${res.data?.mileage} km"
        }

        mViewModel.getUnreadMessageCountLiveData().observe(viewLifecycleOwner) {
            // Comparing with true treats a null result the same as no unread messages.
            if(it.data == true) {
                mViewBinding.ivMessage.setImageResource(R.mipmap.ic_message_unread)
            }else{
                mViewBinding.ivMessage.setImageResource(R.mipmap.ic_message)
            }
        }

        // Clears the flag before handling, so one OTA tap leads to at most one PIN dialog.
        mViewModel.isSetPINLiveData.observe(viewLifecycleOwner) { hasSet ->
            if (!pinCheckRequested) return@observe
            pinCheckRequested = false
            handlerPINIsSetResult(hasSet)
        }

        // Initial load when the view is created. Later reloads come from refresh, events and
        // onResume.
        mViewModel.getDefaultVehicle()
        mViewModel.getUnreadCount()
    }

    /**
     * Fills the header from one vehicle: it stores its type, loads the series image and starts the
     * address lookup.
     */
    private fun fillData(vehicleInfo: TSPVehicleInfoVo) {
        // A null or empty type is saved as "". Nothing is saved when vehicle itself is null.
        vehicleInfo.vehicle?.let {
            if (it.type.isNullOrEmpty()) {
                DataStoreHelper.saveDefaultVehicleType("")
            } else {
                //保存类型
                DataStoreHelper.saveDefaultVehicleType(it.type)
            }
        }

        // Coil's load returns a Disposable. The let yields null only when there is no seriesImg,
        // which selects the fallback below.
        val disposable = vehicleInfo.series?.seriesImg?.let {
            mViewBinding.ivVehicleIamge.load(it) {
                crossfade(true)
                placeholder(R.mipmap.ic_tsp_car_default)
                error(R.mipmap.ic_tsp_car_default)
            }
        }
        // With no image URL the default car drawable is loaded directly, so a previous vehicle's
        // picture does not stay.
        if (null == disposable) mViewBinding.ivVehicleIamge.load(R.mipmap.ic_tsp_car_default) {

        }

        // A location object with a null coordinate resets the address instead of querying.
        vehicleInfo.location?.let {
            // The location object can exist while a coordinate is null. That case resets the
            // address instead of querying.
            val lat = it.latitude
            val lng = it.longitude
            if (lat == null || lng == null) {
                mViewBinding.tvCarAddress.text = "--"
                return@let
            }
            //逆地理查询地址
            val query =
                RegeocodeQuery(
                    LatLonPoint(
                        lat,
                        lng
                    ), 50f, GeocodeSearch.AMAP
                )
            // Asynchronous reverse-geocode with a 50-metre radius in AMap coordinates. The answer
            // arrives in the listener set in initView.
            geocoderSearch.getFromLocationAsyn(query)
        } ?: run {
            mViewBinding.tvCarAddress.text = "--"
        }


    }

    /**
     * 添加点击事件
     */
    private fun setClickListener() {
        //消息中心
        mViewBinding.ivMessage.singleClick {
            MessageCenterActivity.start(requireContext())
        }
        //管理车辆
        mViewBinding.tvVehicleManager.singleClick {
            TSPVehicleManagerActivity.start(requireContext())
        }
        //车辆地址 - 车辆定位
        mViewBinding.tvCarAddress.singleClick {
            // isrealname must be exactly true. Null and false both show the real-name dialog, and
            // the same gate repeats on the other vehicle entries.
            if (defaultVehicle?.isrealname == null || defaultVehicle?.isrealname == false) {
                showIsRealNameDialog()
                return@singleClick
            }
            defaultVehicle?.vehicleId?.let { vehicleId ->
                try {
                    // If either coordinate is null, the !! throws, the catch prints it, and no
                    // screen opens.
                    TSPVehicleLocationActivity.start(
                        requireContext(),
                        vehicleId,
                        LatLng(defaultVehicle?.location?.latitude!!, defaultVehicle?.location?.longitude!!)
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }
        }
        //车辆故障诊断
        mViewBinding.viewVehicleDiagnosis.singleClick {
            if (defaultVehicle?.isrealname == null || defaultVehicle?.isrealname == false) {
                showIsRealNameDialog()
                return@singleClick
            }
            defaultVehicle?.vehicle?.vin?.let { vin ->
                TSPVehicleDiagnosisActivity.start(requireContext(), vin)
            }
        }
        //服务网点
        mViewBinding.viewServiceStation.singleClick {
            ServiceStationAndDistributorActivity.start(requireContext(), 0)
        }
        //车辆授权
        mViewBinding.viewVehicleAuth.singleClick {
            if (defaultVehicle?.isrealname == null || defaultVehicle?.isrealname == false) {
                showIsRealNameDialog()
                return@singleClick
            }

            // For a vehicle where isauth is true, the user is told an authorized person cannot use
            // this, and the auth screen is not opened.
            if (defaultVehicle?.isauth == true) {
                toast("被授权人无权限使用此功能")
                return@singleClick
            }

            defaultVehicle?.vehicle?.vin?.let { vin ->
                VehicleAuthActivity.start(requireContext(), vin)
            }
        }
        //OTA升级
        mViewBinding.viewOtaUpgrade.singleClick {
            if (defaultVehicle?.isrealname == null || defaultVehicle?.isrealname == false) {
                showIsRealNameDialog()
                return@singleClick
            }

            // The flag must be set before isSetPIN so the observer acts on the reply. The rest
            // happens in handlerPINIsSetResult.
            pinCheckRequested = true
            mViewModel.isSetPIN()
        }
        //驾驶行为分析
        mViewBinding.viewDrivingBehavior.singleClick {
            if (defaultVehicle?.isrealname == null || defaultVehicle?.isrealname == false) {
                showIsRealNameDialog()
                return@singleClick
            }
            defaultVehicle?.vehicle?.vin?.let { vin ->
                DrivingBehaviorAnalysisActivity.start(requireContext(), vin)
            }
        }

        //车况查询
        mViewBinding.viewVehicleCondition.singleClick {
            if (defaultVehicle?.isrealname == null || defaultVehicle?.isrealname == false) {
                showIsRealNameDialog()
                return@singleClick
            }

            defaultVehicle?.vehicleId?.let { vehicleId ->
                TSPVehicleConditionActivity.start(
                    requireContext(),
                    vehicleId,
                    defaultVehicle?.series?.seriesImg
                )
            }
        }

        //一键救援
        mViewBinding.viewOneClickRescue.singleClick {
            if (defaultVehicle?.isrealname == null || defaultVehicle?.isrealname == false) {
                showIsRealNameDialog()
                return@singleClick
            }

            val customerServicePhone = "400-000-0000"
            CommonDialog.create()
                .setMessage(customerServicePhone)
                .setMessageGravity(Gravity.CENTER)
                .setPositiveText("拨打")
                .setPositiveClickListener(object : CommonDialog.ClickEvent {
                    override fun onClickEvent() {
                        val intent = Intent()
                        // ACTION_DIAL opens the dialer with the number filled in and needs the
                        // user to press call.
                        intent.action = Intent.ACTION_DIAL
                        intent.data = Uri.parse("tel:$customerServicePhone")
                        startActivity(intent)
                    }
                })
                .showNow(childFragmentManager, "callDialog")

        }
    }

    /**
     * 显示实名认证弹窗
     */
    internal fun showIsRealNameDialog() {

        // The confirm button opens the real-name page in BrowserActivity for the current default
        // vehicle.
        CustomDialog.create()
            .setTitle(getString(R.string.hint))
            .setContent(getString(R.string.to_real_name_authentication))
            .setConfirmClickListener(object : CustomDialog.ClickEvent {
                override fun onClickEvent() {
                    val bean = WebViewBean()
                    // The vin is added to the stored authentication URL as an extra "&vin=" query
                    // parameter.
                    bean.url =
                        "${DataStoreHelper.getAuthenticationUrl()}&vin=${defaultVehicle?.vehicle?.vin}"
                    BrowserActivity.start(requireContext(), bean)
                }

            })
            .show(childFragmentManager, "realNameDialog")
    }

    /**
     * When a PIN exists, the PIN check fragment decides the outcome: a pass opens OTA for the
     * default vin, and repeated failures lead to the reset dialog. Without a PIN, a dialog offers
     * PIN setup.
     */
    private fun handlerPINIsSetResult(hasSet: Boolean) {
        if (hasSet) {
            val fragment = SafeCodeCheckFragment.newInstance()
            fragment.setCallback(object : SafeCodeCheckFragment.Callback {
                override fun checkPass() {
                    defaultVehicle?.vehicle?.vin?.let { vin ->
                        OTAUpgradeActivity.start(requireContext(), vin)
                    }
                }

                override fun checkMoreTimesFailed() {
                    showCheckMoreTimesFailedDialog()
                }
            })

            // showNow commits the dialog at once rather than queueing the transaction.
            fragment.showNow(childFragmentManager, "PINCheck")
        } else {
            CommonDialog.create()
                .setMessage("您尚未设置PIN码，请先设置PIN码后再进行操作")
                .setPositiveText("设置")
                .setPositiveClickListener(object : CommonDialog.ClickEvent {
                    override fun onClickEvent() {
                        PINSetActivity.start(requireContext())
                    }
                })
                .show(childFragmentManager, "verifyCodeDialog")
        }
    }

    private fun showCheckMoreTimesFailedDialog() {
        CommonDialog.create()
            .setMessage("PIN码多次验证失败，\n请您重置PIN")
            .setMessageGravity(Gravity.CENTER)
            .setPositiveText("重置")
            .setPositiveClickListener(object : CommonDialog.ClickEvent {
                override fun onClickEvent() {
                    // Passes true to PINSetActivity, unlike the plain setup path in
                    // handlerPINIsSetResult.
                    PINSetActivity.start(requireContext(), true)
                }
            })
            .showNow(childFragmentManager, "CheckMoreTimesFailedDialog")

    }


    private fun parserLastActivityData(result: ActivityResult) {
        // Reloads the default vehicle only when the finished activity reports RESULT_OK.
        if (result.resultCode == Activity.RESULT_OK) {
            mViewModel.getDefaultVehicle()
        }
    }

    /**
     * Adding a vehicle can change the default, so it is reloaded on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AddTSPVehicleEvent) {
        mViewModel.getDefaultVehicle()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SetDefaultTspVehicleEvent) {
        mViewModel.getDefaultVehicle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register call in initView, so a rebuilt view registers again without a
        // duplicate.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the unread flag each time the fragment resumes, for example after returning
        // from the message center.
        mViewModel.getUnreadCount()
    }
}
