/*
 * Parcelable questions/answer entry, so it can travel in Intents or Bundles; every field is
 * mutable, nullable and defaults to null, so a no-argument instance is allowed.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KnowledgeRecords(
    var createdTime: String? = null,
    var updatedTime: String? = null,
    var id: Int? = null,
    var questions: String? = null,
    var answer: String? = null,
    var sort: Int? = null,
    var type: Int? = null,
    var isEnable: String? = null
) : Parcelable
