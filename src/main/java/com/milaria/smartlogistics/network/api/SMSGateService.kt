package com.milaria.smartlogistics.network.api

/**
 * 短信网关服务
 */
interface SMSGateService {
}
