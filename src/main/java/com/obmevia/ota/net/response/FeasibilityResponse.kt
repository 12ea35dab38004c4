/*
 * Suggestion reply holding a reason, a suggested code and a message, all nullable.
 */
package com.obmevia.ota.net.response

import androidx.annotation.Keep

@Keep
data class FeasibilityResponse(
        val reason: String?,
        val suggestCode: Int?,
        val suggestMessage: String?
)
