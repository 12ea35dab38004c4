/*
 * Checks how DataStoreHelper turns stored values into roles. The TSP role is looked up by its
 * exact string. The driverless user role is read from the role claim in the saved token's payload,
 * and only while the login flag is set. The jwt helper builds a token from a fixed header, the
 * given payload and a fixed third part, so each case can choose its own claim.
 */
package com.milaria.smartlogistics.data.datastore

import android.util.Base64
import com.milaria.smartlogistics.data.model.TSPUserRole
import com.milaria.smartlogistics.data.model.UserRole
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataStoreHelperTest {

    private fun jwt(payload: String): String {
        // Each part uses URL-safe Base64 without padding or line breaks, which is how JWT segments
        // are encoded.
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        return part("""{"alg":"HS256","typ":"JWT"}""") + "." + part(payload) + ".c2lnbmF0dXJl"
    }

    @Test
    fun tspRoleMapsOnlyExactValues() {
        val expected = mapOf("D" to TSPUserRole.D, "P" to TSPUserRole.P, "S" to TSPUserRole.S,
            "CA" to TSPUserRole.CA, "SCA" to TSPUserRole.SCA, "ca" to TSPUserRole.NULL, "P " to TSPUserRole.NULL)
        for ((stored, role) in expected) {
            DataStoreHelper.saveTSPUserRole(stored)
            // The stored string is passed as the assertion message, so a failure names the entry
            // that broke.
            assertEquals(stored, role, DataStoreHelper.getTSPUserRole())
        }
        DataStoreHelper.saveTSPUserRole(null)
        assertEquals(TSPUserRole.NULL, DataStoreHelper.getTSPUserRole())
    }

    @Test
    fun driverlessRoleComesFromTheTokenClaimWhileLoggedIn() {
        DataStoreHelper.saveIsLogin(true)
        DataStoreHelper.saveToken(jwt("""{"role":"DA"}"""))
        assertEquals(UserRole.DA, DataStoreHelper.getUserRole())
        DataStoreHelper.saveToken(jwt("""{"role":"DO"}"""))
        assertEquals(UserRole.DO, DataStoreHelper.getUserRole())
        // An unknown claim falls back to DG. So does a string that is not a JWT at all, checked
        // next.
        DataStoreHelper.saveToken(jwt("""{"role":"XX"}"""))
        assertEquals(UserRole.DG, DataStoreHelper.getUserRole())
        DataStoreHelper.saveToken("not a token")
        assertEquals(UserRole.DG, DataStoreHelper.getUserRole())

        // After logout the role is DG whatever the token held, and the token reads back as empty.
        DataStoreHelper.saveIsLogin(false)
        assertEquals(UserRole.DG, DataStoreHelper.getUserRole())
        assertEquals("", DataStoreHelper.getToken())
    }
}
