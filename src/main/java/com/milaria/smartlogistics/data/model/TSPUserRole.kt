package com.milaria.smartlogistics.data.model

/**
 * The logistics-side role of the user, as the user-role endpoint names it; NULL for none.
 */
sealed class TSPUserRole {
    object D: TSPUserRole()
    object P: TSPUserRole()
    object S: TSPUserRole()
    object CA: TSPUserRole()
    object SCA: TSPUserRole()
    /**
     * A role object, not Kotlin null; test for it with is or ==.
     */
    object NULL: TSPUserRole()
}
