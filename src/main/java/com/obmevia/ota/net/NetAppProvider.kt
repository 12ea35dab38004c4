package com.obmevia.ota.net

import com.obmevia.framework.clean.RepositoryMgr
import com.obmevia.ota.net.reponsitory.CheckTaskRepository
import com.obmevia.ota.net.reponsitory.ExecuteRepository
import com.obmevia.ota.net.reponsitory.GetTaskInfoRepository
import com.obmevia.ota.net.reponsitory.HistoryRepository
import com.obmevia.ota.net.reponsitory.ReadAppMessageRepository
import com.obmevia.ota.net.reponsitory.VehiclesTaskStatesRepository
import com.obmevia.ota.net.reponsitory.impl.CheckTaskRepositoryImpl
import com.obmevia.ota.net.reponsitory.impl.ExecuteRepositoryImpl
import com.obmevia.ota.net.reponsitory.impl.GetTaskInfoRepositoryImp
import com.obmevia.ota.net.reponsitory.impl.HistoryRepositoryImpl
import com.obmevia.ota.net.reponsitory.impl.ReadAppMessageRepositoryImp
import com.obmevia.ota.net.reponsitory.impl.VehiclesTaskStatesImpl

/**
 * Registers the OTA repositories in RepositoryMgr, so the OTA use cases can find them.
 */
object NetAppProvider {

    fun createRepository() {
        RepositoryMgr.instance()
            .addRepository(CheckTaskRepository::class.java, CheckTaskRepositoryImpl())
            .addRepository(ExecuteRepository::class.java, ExecuteRepositoryImpl())
            .addRepository(GetTaskInfoRepository::class.java, GetTaskInfoRepositoryImp())
            .addRepository(HistoryRepository::class.java, HistoryRepositoryImpl())
            .addRepository(ReadAppMessageRepository::class.java, ReadAppMessageRepositoryImp())
            .addRepository(VehiclesTaskStatesRepository::class.java, VehiclesTaskStatesImpl())
    }
}
