/*
 * Describes one goods item with image, name, id, price and stock, and parcels it for Android.
 * Strings are written directly, while id, price and stock each get a 0/1 presence flag first.
 * createFromParcel reads them back in the same order.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable

data class CounterGoodsInfoVo(
        val goodsImg:String?,
        val goodsName:String?,
        val id:Int?,
        val price:Double?,
        val stock:Int?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsImg)
        parcel.writeString(goodsName)
        if(id==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if(price==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // Price uses writeDouble, so the reader must call readDouble after its flag; price =
            // 2.5 writes 1 then 2.5.
            parcel.writeDouble(price)
        }
        if(stock==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(stock)
        }
    }

    companion object CREATOR : Parcelable.Creator<CounterGoodsInfoVo> {
        override fun createFromParcel(parcel: Parcel): CounterGoodsInfoVo {
            // Each if-expression reads the flag first. A flag of 0 consumes nothing further, which
            // keeps the later fields aligned.
            return CounterGoodsInfoVo(
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt()==0) null else parcel.readInt(),
                    if(parcel.readInt()==0) null else parcel.readDouble(),
                    if(parcel.readInt()==0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<CounterGoodsInfoVo?> {
            return arrayOfNulls(size)
        }
    }
}
