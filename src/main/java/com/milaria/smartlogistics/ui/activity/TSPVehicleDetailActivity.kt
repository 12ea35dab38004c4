/*
 * Shows the details of one vehicle, identified by a VIN carried in the launching intent, and loads
 * them through the view model on start and on pull-to-refresh. Each load result goes to fillData,
 * which fills the views and stores the record that the click handlers for plate editing, fleet
 * change, default setting and deletion read later. Three LiveData streams report detail loads,
 * default-vehicle changes and deletions. On success they fill the views, post an event and lock
 * the switch, or close the screen, and on error they toast the message. When the fleet screen
 * returns RESULT_OK, this screen passes RESULT_OK on to its own caller and reloads.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import coil.Coil
import coil.request.ImageRequest
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.TSPVehicleInfoVo
import com.milaria.smartlogistics.data.model.VehicleDeleteVo
import com.milaria.smartlogistics.databinding.ActivityTspvehicleDetailBinding
import com.milaria.smartlogistics.event.SetDefaultTspVehicleEvent
import com.milaria.smartlogistics.ui.dialog.CustomDialog
import com.milaria.smartlogistics.ui.fragment.EditPlateNumberFragment
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.TSPVehicleDetailViewModel
import com.fenritec.common.view.widget.TitleView
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

/**
 * Hilt generates Hilt_TSPVehicleDetailActivity as the real superclass, and that class extends
 * BaseActivity.
 */
@AndroidEntryPoint(BaseActivity::class)
class TSPVehicleDetailActivity : Hilt_TSPVehicleDetailActivity() {

    private val mViewBinding by lazy {
        ActivityTspvehicleDetailBinding.inflate(layoutInflater)
    }

    private val mViewModel: TSPVehicleDetailViewModel by viewModels()

    /**
     * This is read lazily from the intent and is null if the activity was not started with the
     * extra, in which case the vin!! calls in initView throw.
     */
    private val vin by lazy {
        intent.getStringExtra(KEY_VEHICLE_VIN)
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    /**
     * This is registered as a field initializer so that registration happens before the activity
     * is started, which the Activity Result API requires.
     */
    private val betweenActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        parserLastActivityData(result)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The first load happens here, and every later load comes from the refresh listener.
        mViewModel.getVehicleDetail(vin!!)
        mViewBinding.refreshLayout.setOnRefreshListener {
            mViewModel.getVehicleDetail(vin!!)
        }
        mViewBinding.tvPlateNum.singleClick {
            // Nothing happens until a loaded record with a vehicleId exists.
            vehicleInfoVo?.vehicleId?.let {
                if (vehicleInfoVo?.isauth == true) {
                    // 被授权人无编辑权限
                    toast("被授权人无权限使用此功能")
                } else {
                    // The label text is passed as the old value, so it may be "--" when the record
                    // had no plate.
                    val oldPlateNum = mViewBinding.tvPlateNum.text.toString()
                    EditPlateNumberFragment.newInstance(it, oldPlateNum).apply {
                        callback = object : EditPlateNumberFragment.Callback {
                            override fun setPlateNumSuccess(plateNum: String) {
                                // Only the label changes here, and vehicleInfoVo keeps the old
                                // plate until the next load.
                                mViewBinding.tvPlateNum.text = plateNum
                            }
                        }
                    }.showNow(supportFragmentManager, "editPlateNumberDialog")
                }
            }
        }
        mViewBinding.tvFleet.singleClick {
            if (vehicleInfoVo?.isauth == true) {
                // 被授权人无查看车队列表权限
                toast("被授权人无权限使用此功能")
            } else {
                // A loaded record is required, and vin!! throws if the record has no vehicle or
                // VIN, while teamId may be null.
                vehicleInfoVo?.let {
                    val teamId = vehicleInfoVo?.fleet?.id
                    val vin = vehicleInfoVo!!.vehicle?.vin
                    betweenActivityResultLauncher.launch(
                        TSPVehicleOwnedTeamActivity.getIntent(
                            this@TSPVehicleDetailActivity,
                            vin!!, teamId
                        )
                    )
                }
            }
        }
        // fillData makes the switch clickable only for a non-default vehicle, and no request is
        // sent before a record is loaded.
        mViewBinding.swtSetDefault.setOnClickListener {
            vehicleInfoVo?.id?.let { it1 -> mViewModel.setDefaultVehicle(it1) }
        }
        mViewModel.vehicleInfoLiveData.observe(this) {
            // The refresh header is closed for every outcome so the spinner never stays open after
            // an error.
            mViewBinding.refreshLayout.closeHeaderOrFooter()
            when (it) {
                is Resource.Success -> {
                    fillData(it.data)
                }
                is Resource.Error -> {
                    it.throwable?.message?.let { message -> toast(message) }
                }
            }
        }
        mViewModel.setDefaultVehicleLiveData.observe(this) {
            when (it) {
                is Resource.Success -> {
                    // The event is posted so that other subscribers learn the default changed, and
                    // the switch is then locked, matching the rule in fillData.
                    EventBus.getDefault().post(SetDefaultTspVehicleEvent())
                    mViewBinding.swtSetDefault.isChecked = true
                    mViewBinding.swtSetDefault.isClickable = false
                }
                is Resource.Error -> {
                    it.throwable?.message?.let { message -> toast(message) }
                }
            }
        }
        mViewModel.deleteVehicleLiveData.observe(this) {
            when (it) {
                is Resource.Success -> {
                    // The screen closes after deletion because the vehicle no longer exists.
                    finish()
                }
                is Resource.Error -> {
                    it.throwable?.message?.let { message -> toast(message) }
                }
            }
        }
    }

    /**
     * This holds the last loaded record, is null until the first successful load, and is read by
     * every click handler.
     */
    private var vehicleInfoVo: TSPVehicleInfoVo? = null

    /**
     * Null data clears the stored record but leaves the views showing their previous values.
     */
    private fun fillData(data: TSPVehicleInfoVo?) {
        vehicleInfoVo = data
        data?.let {
            mViewBinding.ivCarImage.apply {
                val imageUrl = it.series?.seriesImg
                val loader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .target(this)
                    .apply {
                        crossfade(true)
                        // The default car drawable is shown while the series image loads and also
                        // if the load fails.
                        placeholder(R.mipmap.ic_tsp_car_default)
                        error(R.mipmap.ic_tsp_car_default)
                    }
                    .build()
                loader.enqueue(request)
            }
            mViewBinding.tvPlateNum.text = it.vehicle?.plateNo ?: "--"
            mViewBinding.tvVehicleModel.text = it.model?.modelName ?: "--"
            mViewBinding.tvVehicleVin.text = it.vehicle?.vin ?: "--"
            mViewBinding.tvEngineId.text = it.vehicle?.engineNo ?: "--"
            mViewBinding.tvFleet.text = it.fleet?.fleetName ?: "--"
            // A null defaultVehicle counts as not default, so the switch shows off and stays
            // clickable.
            mViewBinding.swtSetDefault.isChecked = it.defaultVehicle ?: false
            mViewBinding.swtSetDefault.isClickable = it.defaultVehicle != true
            mViewBinding.tvVehicleUse.text = it.vehicleUseName ?: "--"
            // Only an explicit false adds the delete action, while true and null leave the title
            // bar untouched.
            if (it.isauth == false) {
                mViewBinding.titleView.setRightText(R.string.delete)
                mViewBinding.titleView.callback = object : TitleView.Callback {
                    override fun onClickEvent() {
                        CustomDialog.create().setTitle(getString(R.string.hint))
                            .setContent(getString(R.string.delete_vehicle))
                            .setConfirmClickListener(object : CustomDialog.ClickEvent {
                                override fun onClickEvent() {
                                    // vehicleInfoVo is read when the user confirms, so the request
                                    // uses the most recently loaded record.
                                    mViewModel.deleteVehicle(
                                        VehicleDeleteVo(
                                            vehicleInfoVo?.vehicle?.id,
                                            vehicleInfoVo?.vehicle?.vin
                                        )
                                    )
                                }
                            }).show(supportFragmentManager, "deleteVehicleDialog")
                    }
                }
            }
        }
    }

    private fun parserLastActivityData(result: ActivityResult) {
        // Any other result code, such as a cancelled return, leaves this screen unchanged.
        if (result.resultCode == RESULT_OK) {
            // 所属车队发生变化
            setResult(RESULT_OK)
            // autoRefresh fires the refresh listener set in initView, which reloads the details
            // with the new fleet.
            mViewBinding.refreshLayout.autoRefresh()
        }
    }

    companion object {

        private const val KEY_VEHICLE_VIN = "vehicleVIN"

        /**
         * This is the entry point that supplies the VIN extra that the vin field reads.
         */
        @JvmStatic
        fun starter(context: Context, vin: String) {
            val intent = Intent(context, TSPVehicleDetailActivity::class.java).apply {
                putExtra(KEY_VEHICLE_VIN, vin)
            }
            context.startActivity(intent)
        }

    }
}
