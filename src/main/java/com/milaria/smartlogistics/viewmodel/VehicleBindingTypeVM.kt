/*
 * Holds a vehicle repository and a saved state handle but declares no members beyond those it
 * inherits.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.data.source.repository.VehicleRepository
import javax.inject.Inject

class VehicleBindingTypeVM @Inject constructor(
    private val vehicleRepository: VehicleRepository,
    val state: SavedStateHandle
) : BaseViewModel() {

}
