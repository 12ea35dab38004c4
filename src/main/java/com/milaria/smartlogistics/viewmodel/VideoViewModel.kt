/*
 * Declares an injectable view model with no members beyond those BaseViewModel provides.
 */
package com.milaria.smartlogistics.viewmodel

import javax.inject.Inject

class VideoViewModel @Inject constructor() : BaseViewModel() {

}
