/*
 * Annotation kept only in source, with no members and no runtime presence.
 */
package com.obmevia.framework.widget

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class TextAlign
