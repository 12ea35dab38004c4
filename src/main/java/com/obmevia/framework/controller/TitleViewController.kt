package com.obmevia.framework.controller

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.obmevia.pack.R

/**
 * Inflates the title bar layout (sdk_framework_view_title_bar) that TitleBar fills.
 */
object TitleViewController {

    fun createErrorLayout(context: Context): View {
        // Inflated without a parent, so the root's layout_ attributes are dropped and the caller
        // sets layout params.
        return LayoutInflater.from(context).inflate(R.layout.sdk_framework_view_title_bar, null, false)
    }
}
