/*
 * Attribute record for a message; every field is nullable and defaults to null, so absent fields
 * need not be passed.
 */
package com.obmevia.ota.net.response

data class MsgAttr(
    val categoryCD: String? = null,
    val categoryName: Any? = null,
    val subCategoryCD: Any? = null,
    val subCategoryName: Any? = null,
    val businessHierarchy: Any? = null,
    val enableACK: Long? = null,
    val redirectURL: Any? = null,
    val extra: Extra? = null
)
