/*
 * Describes the generic type MutableList of the given class through ParameterizedType, with no
 * owner type, so Gson can parse a JSON array into a list of that class.
 */
package com.fenritec.common.ext

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl(private val clz: Class<*>) : ParameterizedType {

    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(clz)
    }

    override fun getRawType(): Type {
        return MutableList::class.java
    }

    override fun getOwnerType(): Type? {
        return null
    }

}
