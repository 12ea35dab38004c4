package com.milaria.smartlogistics.ui.widget

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The layouts' SmartRefreshLayouts declare no header or footer; without default creators they have none, and then
 * autoRefresh, pull to refresh and load more never start. Installed once by App before any screen is inflated.
 */
object RefreshDefaults {
    @JvmStatic
    fun install() {
        // These are static creators: they apply to every SmartRefreshLayout built afterwards, in
        // any screen.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }
}
