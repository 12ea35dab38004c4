package com.obmevia.ota.utils

/**
 * Size in KB as text with unit, as Double?.getM().
 */
fun getM(size: Double?): String? = size.getM()

/**
 * "yyyy-MM-dd HH:mm:ss" as epoch millis, as String.timestamp().
 */
fun timestamp(time: String): Long = time.timestamp()
