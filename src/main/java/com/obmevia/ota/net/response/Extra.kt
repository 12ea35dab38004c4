/*
 * Empty response model; @Keep stops code shrinking from removing or renaming it.
 */
package com.obmevia.ota.net.response

import androidx.annotation.Keep

@Keep
class Extra {

}
