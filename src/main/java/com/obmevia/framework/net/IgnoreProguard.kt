package com.obmevia.framework.net

/**
 * 防止混淆，标记为IgnoreProguard的类以及其子类都不混淆
 */
interface IgnoreProguard
