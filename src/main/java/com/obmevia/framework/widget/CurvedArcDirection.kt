/*
 * Marker annotation kept only in source and dropped from compiled classes.
 */
package com.obmevia.framework.widget

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class CurvedArcDirection
