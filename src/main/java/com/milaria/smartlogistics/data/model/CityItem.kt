/*
 * Holds one city record and supplies its name as the row text when a picker view shows the item.
 */
package com.milaria.smartlogistics.data.model

import com.contrarywind.interfaces.IPickerViewData

data class CityItem(
    var createdTime: String? = null,
    var createBy: String? = null,
    var updatedTime: String? = null,
    var updateBy: String? = null,
    var id: Int? = null,
    var name: String? = null,
    var level: Int? = null,
    var parentId: Int? = null,
    var isEnable: String? = null,
) : IPickerViewData {
    /**
     * Throws a NullPointerException if name is null, so every item given to a picker needs a name.
     */
    override fun getPickerViewText() = name!!
}
