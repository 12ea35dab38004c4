/*
 * Holds error codes. The Int constants 401, 403 and 404 are compared with HTTP status codes in
 * CommonSubscriber. The Long constants are compared with a Result's code to decide whether an
 * error toast is suppressed.
 */
package com.obmevia.framework.net

class ErrorCodeConst {
    companion object {
        const val UNVERIFIED_CODE = 401
        const val NO_DATA_ERROR_CODE = 11002004L
        const val NO_VEHICLE_STATUS_ERROR_CODE = 12016003L
        const val PARAM_ERROR_CODE = 404
        const val SHARE_NAME_REPEAT_CODE = 40060252L
        const val SCENE_NAME_REPEAT_CODE = 40010081L
        const val NO_CONFIG_CODE = 1001L
        const val NO_REGISTER_CODE = 121010007L
        const val SECURITY_CODE_LOCKED_CODE = 12009052L
        const val SECURITY_CODE_ERROR_CODE = 12009054L
        const val FAIL_CODE = 121015012L
        const val FORBIDDEN_CODE = 403

        const val THROWABLE_CODE = 19373;

    }
}
