package com.obmevia

import com.obmevia.framework.DFTCSDKManagerService
import com.obmevia.framework.data.entity.VehicleEntity
import com.obmevia.ota.ui.main.OTAVehiclesTaskStatesActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The host app's part: init the SDK, open its OTA pages for two vehicles. Run: mvn test -Dtest=SdkExample */
@RunWith(RobolectricTestRunner::class)
class SdkExample {
    @Test
    fun hostOpensTheOtaPages() {
        SdkHost.startServers() // server stand-in + MQTT broker on 127.0.0.1; sets obmevia.sdk.baseUrl / obmevia.sdk.mqttUrl
        val app = RuntimeEnvironment.getApplication()
        // init comes before gotoSdkOtaPage, which is handed the application as its context.
        DFTCSDKManagerService.init(app, 0)
        DFTCSDKManagerService.gotoSdkOtaPage(app, "A1001", arrayListOf(
            VehicleEntity("鄂A·OT001", "LDFTCOTA000000001"), VehicleEntity("鄂A·OT002", "LDFTCOTA000000002")))

        // The page's intent is taken from the application's shadow, because the start went through
        // the application context.
        val page = Robolectric.buildActivity(OTAVehiclesTaskStatesActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The states are answered on other threads, so the adapter is polled.
        SdkHost.await("the vehicles' OTA states") { page.mAdapter.data.size == 2 }
        page.mAdapter.data.forEach { println("${it.carNo} ${it.vin}: appUpgradeStatus=${it.appUpgradeStatus} hasNewVersion=${it.hasNewVersion}") }
    }
}
