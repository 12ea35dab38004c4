/*
 * Mutable event payload that carries an optional router URL and an optional Intent.
 */
package com.obmevia.framework.util.eventBus

import android.content.Intent

data class SDKRouterEvent(

  var routerUrl: String?,

  var intent: Intent?
)
