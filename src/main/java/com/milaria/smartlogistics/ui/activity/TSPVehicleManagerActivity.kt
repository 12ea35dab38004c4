/*
 * Shows two fragment pages in a ViewPager with a MagicIndicator tab strip above it. The fragments
 * map drives both parts: its values become the pages, and its keys become both the adapter's page
 * titles and the tab labels, so a tab index and a page index point to the same entry. initView
 * attaches the pager adapter, links the indicator to the pager, then builds the navigator. Tab
 * clicks change the pager's current item.
 */
package com.milaria.smartlogistics.ui.activity

import com.milaria.smartlogistics.utils.dp2px
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.databinding.ActivityTspvehicleManagerBinding
import com.milaria.smartlogistics.ui.adapter.PageAdapterWithFragment
import com.milaria.smartlogistics.ui.fragment.TSPVehicleListFragment
import com.milaria.smartlogistics.ui.fragment.TSPVehicleTeamListFragment
import com.milaria.smartlogistics.viewmodel.BaseViewModel

import dagger.hilt.android.AndroidEntryPoint

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

@AndroidEntryPoint(BaseActivity::class)
class TSPVehicleManagerActivity : Hilt_TSPVehicleManagerActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, TSPVehicleManagerActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val mViewBinding by lazy { ActivityTspvehicleManagerBinding.inflate(layoutInflater) }

    /**
     * mapOf keeps insertion order, so the first pair is page 0. Keys must be unique, because a
     * repeated key would replace the earlier entry and drop a page.
     */
    private val fragments by lazy {
        mapOf<String, androidx.fragment.app.Fragment>(
            "车辆列表" to TSPVehicleListFragment.newInstance(),
            "车队列表" to TSPVehicleTeamListFragment.newInstance(),
        )
    }

    private val fragmentAdapter by lazy {
        // Values and keys come from the same ordered map, so the fragment and title at each
        // position match.
        PageAdapterWithFragment(supportFragmentManager, fragments.values.toList(), fragments.keys.toList())
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.vpContainer.adapter = fragmentAdapter
        // Binding after the adapter is set lets the indicator follow the pager's scroll offsets
        // and page selections.
        ViewPagerHelper.bind(mViewBinding.magicIndicator, mViewBinding.vpContainer)
        setNavigation()
    }

    private fun setNavigation() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view = ColorTransitionPagerTitleView(context)
                view.textSize = 16f
                view.normalColor = ContextCompat.getColor(this@TSPVehicleManagerActivity, R.color.textMinor)
                view.selectedColor = ContextCompat.getColor(this@TSPVehicleManagerActivity, R.color.textPrimary)
                // The index runs from 0 until getCount(), so it always falls inside the key list
                // built here.
                view.text = fragments.keys.toList()[index]
                view.setPadding(this@TSPVehicleManagerActivity.dp2px(20), 0, this@TSPVehicleManagerActivity.dp2px(20), 0)
                // Selecting the page here also moves the indicator, through the ViewPagerHelper
                // binding.
                view.setOnClickListener { mViewBinding.vpContainer.currentItem = index }
                return view
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY gives the line a fixed 15dp width under the title instead of
                // matching the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = this@TSPVehicleManagerActivity.dp2px(15).toFloat()
                indicator.lineHeight = this@TSPVehicleManagerActivity.dp2px(2).toFloat()
                indicator.roundRadius = this@TSPVehicleManagerActivity.dp2px(2).toFloat()
                indicator.setColors(ContextCompat.getColor(this@TSPVehicleManagerActivity, R.color.color_e60020))
                return indicator
            }

        }
        // With adjust mode off, each title keeps its measured width (text plus 20dp padding per
        // side) instead of being stretched to share the strip evenly.
        commonNavigator.isAdjustMode = false
        mViewBinding.magicIndicator.navigator = commonNavigator
    }

    /**
     * This screen has no view model, so it returns null.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

}
