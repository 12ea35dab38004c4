/*
 * Loads one vehicle's live condition through the repository and turns it into a header time plus a
 * list of labelled rows, each with a unit and a display value, for a screen to observe.
 * getVehicleCondition runs the fetch inside launchOnUI, passes the repository's data to
 * assemblyData and posts the result on vehicleConditionLiveData. Any error message is shown as a
 * toast. Both the normal path and the error path post a Resource.Success, so observers receive a
 * table of rows in either case, with "--" wherever data is absent.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.TSPVehicleConditionDetailVO
import com.milaria.smartlogistics.data.model.TspVehicleConditionFormatVo
import com.milaria.smartlogistics.data.model.TspVehicleConditionVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository
import com.milaria.smartlogistics.utils.TimeUtils
import com.milaria.smartlogistics.utils.toast

import javax.inject.Inject

/**
 * Built by injection with the repository and a SavedStateHandle; only the repository is used by
 * the code here.
 */
class TSPVehicleConditionViewModel @Inject constructor (
    private val tspRepository: TSPRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Mutable only inside the view model; the screen reads it through the read-only
     * vehicleConditionLiveData below.
     */
    private val _vehicleConditionLiveData = MutableLiveData<Resource<TSPVehicleConditionDetailVO>>()
    val vehicleConditionLiveData: LiveData<Resource<TSPVehicleConditionDetailVO>> = _vehicleConditionLiveData

    /**
     * Returns nothing; the outcome reaches callers only through vehicleConditionLiveData. Each
     * call posts one new value that replaces the previous one, so with overlapping calls the one
     * that finishes last is what observers keep.
     */
    fun getVehicleCondition(vehicleId: String) {
        // The first block is the normal path and the second receives the error. setValue must run
        // on the main thread, so both blocks rely on launchOnUI running them there.
        launchOnUI ({
            val resource = tspRepository.getVehicleCondition(vehicleId)
            // The rows are assembled and posted before any toast, so a repository result that
            // carries both data and a throwable still shows its rows. A null data falls back to
            // the placeholder rows.
            _vehicleConditionLiveData.setValue(
                Resource.Success(
                    assemblyData(resource.data)
                ))
            // A result can hold a throwable next to its data; its message is toasted but does not
            // change what was already posted.
            resource.throwable?.message?.let { toast(it) }
        }, {
            // If the fetch itself throws, the message is toasted and assemblyData(null) posts the
            // placeholder engine table, still wrapped as Success.
            it.message?.let { toast(it) }
            _vehicleConditionLiveData.setValue(
                Resource.Success(
                    assemblyData(null)
                ))
        })
    }

    // Type "1" vehicles show electric drive data, all others show engine and emission data;
    // without data every row is filled with "--".
    private fun assemblyData(vehicleCondition: TspVehicleConditionVo?): TSPVehicleConditionDetailVO {
        val tspVehicleConditionDetailVO = TSPVehicleConditionDetailVO()
        // Rows are appended through this reference, one add per row, in the order the calls
        // appear.
        val tspVehicleConditionFormatVos = tspVehicleConditionDetailVO.conditions
        // Written as "1".equals(...) so that a null condition or a null type compares false
        // instead of throwing. A null condition therefore takes the else branch and gets the
        // engine placeholder rows.
        if ("1".equals(vehicleCondition?.type)) {
            vehicleCondition?.apply {
                // The header time uses the full date-and-minute pattern, while the report and
                // receive rows further down use a shorter month/day pattern with seconds. A
                // missing time shows "--".
                tspVehicleConditionDetailVO.createTime = time?.let {
                    TimeUtils.millis2String(it, "yyyy-MM-dd HH:mm")
                } ?: "--"
                // Status codes are mapped to labels with when; any code not listed, including
                // null, shows "--".
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("发动机状态", "",
                    when(enSta) {
                        "1" -> "已启动"
                        "2" -> "已关闭"
                        else -> "--"
                    }
                ))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("曲轴转速","rpm",crankshaft ?: "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("燃料消耗率","B/Pe g/(kW·h)",fuelCostRate ?: "--"))
                // The vehicle, charge and run-mode states all treat "FE" and "FF" as the abnormal
                // and invalid codes.
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("车辆状态", "",
                    when(vehSta) {
                        "1" -> "启动"
                        "2" -> "熄火"
                        "3" -> "其他"
                        "FE" -> "异常"
                        "FF" -> "无效"
                        else -> "--"
                    }
                ))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("充电状态", "",
                    when(chargeSta) {
                        "1" -> "停车充电"
                        "2" -> "行驶充电"
                        "3" -> "未充电"
                        "FE" -> "异常"
                        "FF" -> "无效"
                        else -> "--"
                    }
                ))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("累计里程","km",mileage ?: "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("运行模式", "",
                    when(powMode) {
                        "1" -> "纯电"
                        "2" -> "混动"
                        "3" -> "燃油"
                        "FE" -> "异常"
                        "FF" -> "无效"
                        else -> "--"
                    }
                ))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("总电流","A",totalCur ?: "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("总电压","V",totalVol ?: "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("车速","km/h",speed ?: "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("剩余电量","%",soc ?: "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("驱动电机控制器温度","℃",ctrlTem ?: "--"))

                // The drive motor state matches "254" and "255" for the same two labels instead of
                // "FE" and "FF". A code sent here in the other form would fall through to "--".
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("驱动电机状态", "",
                    when(sta) {
                        "1" -> "耗电"
                        "2" -> "发电"
                        "3" -> "关闭"
                        "4" -> "准备"
                        "254" -> "异常"
                        "255" -> "无效"
                        else -> "--"
                    }
                ))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("驱动电机转矩","N.M",rotateRotque ?: "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("驱动电机温度","°c",tem ?: "--"))

                // The report and receive rows format the time and recvTime values as "MM/dd
                // HH:mm:ss". Either time falls back to "--" on its own when it is null.
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("上报时间", time?.let { TimeUtils.millis2String(it, "MM/dd HH:mm:ss") } ?: "--",""))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("接收时间", recvTime?.let { TimeUtils.millis2String(it, "MM/dd HH:mm:ss") } ?: "--",""))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("驱动电机转速","rpm",rotateSpeed ?: "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("车辆识别代码", vin ?: "--",""))
            }?:run {
                tspVehicleConditionDetailVO.createTime = "--"
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("发动机状态", "", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("曲轴转速","rPm", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("燃料消耗率","B/Pe g/(kW·h)", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("车辆状态", "", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("充电状态", "", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("累计里程","km", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("运行模式", "", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("总电流","A", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("总电压","V", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("车速","km/h", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("剩余电量","%", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("驱动电机控制器温度","℃", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("驱动电机状态", "", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("驱动电机转矩","N.M", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("驱动电机温度","°c", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("上报时间", "", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("接收时间", "", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("驱动电机转速","rpm", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("车辆识别代码", "", "--"))

            }
        } else {
            // Engine and emission branch. apply returns the non-null condition, so the run block
            // after it executes only when vehicleCondition is null.
            vehicleCondition?.apply {
                tspVehicleConditionDetailVO.createTime = time?.let {
                    TimeUtils.millis2String(it, "yyyy-MM-dd HH:mm")
                } ?: "--"
                // Each numeric field is shown as its raw string with the unit beside it. A null
                // field becomes "--", so the row is still listed.
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("大气压力","kPa",airPress ?: "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("发动机冷却液温度","℃",coolantTem ?: "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("DPF压差","Pa",dpfDiff ?: "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("发动机燃油流量","L",fuelFlow ?: "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("进气量","kg/h",intakeVolume ?: "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("累计里程","km",mileage ?: "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("反应剂余量","%",reagentAllowance ?: "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("发动机转速","rpm",rotateSpeed ?: "--"))

                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("SCR下游NOx传感器输出","ppm",scrNoxDown ?: "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("SCR上游NOx传感器输出","ppm",scrNoxUp ?: "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("src入口温度","℃",scrTemIn ?: "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("src出口温度","℃",scrTemOut ?: "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("车速","km/h",speed ?: "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("油箱液位","%",tankLevel ?: "--"))
                // Both torque rows carry "%" as their unit, and their values are shown as given,
                // without conversion.
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("发动机净输出扭矩","%",torqueOut ?: "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("摩擦扭矩","%",torqueRub ?: "--"))
            }?:run {
                // Mirrors the sixteen rows above with the same labels and units in the same order.
                // The table therefore has the same rows whether or not data arrived.
                tspVehicleConditionDetailVO.createTime = "--"
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("大气压力","kPa", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("发动机冷却液温度","℃", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("DPF压差","Pa", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("发动机燃油流量","L", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("进气量","kg/h", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("累计里程","km", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("反应剂余量","%", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("发动机转速","rpm", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("SCR下游NOx传感器输出","ppm", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("SCR上游NOx传感器输出","ppm", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("src入口温度","℃", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("src出口温度","℃", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("车速","km/h", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("油箱液位","%", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("发动机净输出扭矩","%", "--"))
                tspVehicleConditionFormatVos.add(TspVehicleConditionFormatVo("摩擦扭矩","%", "--"))
            }
        }

        // Every path adds rows before reaching here, so the result is never null. When data is
        // missing it holds "--" rows rather than an empty list.
        return tspVehicleConditionDetailVO
    }

}
