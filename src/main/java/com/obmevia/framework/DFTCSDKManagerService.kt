/*
 * Sets up the SDK's shared components once from a Context and an environment type. It picks the
 * base URL, registers a common resource factory, and starts logging, screen metrics, the MMKV
 * cache, repositories and Retrofit. It then installs a global RxJava error handler and hands one
 * PKI SSL helper to both Retrofit and MQTT. A second entry point opens the OTA vehicle task screen
 * by class name.
 */
package com.obmevia.framework

import android.content.ComponentName
import android.content.Context
import android.content.Intent

import com.obmevia.framework.clean.RepositoryMgr
import com.obmevia.framework.clean.base.DataRepository
import com.obmevia.framework.clean.base.UseCaseControl
import com.obmevia.framework.clean.base.UseCaseGroupControl
import com.obmevia.framework.clean.rx.ResManager
import com.obmevia.framework.clean.rx.RxControl
import com.obmevia.framework.controller.FilePathController
import com.obmevia.framework.controller.MqttController
import com.obmevia.framework.controller.NetworkController
import com.obmevia.framework.data.cache.MMKVCache
import com.obmevia.framework.data.entity.VehicleEntity
import com.obmevia.framework.log.LogConfig
import com.obmevia.framework.log.TLog
import com.obmevia.framework.net.NetAppProvider
import com.obmevia.framework.net.RetrofitHelper
import com.obmevia.framework.net.UrlController
import com.obmevia.framework.net.repository.BaseFrameworkRepository
import com.obmevia.framework.net.repository.impl.BaseFrameworkRepositoryImpl
import com.obmevia.framework.pki.PKISSLHelper
import com.obmevia.framework.util.ScreenUtil

import io.reactivex.plugins.RxJavaPlugins

import java.util.ArrayList

/**
 * SDK管理服务，全局初始化此SDK内部必要基础组件
 */
object DFTCSDKManagerService {

    fun init(context: Context, type: Int) {

        // The environment type is applied first because the base URL read on the next line depends
        // on it.
        UrlController.changeCurrentUrl(type)

        NetworkController.setBaseUrl(UrlController.getBaseUrl())

        // Each time ResManager invokes this lambda, it builds a new list holding a fresh
        // RxControl, UseCaseControl and UseCaseGroupControl, so calls share no control instances.
        ResManager.instance().setCommonResFactory {
            val list: ArrayList<Any> = ArrayList()
            list.add(RxControl())
            list.add(UseCaseControl())
            list.add(UseCaseGroupControl())
            list
        }

        //初始化日志组件
        LogConfig.init(context, FilePathController.getLogCacheFile(context), true)
        TLog.i("SDK初始化:SDK_VERSION_NAME = 1.1.4,SDK_VERSION_CODE = 1,SDK_BUILD_TIME = 2026-10-24 19:43:11 星期六,GIT_REV = 5a0d728,environment type = $type")

        //初始化屏幕工具类
        ScreenUtil.init(context)

        //初始化缓存组件
        val commonCache = FilePathController.getCommonCache(context)
        TLog.i("缓存地址->$commonCache")
        // The MMKV store lives in an sdk_cache subfolder of the common cache directory, giving a
        // path of the form <commonCache>/sdk_cache/.
        MMKVCache.init(context, "$commonCache/sdk_cache/")

        //将网络基类交由RepositoryManager管理
        RepositoryMgr.instance().addRepository(
            BaseFrameworkRepository::class.java,
            BaseFrameworkRepositoryImpl() as DataRepository
        )

        //创建网络接口类
        NetAppProvider.createRepository()

        //初始化Retrofit通用组件
        RetrofitHelper.init(context)


        //RxJava全局异常记录日志
        RxJavaPlugins.setErrorHandler {
            // Errors that RxJava routes to its global handler end up here and are only logged,
            // instead of being rethrown on the thread.
            TLog.e(it.message, it)
        }

        //设置ssl工具
        val pkisslHelper = PKISSLHelper(context)
        // One PKISSLHelper instance serves both HTTP and MQTT, so both use the same SSL setup.
        // This runs after RetrofitHelper.init above.
        RetrofitHelper.instance().setSSLInterface(pkisslHelper)
        MqttController.sslInterface = pkisslHelper
    }

    /**
     * Opens the OTA activity inside the host app's own package by explicit class name.
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it. The ArrayList goes in as a
     * Serializable extra under VINS, so every VehicleEntity must be serializable. A null accountId
     * is stored as a null extra.
     */
    fun gotoSdkOtaPage(context: Context, accountId: String?, vins: ArrayList<VehicleEntity>) {
        val intent = Intent()
        intent.component =
            ComponentName(context.packageName, "com.obmevia.ota.ui.main.OTAVehiclesTaskStatesActivity")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("ACCOUNT_ID", accountId)
        intent.putExtra("VINS", vins)
        context.startActivity(intent)
    }


}
