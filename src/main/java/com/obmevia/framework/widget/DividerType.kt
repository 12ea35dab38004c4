/*
 * Source-only marker annotation that is discarded at compile time.
 */
package com.obmevia.framework.widget

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class DividerType
