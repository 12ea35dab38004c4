/*
 * Shows a vehicle's condition report for the vehicle ID and image URL passed in through start.
 * Coil loads the image into the header, and the condition entries fill a grid RecyclerView through
 * an adapter that shares the conditions list. Pulling to refresh asks the view model for that
 * vehicle's conditions, and vehicleConditionLiveData returns the result. Each result stops the
 * refresh animation, then either toasts the error or replaces the list and the report time. The
 * observer and refresh listener are registered before autoRefresh, so the first automatic load is
 * already handled.
 */
package com.milaria.smartlogistics.ui.activity

import com.milaria.smartlogistics.utils.dp2px
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import coil.load
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.TspVehicleConditionFormatVo
import com.milaria.smartlogistics.databinding.ActivityTspvehicleConditionBinding
import com.milaria.smartlogistics.ui.adapter.TspVehicleConditionAdapter
import com.milaria.smartlogistics.ui.widget.GridItemDecoration
import com.milaria.smartlogistics.utils.StatusBarUtil
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.TSPVehicleConditionViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class TSPVehicleConditionActivity : Hilt_TSPVehicleConditionActivity() {

    private val mViewModel: TSPVehicleConditionViewModel by viewModels()
    private val mViewBinding: ActivityTspvehicleConditionBinding by lazy { ActivityTspvehicleConditionBinding.inflate(layoutInflater) }

    private val conditions by lazy { mutableListOf<TspVehicleConditionFormatVo>() }
    /**
     * The adapter holds the same list instance, so clearing and refilling conditions followed by
     * notifyDataSetChanged is enough to redraw it.
     */
    private val conditionAdapter by lazy { TspVehicleConditionAdapter(conditions) }

    /**
     * Read lazily from the intent, so it is null if the activity was started without the extra,
     * and the !! in the refresh listener would then throw.
     */
    private val vehicleId by lazy { intent.getStringExtra(KEY_VEHICLE_ID) }

    companion object {
        private const val KEY_VEHICLE_ID = "vehicleId"
        private const val KEY_VEHICLE_IMG = "vehicleImg"

        @JvmStatic
        fun start(context: Context, vehicleId: String, vehicleImg: String?) {
            val intent = Intent(context, TSPVehicleConditionActivity::class.java)
                .putExtra(KEY_VEHICLE_ID, vehicleId)
                .putExtra(KEY_VEHICLE_IMG, vehicleImg)
            context.startActivity(intent)
        }
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setTransparentForImageView(this, null)

        val imgUrl = intent.getStringExtra(KEY_VEHICLE_IMG)
        // The same default car drawable serves as the placeholder and the error image, so a failed
        // or missing URL still shows a car.
        mViewBinding.ivVehicleIamge.load(imgUrl) {
            crossfade(true)
            placeholder(R.mipmap.ic_tsp_car_default)
            error(R.mipmap.ic_tsp_car_default)
        }

        // Rows and columns are separated by 15 dp, converted to pixels, in the color_f6f6f6 color.
        mViewBinding.rcvCondition.addItemDecoration(
            GridItemDecoration.Builder(this)
                .setHorizontalSpan(this.dp2px(15).toFloat())
                .setVerticalSpan(this.dp2px(15).toFloat())
                .setColorResource(R.color.color_f6f6f6)
                .build()
        )
        mViewBinding.rcvCondition.adapter = conditionAdapter

        //livedata
        mViewModel.vehicleConditionLiveData.observe(this) {
            // The header or footer closes before the branch, so the spinner stops on both success
            // and error.
            mViewBinding.refreshLayout.closeHeaderOrFooter()
            when(it) {
                is Resource.Error -> {
                    it.throwable?.message?.toast()
                }
                is Resource.Success -> {
                    conditions.clear()
                    // Null data gives an empty list, so a success with no payload clears the old
                    // entries.
                    conditions.addAll(it.data?.conditions ?: emptyList())
                    conditionAdapter.notifyDataSetChanged()
                    // "--" is shown after the report-time label when createTime is missing.
                    mViewBinding.tvUpdateTime.text = "上报时间：${it.data?.createTime ?: "--"}"
                }
            }
        }

        mViewBinding.refreshLayout.setOnRefreshListener {
            mViewModel.getVehicleCondition(vehicleId!!)
        }

        //默认刷新
        mViewBinding.refreshLayout.autoRefresh()
    }
}
