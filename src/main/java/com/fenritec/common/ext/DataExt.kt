/*
 * Extension helpers that move data between JSON text, typed objects and string maps. Gson parses
 * and writes the JSON, toBeanList wraps the element class in ParameterizedTypeImpl so Gson sees a
 * list type, and toMap reads each Kotlin property by reflection.
 */
package com.fenritec.common.ext

import com.google.gson.Gson
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

/**
 * 通过反射 和Gson，将jsonStr 转化为实体类对象
 */
inline fun <reified T> String.toBeanList(): List<T> {
    val gson = Gson()
    val listType = ParameterizedTypeImpl(T::class.java)
    return gson.fromJson(this, listType)
}

inline fun <reified T> String.toBean(): T {
    val gson = Gson()
    return gson.fromJson(this, T::class.java)
}

/**
 * 将传入对象转为 jsonString
 */
fun Any.toJson(): String {
    return Gson().toJson(this)
}

/**
 * 传入任意类型的数据，返回Map<String,String>
 */
fun Any.toMap(): Map<String, String> {
    val map = mutableMapOf<String, String>()
    this.javaClass.kotlin.memberProperties.forEach {
        it.isAccessible = true
        // Properties whose value is null are skipped, so they leave no key in the map.
        val value = it.get(this) ?: return@forEach
        map[it.name] = value.toString()
    }
    return map
}
