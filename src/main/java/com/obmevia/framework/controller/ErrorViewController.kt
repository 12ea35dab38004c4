package com.obmevia.framework.controller

import com.obmevia.pack.R

/**
 * Layout MvpActivity shows in place of the content when a page reports an error; a module may set
 * its own before opening its pages.
 */
object ErrorViewController {

    /**
     * Read when a page first shows an error, and that page keeps the view it inflated then.
     */
    @JvmField
    var ERROR_LAYOUT: Int = R.layout.sdk_framework_view_network_error
}
