/*
 * Province record with its list of CityItem entries, shown in a picker view by its name.
 */
package com.milaria.smartlogistics.data.model

import com.contrarywind.interfaces.IPickerViewData

data class ProvinceItem(
    var createdTime: String? = null,
    var createBy: String? = null,
    var updatedTime: String? = null,
    var updateBy: String? = null,
    var id: Int? = null,
    var name: String? = null,
    var level: Int? = null,
    var parentId: Int? = null,
    var isEnable: String? = null,
    var cityInfoList: List<CityItem>? = null,
) : IPickerViewData {
    /**
     * Throws NullPointerException when name is null, so any item handed to the picker needs a
     * name.
     */
    override fun getPickerViewText(): String = name!!
}
