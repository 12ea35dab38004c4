/*
 * Shows two record lists as pages of a ViewPager, with a MagicIndicator tab strip above them. The
 * `fragments` map is the single source for both: its values become the pages and its keys become
 * the tab titles, both in `PageAdapterWithFragment` and in the navigator. `initView` sets the
 * pager adapter, binds the indicator to the pager so page scrolling drives the strip, and then
 * installs the navigator. Tapping a title switches the page, and the binding keeps the strip in
 * step.
 */
package com.milaria.smartlogistics.ui.activity

import com.milaria.smartlogistics.utils.dp2px
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.databinding.ActivityRemoteControlRecordBinding
import com.milaria.smartlogistics.ui.adapter.PageAdapterWithFragment
import com.milaria.smartlogistics.ui.fragment.HiringVehicleRecordFragment
import com.milaria.smartlogistics.ui.fragment.OperateVehicleRecordFragment
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.RemoteControlRecordViewModel
import dagger.hilt.android.AndroidEntryPoint
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

@AndroidEntryPoint(BaseActivity::class)
class RemoteControlRecordActivity : Hilt_RemoteControlRecordActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RemoteControlRecordActivity::class.java))
        }
    }

    private val mViewModel: RemoteControlRecordViewModel by viewModels()
    private val mViewBinding by lazy { ActivityRemoteControlRecordBinding.inflate(layoutInflater) }

    /**
     * `mapOf` keeps insertion order, so key i and value i describe the same tab. A duplicate key
     * would replace the earlier entry and drop a page.
     */
    private val fragments by lazy {
        mapOf<String, Fragment>(
            "召车记录" to HiringVehicleRecordFragment.newInstance(),
            "启停记录" to OperateVehicleRecordFragment.newInstance()
        )
    }
    private val fragmentAdapter by lazy {
        // Values and keys are turned into lists in the same map order, so adapter page i gets
        // title i.
        PageAdapterWithFragment(supportFragmentManager, fragments.values.toList(), fragments.keys.toList())
    }

    override fun getContentView(): View = mViewBinding.root

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.vpContainer.adapter = fragmentAdapter
        // Relays the pager's scroll and selection events to the indicator, so swiping moves the
        // tab highlight.
        ViewPagerHelper.bind(mViewBinding.magicIndicator, mViewBinding.vpContainer)
        setNavigation()
    }

    private fun setNavigation() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                // Matches the pager's page count because both come from the same map, which holds
                // two entries here.
                return fragments.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.textSize = 16f
                // The title blends from `normalColor` to `selectedColor` as its page scrolls into
                // view.
                titleView.normalColor = ContextCompat.getColor(this@RemoteControlRecordActivity, R.color.textMinor)
                titleView.selectedColor = ContextCompat.getColor(this@RemoteControlRecordActivity, R.color.textPrimary)
                // `index` runs from 0 to `getCount() - 1`, so it matches the adapter's page order
                // for the same key list.
                titleView.text = fragments.keys.toList()[index]
                val padding = this@RemoteControlRecordActivity.dp2px(20)
                titleView.setPadding(padding, 0, padding, 0)
                titleView.setOnClickListener {
                    // Setting `currentItem` scrolls the pager, and the binding from `initView`
                    // then moves the indicator as well.
                    mViewBinding.vpContainer.currentItem = index
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // In `MODE_EXACTLY` the line uses the fixed `lineWidth` below rather than the
                // width of the title.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = this@RemoteControlRecordActivity.dp2px(15).toFloat()
                indicator.lineHeight = this@RemoteControlRecordActivity.dp2px(2).toFloat()
                indicator.roundRadius = this@RemoteControlRecordActivity.dp2px(2).toFloat()
                indicator.setColors(ContextCompat.getColor(this@RemoteControlRecordActivity, R.color.color_e60020))
                return indicator
            }
        }
        // With adjust mode off, each title keeps its own padded width instead of splitting the
        // strip width evenly.
        commonNavigator.isAdjustMode = false
        mViewBinding.magicIndicator.navigator = commonNavigator
    }
}
