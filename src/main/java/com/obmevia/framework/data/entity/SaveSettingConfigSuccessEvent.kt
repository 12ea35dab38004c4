package com.obmevia.framework.data.entity

/**
 * explain:保存设置成功事件
 *
 */
class SaveSettingConfigSuccessEvent
