/*
 * Checks how ApiResponse.asResource turns a server reply into a Resource. A status of SUCCEED
 * gives a Success with the data, and any other status gives an Error carrying a ServerException.
 * Known error codes swap the server's message for a local text, and login-expired codes clear the
 * saved login and post a LoginInvalidEvent on the default EventBus. The test instance subscribes
 * to collect those events, so it is registered only inside the test that counts them and is
 * unregistered in finally.
 */
package com.milaria.smartlogistics.data

import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.event.LoginInvalidEvent
import com.milaria.smartlogistics.network.exception.ServerException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiResponseTest {
    /**
     * Holds every LoginInvalidEvent delivered while this instance is registered. JUnit makes a new
     * instance for each test method, so the count in the third test is only its own.
     */
    private val invalidEvents = mutableListOf<LoginInvalidEvent>()

    /**
     * EventBus finds this method by the annotation. In the default thread mode it runs on the
     * thread that posts the event.
     */
    @Subscribe
    fun onLoginInvalid(event: LoginInvalidEvent) {
        invalidEvents += event
    }

    @Test
    fun onlySucceedIsSuccess() {
        val ok = ApiResponse(data = 7, status = "SUCCEED").asResource()
        assertTrue(ok is Resource.Success)
        assertEquals(7, ok.data)
        // The status match is case-sensitive, so lowercase succeed gives an Error. With code X.1
        // the server's errorMessage becomes the exception message.
        val failed = ApiResponse(data = 7, status = "succeed", errorCode = "X.1", errorMessage = "bad").asResource()
        assertTrue(failed is Resource.Error)
        assertEquals("bad", failed.throwable?.message)
    }

    @Test
    fun aKnownCodeGetsTheLocalText() {
        // USER.0005 has a local text, which replaces the server's message while the code is kept
        // on the exception.
        val error = ApiResponse<Any>(status = "FAIL", errorCode = "USER.0005", errorMessage = "server text").asResource()
        val exception = error.throwable as ServerException
        assertEquals("USER.0005", exception.code)
        assertEquals("获取验证码次数已达上限，请明天再试", exception.message)
        assertEquals(null, getErrorMessage(""))
    }

    @Test
    fun loginExpiredCodesClearTheLoginAndPostTheEvent() {
        EventBus.getDefault().register(this)
        try {
            // Each of these codes counts as an expired login. The login flag is set to true again
            // before every reply, so each round checks the clearing on its own.
            for (code in listOf("USER.0011", "API-GATEWAY.401", "API-GATEWAY.0007")) {
                DataStoreHelper.saveIsLogin(true)
                val error = ApiResponse<Any>(status = "FAIL", errorCode = code).asResource()
                assertEquals(code, (error.throwable as ServerException).code)
                assertFalse(DataStoreHelper.isLogin())
            }
            // One event per code: three replies give three events.
            assertEquals(3, invalidEvents.size)
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }
}
