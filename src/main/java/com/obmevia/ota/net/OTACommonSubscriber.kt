/*
 * Overrides checkShowToast so that it returns false for a null result and for nine listed result
 * codes, and true for every other result.
 */
package com.obmevia.ota.net

import com.obmevia.framework.net.CommonSubscriber
import com.obmevia.framework.net.response.Result

abstract class OTACommonSubscriber<T : Result> : CommonSubscriber<T>() {

    /**
     * For example, code 12009050 yields false and code 0 yields true. Adding another inequality to
     * this chain puts one more code on the excluded list.
     */
    override fun checkShowToast(t: T?): Boolean {
        return t != null &&
                t.code != 12009050L &&
                t.code != 121010007L &&
                t.code != 121015012L &&
                t.code != 12009052L &&
                t.code != 12009054L &&
                t.code != 11002004L &&
                t.code != 12016003L&&
                t.code != 40060252L&&
                t.code != 40010081L
    }

}
