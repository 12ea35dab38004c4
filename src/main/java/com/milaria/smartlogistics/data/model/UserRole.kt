/*
 * Defines a closed set of three user roles, each a singleton object.
 */
package com.milaria.smartlogistics.data.model

sealed class UserRole {
    object DG: UserRole()
    object DA: UserRole()
    object DO: UserRole()
}
