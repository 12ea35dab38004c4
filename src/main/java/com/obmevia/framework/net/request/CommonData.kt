package com.obmevia.framework.net.request

/**
 * Common part of a tracking report (ReportParam.commonData). No caller fills it yet, so it carries
 * no fields.
 */
class CommonData
