/*
 * Converts any Serializable object to Java-serialized bytes and back, using in-memory streams.
 * Both directions return null on null input and also on failure, after printing the stack trace.
 */
package com.milaria.smartlogistics.network.download

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 *@description 类型转化工具类
 */
class Converters {

    /**
     * 注意此处序列化数据时请规定返回值返回null
     */
    fun toByteArray(serializable: Serializable?): ByteArray? {
        // A null input gives null, so callers cannot tell it apart from a failed write.
        if (serializable == null) {
            return null
        }
        val bos = ByteArrayOutputStream()
        var oos: ObjectOutputStream? = null
        try {
            oos = ObjectOutputStream(bos)
            oos.writeObject(serializable)
            // Flushes so the object stream's buffered bytes reach bos before they are copied out.
            oos.flush()
            return bos.toByteArray()
        } catch (e: Exception) {
            // Any write error, such as a non-serializable field, is swallowed here and the method
            // returns null below.
            e.printStackTrace()
        } finally {
            bos.close()
            oos?.close()
        }
        return null
    }

    /**
     * 注意此处反序列化数据时请规定返回值返回null
     */
    @Throws(IOException::class)
    fun toSerializable(byteArray: ByteArray?): Serializable? {
        if (byteArray == null) {
            return null
        }
        var serializable: Serializable? = null
        val bis = ByteArrayInputStream(byteArray)
        var ois: ObjectInputStream? = null
        try {
            ois = ObjectInputStream(bis)
            // A stored object that is not Serializable fails this cast and ends in the catch with
            // a null result.
            serializable = ois.readObject() as Serializable
        } catch (e: Exception) {
            // Read or class-resolution errors leave serializable null, so the caller gets null
            // rather than an exception.
            e.printStackTrace()
        } finally {
            bis.close()
            ois?.close()
        }
        return serializable

    }

}
