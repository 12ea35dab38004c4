/*
 * Injectable view model with no state or methods beyond BaseViewModel.
 */
package com.milaria.smartlogistics.viewmodel

import javax.inject.Inject

class ServiceStationAndDistributorViewModel @Inject constructor() : BaseViewModel() {


}
