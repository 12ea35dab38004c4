/*
 * Shows one operation overview screen for a single vehicle, with one page per time range in a
 * pager and a row of tabs that follows it. The time-range map drives everything: its order and its
 * size set the fragments, the adapter's titles and the tab count. The fragments are built lazily
 * from the "vin" extra. initView must attach the adapter before it binds the indicator and builds
 * the navigator.
 */
package com.milaria.smartlogistics.ui.activity

import com.milaria.smartlogistics.utils.dp2px
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.databinding.ActivityOperationOverviewBinding
import com.milaria.smartlogistics.ui.adapter.PageAdapterWithFragment
import com.milaria.smartlogistics.ui.fragment.OperationOverviewFragment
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
class OperationOverviewActivity : Hilt_OperationOverviewActivity() {

    companion object {

        private const val KEY_VIN = "vin"

        /**
         * Callers must supply the vin here, because the fragments later read this extra with !!
         * and would throw if it were missing.
         */
        @JvmStatic
        fun start(context: Context, vin: String) {

            context.startActivity(
                Intent(context, OperationOverviewActivity::class.java).putExtra(KEY_VIN, vin)
            )
        }

    }

    private val mViewBinding by lazy {
        ActivityOperationOverviewBinding.inflate(layoutInflater)
    }

    /**
     * 时间类型
     */
    private val timeType by lazy {
        // mapOf keeps insertion order, so the tabs and pages run in this order, and each value is
        // the time-type code handed to that page's fragment.
        mapOf("今日" to 1, "昨日" to 2, "本周" to 3, "本月" to 4, "年度" to 5)
    }

    /**
     * 对应的Fragment
     */
    private val fragments by lazy {
        // mapValues keeps the key order, giving one fragment per time type, each built with its
        // code and the same vin.
        timeType.mapValues { entry ->
            OperationOverviewFragment.newInstance(entry.value, intent?.getStringExtra(KEY_VIN)!!)
        }
    }

    private val fragmentAdapter by lazy {
        // The fragment list and the title list come from the same map, so the entry at index i in
        // one always matches index i in the other.
        PageAdapterWithFragment(
            supportFragmentManager,
            fragments.values.toList(),
            fragments.keys.toList()
        )
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.vpContainer.adapter = fragmentAdapter
        // With 5 pages, a limit of 4 keeps every page retained from any position; for example,
        // from page 0 the farthest page, index 4, is 4 away.
        mViewBinding.vpContainer.offscreenPageLimit = 4

        // Keeps the indicator's scroll and selection in step with the pager's swipes.
        ViewPagerHelper.bind(mViewBinding.magicIndicator, mViewBinding.vpContainer)
        setNavigation()
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    private fun setNavigation() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return timeType.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                // The title comes from the same key order the adapter uses, so tab index and page
                // index line up.
                colorTransitionPagerTitleView.text = fragments.keys.toList()[index]
                colorTransitionPagerTitleView.normalColor =
                    ContextCompat.getColor(this@OperationOverviewActivity, R.color.textMinor)
                colorTransitionPagerTitleView.selectedColor = Color.WHITE
                colorTransitionPagerTitleView.setOnClickListener {
                    // Tapping a tab only moves the pager, and the bound helper then updates the
                    // indicator.
                    mViewBinding.vpContainer.currentItem = index
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.roundRadius = this@OperationOverviewActivity.dp2px(18).toFloat()
                // The 18dp radius is half of the 36dp line height, which gives the highlight fully
                // rounded ends behind the selected title.
                linePagerIndicator.lineHeight = this@OperationOverviewActivity.dp2px(36).toFloat()
                linePagerIndicator.setColors(
                    ContextCompat.getColor(this@OperationOverviewActivity, R.color.color_e60020)
                )

                return linePagerIndicator
            }

        }
        // Adjust mode spreads the 5 titles evenly across the available width instead of letting
        // them scroll.
        commonNavigator.isAdjustMode = true
        mViewBinding.magicIndicator.navigator = commonNavigator
    }

}
