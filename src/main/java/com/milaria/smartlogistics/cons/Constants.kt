/*
 * Holds app-wide string keys, verification-code type names, cache directory names, the list page
 * size and the file provider authority.
 */
package com.milaria.smartlogistics.cons

import com.milaria.smartlogistics.App

const val CONFIG_HOME_MENU = "home_menu"

const val CONFIG_REAL_NAME_AUTHENTICATION = "real_name_authentication"

const val PUSH_APP_ID = "YOUR_PUSH_APP_ID"

const val VERIFY_CODE_TYPE_LOGIN = "LOGIN"
const val VERIFY_CODE_TYPE_DEVICE_BIND = "DEVICE_BIND"
const val VERIFY_CODE_TYPE_RESET_PASSWORD = "RESET_PASSWORD"
const val VERIFY_CODE_TYPE_CHANGE_MOBILE = "MOBILE_EDIT"

const val VERIFY_CODE_TYPE_PINSET = "PIN_SET"

const val FILE_CRASH_CACHE = "crash"
const val FILE_LOG_CACHE = "log"
const val FILE_IMAGE_CACHE = "glide"
const val FILE_CAMERA_CACHE = "ARCFOX"
const val FILE_IMAGE_COMPRESS_CACHE = "ImageCompress"
const val FILE_APP_DOWNLOAD = "download"

const val PAGE_SIZE = 10

/**
 * Unlike the const values, this is evaluated when the file's class first loads, so App.instance
 * must already exist by then.
 */
val AUTHORITY = App.instance.packageName + ".fileprovider"
