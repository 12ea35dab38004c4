/*
 * Keeps login state, tokens, user and device identifiers, vehicle defaults and role codes in MMKV
 * key-value storage, each under a fixed string key with a matching save and get method. Nearly
 * every accessor goes through the default instance kv with safe calls, so a null instance makes
 * getters return null and setters do nothing. Logging out through saveIsLogin(false) also blanks
 * both tokens, and getUserRole reads a role from the stored token only while the login flag is
 * set.
 */
package com.milaria.smartlogistics.data.datastore

import com.auth0.android.jwt.JWT
import com.milaria.smartlogistics.data.model.TSPUserRole
import com.milaria.smartlogistics.data.model.UserRole
import com.tencent.mmkv.MMKV

object DataStoreHelper {
    private val kv = MMKV.defaultMMKV()
    /**
     * Property initializers run in declaration order, so kv must stay above this line because
     * getUserId reads kv during object initialization.
     */
    private val userKv = MMKV.mmkvWithID(getUserId())

    /**
     * Keep every key string exactly as it is, character for character, or values saved under the
     * old key can no longer be read.
     */
    private const val KEY_IS_LOGIN = "isLogin"
    private const val KEY_USER_ID = "userId"
    private const val KEY_USER_PHONE = "userPhone"
    private const val KEY_TOKEN = "token"
    private const val KEY_REFRESH_TOKEN = "refreshToken"
    private const val KEY_LAST_POLICY_VERSION = "lastPolicyVersion"

    private const val KEY_DEFAULT_VEHICLE_TYPE = "defaultVehicleType "

    private const val KEY_REAL_NAME_AUTHENTICATION = "real_name_authentication "

    private const val KEY_DEFAULT_VEHICLE_VIN = "defaultVehicleVin"

    private const val KEY_TSP_USER_ROLE = "TSPUserRole "

    private const val KEY_IS_SET_PIN = "isSetPIN"

    private const val KEY_DEVICE_ID = "deviceId"

    private const val KEY_REGISTRATION_ID = "registrationId"

    fun getDefaultVehicleType(): String? {
        return kv?.decodeString(KEY_DEFAULT_VEHICLE_TYPE)
    }

    fun saveDefaultVehicleType(type: String) {
        kv?.encode(KEY_DEFAULT_VEHICLE_TYPE, type)
    }


    fun getAuthenticationUrl(): String? {
        return kv?.decodeString(KEY_REAL_NAME_AUTHENTICATION)
    }

    fun saveAuthenticationUrl(url: String) {
        kv?.encode(KEY_REAL_NAME_AUTHENTICATION, url)
    }

    fun getUserPhone(): String? {
        return kv?.decodeString(KEY_USER_PHONE)
    }

    fun saveUserPhone(phone: String) {
        kv?.encode(KEY_USER_PHONE, phone)
    }

    fun getUserId(): String? {
        return kv?.decodeString(KEY_USER_ID)
    }

    fun saveUserId(userId: String){
        kv?.encode(KEY_USER_ID, userId)
    }

    /**
     * 用户登录状态
     * */
    fun isLogin(): Boolean {
        // decodeBool yields false for a key never written; the elvis only covers a null kv.
        return kv?.decodeBool(KEY_IS_LOGIN) ?: false
    }

    fun saveIsLogin(isLogin: Boolean) {
        // Logging out overwrites both tokens with empty strings instead of removing them, so
        // getToken afterwards returns "" rather than null.
        if (!isLogin) {
            saveToken("")
            saveRefreshToken("")
        }
        kv?.encode(KEY_IS_LOGIN, isLogin)
    }

    fun getToken(): String? {
        return kv?.decodeString(KEY_TOKEN)
    }

    fun saveToken(token: String) {
        kv?.encode(KEY_TOKEN, token)
    }

    fun getRefreshToke(): String? {
        return kv?.decodeString(KEY_REFRESH_TOKEN)
    }

    fun saveRefreshToken(refreshToken: String) {
        kv?.encode(KEY_REFRESH_TOKEN, refreshToken)
    }

    fun getLastPolicyVersion(): String? {
        return kv?.decodeString(KEY_LAST_POLICY_VERSION)
    }

    fun saveLastPolicyVersion(version: String) {
        kv?.encode(KEY_LAST_POLICY_VERSION, version)
    }

    fun saveDefaultVehicleVin(vin: String?) {
        kv?.encode(KEY_DEFAULT_VEHICLE_VIN, vin)
    }

    fun getDefaultVehicleVin(): String? {
        return kv?.decodeString(KEY_DEFAULT_VEHICLE_VIN)
    }

    fun saveDeviceId(deviceId: String?) {
        kv?.encode(KEY_DEVICE_ID, deviceId)
    }

    fun getDeviceId(): String? {
        return kv?.decodeString(KEY_DEVICE_ID)
    }

    fun saveRegistrationId(registrationId: String) {
        kv?.encode(KEY_REGISTRATION_ID, registrationId)
    }

    fun getRegistrationId(): String? {
        return kv?.decodeString(KEY_REGISTRATION_ID)
    }

    fun saveIsSetPIN(isSetPIN: Boolean) {
        kv?.encode(KEY_IS_SET_PIN, isSetPIN)
    }

    /**
     * Nullable only through the safe call on kv; a missing key reads as false.
     */
    fun isSetPIN(): Boolean? {
        return kv?.decodeBool(KEY_IS_SET_PIN)
    }

    // 提取 JWT 中的角色信息
    fun getUserRole(): UserRole {
        // Without the login flag the stored token is not consulted at all.
        if (!isLogin()) {
            return UserRole.DG // 未登录
        }
        
        // A missing token becomes an empty string, which the JWT constructor cannot decode, so the
        // catch below returns DG.
        val token = getToken() ?: ""
        
        return try {
            val jwt = JWT(token)
            // A missing role claim gives null, and any value other than DO or DA, such as "X",
            // falls to the else branch.
            val roleString = jwt.getClaim("role").asString()
            when (roleString) {
                "DO" -> UserRole.DO
                "DA" -> UserRole.DA
                else -> UserRole.DG
            }
        } catch (e: Exception) {
            UserRole.DG
        }
    }

    fun getTSPUserRole(): TSPUserRole {
        // Any code outside the five listed below, including a never-saved value, maps to
        // TSPUserRole.NULL.
        val userRoleStr = kv?.decodeString(KEY_TSP_USER_ROLE)
        return try {
            when (userRoleStr) {
                "D" -> TSPUserRole.D    //司机
                "P" -> TSPUserRole.P    //线下跟车
                "S" -> TSPUserRole.S    //货主
                "CA" -> TSPUserRole.CA  //承运商
                "SCA" -> TSPUserRole.SCA    //货主-承运商
                else -> TSPUserRole.NULL
            }
        } catch (e: Exception) {
            TSPUserRole.NULL
        }
    }

    fun saveTSPUserRole(role: String?) {
        // getTSPUserRole recognises only D, P, S, CA and SCA; any other string reads back as
        // TSPUserRole.NULL.
        kv?.encode(KEY_TSP_USER_ROLE, role)
    }
}
