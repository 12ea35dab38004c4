/*
 * An item that carries only a name string and is compared by that name.
 */
package com.milaria.smartlogistics.data.model

data class SheetItemVo(
    val name: String
)
