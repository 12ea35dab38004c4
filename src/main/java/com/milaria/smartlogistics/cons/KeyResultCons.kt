/*
 * Declares one shared string constant used as the username key.
 */
package com.milaria.smartlogistics.cons

const val KEY_USERNAME = "username"
