/*
 * Event that carries a non-null VehicleInfoVo.
 */
package com.milaria.smartlogistics.event

import com.milaria.smartlogistics.data.model.VehicleInfoVo

class SetDefaultVehicleEvent(val vehicleInfoVo: VehicleInfoVo)
