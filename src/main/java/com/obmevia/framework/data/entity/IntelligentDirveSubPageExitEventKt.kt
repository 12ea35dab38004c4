package com.obmevia.framework.data.entity

/**
 * explain:智能化子页面退出到爱车页面的事件消息
 *
 */
const val EXIT_TO_LOVE_CAR_PAGE = "exit_to_love_car_page"
