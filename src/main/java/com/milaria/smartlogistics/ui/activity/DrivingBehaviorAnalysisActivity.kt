/*
 * Shows a driving-behavior screen for one vehicle, identified by the VIN passed in the launching
 * intent. initView shows or hides an info section based on the stored default vehicle type. It
 * then attaches a pager with one DrivingBehaviorAnalysisFragment per time-range tab and binds a
 * MagicIndicator tab strip to that pager. Finally it observes the view model and requests count
 * data, which fillCountData writes into fuel and mileage text views. Tab titles, pages and
 * indicator positions all follow the iteration order of the timeType map.
 */
package com.milaria.smartlogistics.ui.activity

import com.milaria.smartlogistics.utils.dp2px
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.model.DrivingBehaviorCountVo
import com.milaria.smartlogistics.databinding.ActivityDrivingBehaviorAnalysisBinding
import com.milaria.smartlogistics.ui.adapter.PageAdapterWithFragment
import com.milaria.smartlogistics.ui.fragment.DrivingBehaviorAnalysisFragment
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.DrivingBehaviorAnalysisCountViewModel
import dagger.hilt.android.AndroidEntryPoint
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

@AndroidEntryPoint(BaseActivity::class)
class DrivingBehaviorAnalysisActivity : Hilt_DrivingBehaviorAnalysisActivity() {
    companion object {
        private const val KEY_VIN = "vin"
        @JvmStatic
        fun start(context: Context, vin: String) {
            val intent = Intent(context, DrivingBehaviorAnalysisActivity::class.java)
                .putExtra(KEY_VIN, vin)
            context.startActivity(intent)
        }
    }

    private val mViewBinding by lazy {
        ActivityDrivingBehaviorAnalysisBinding.inflate(layoutInflater)
    }

    private val mViewModel by viewModels<DrivingBehaviorAnalysisCountViewModel>()
    /**
     * The first access happens in initView, through fragments or the data request, so an intent
     * without the extra fails there with a NullPointerException.
     */
    private val vin by lazy { intent?.getStringExtra(KEY_VIN)!! }

    private val timeType by lazy {
        // mapOf keeps insertion order, so key order is tab order. Each value is the time-type code
        // given to that tab's fragment; for example, the second tab gets 1.
        mapOf<String, Int>("本次" to 0, "7天" to 1, "30天" to 2, "年度" to 3, "总览" to 4)
    }

    private val fragments: Map<String, DrivingBehaviorAnalysisFragment> by lazy {
        // mapValues keeps the same keys in the same order, so keys.toList()[i] and
        // values.toList()[i] describe the same tab for both the adapter and the navigator.
        timeType.mapValues {
            DrivingBehaviorAnalysisFragment.newInstance(it.value, vin = vin)
        }
    }

    private val fragmentAdapter by lazy {
        PageAdapterWithFragment(
            supportFragmentManager,
            fragments.values.toList(),
            fragments.keys.toList()
        )
    }

    override fun getContentView(): View = mViewBinding.root
    override fun getViewModel(): BaseViewModel = mViewModel
    override fun initView(savedInstanceState: Bundle?) {
        // The info section is hidden for vehicle type "1"
        mViewBinding.clInfo.visibility = if (DataStoreHelper.getDefaultVehicleType() != "1") View.VISIBLE else View.GONE
        mViewBinding.vpDrivingBehavior.adapter = fragmentAdapter
        // There are five pages, so no page is more than 4 away from the current one. With this
        // limit, every fragment stays alive after it is created.
        mViewBinding.vpDrivingBehavior.offscreenPageLimit = 4
        ViewPagerHelper.bind(mViewBinding.magicIndicator, mViewBinding.vpDrivingBehavior)
        setNavigation()
        mViewModel.drivingBehaviorCountLiveData.observe(this) {
            fillCountData(it.data)
        }
        // The observer is registered before the request is sent, so the result is delivered to
        // fillCountData.
        mViewModel.getDrivingBehaviorCount(vin)
    }

    private fun fillCountData(data: DrivingBehaviorCountVo?) {
        // If data or a field is null, the text shows "--" with the unit, for example "-- L/100km".
        mViewBinding.tvEngineFuelConsumption.text = "${data?.engineOil ?: "--"} L/100km"
        mViewBinding.tvFuelConsumption.text = "${data?.vehicleOil ?: "--"} L/100km"
        mViewBinding.tvTotalMileage.text = "${data?.mileage ?: "--"} km"
    }

    private fun setNavigation() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = timeType.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                // The navigator passes index values from 0 up to getCount minus one, so here 0 to
                // 4, which are always valid positions in the key list.
                colorTransitionPagerTitleView.text = fragments.keys.toList()[index]
                colorTransitionPagerTitleView.normalColor =
                    ContextCompat.getColor(this@DrivingBehaviorAnalysisActivity, R.color.textMinor)
                colorTransitionPagerTitleView.selectedColor = Color.WHITE
                // Tapping a title only moves the pager. The binding from ViewPagerHelper then
                // moves the indicator to match.
                colorTransitionPagerTitleView.setOnClickListener {
                    mViewBinding.vpDrivingBehavior.currentItem = index
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The radius is half of the 36dp line height, so the indicator is drawn as a pill
                // with fully rounded ends.
                indicator.roundRadius = this@DrivingBehaviorAnalysisActivity.dp2px(18).toFloat()
                indicator.lineHeight = this@DrivingBehaviorAnalysisActivity.dp2px(36).toFloat()
                indicator.setColors(ContextCompat.getColor(this@DrivingBehaviorAnalysisActivity, R.color.color_e60020))
                return indicator
            }
        }
        // Adjust mode spreads the five titles evenly across the strip's width instead of laying
        // them out in a scrollable row.
        commonNavigator.isAdjustMode = true
        mViewBinding.magicIndicator.navigator = commonNavigator
    }
}
