/*
 * Holds a fixed VIN string and string codes for vehicle power operations.
 */
package com.milaria.smartlogistics.cons

const val VIN = "LEWTEB123JN427544"

// 低压上电
const val OPERATE_PT_LOW_VOLTAGE = "1"

// 熄火断电
const val OPERATE_PT_FLAME_OUT = "2"

// 解锁高压
const val OPERATE_PT_HIGH_VOLTAGE = "4"
