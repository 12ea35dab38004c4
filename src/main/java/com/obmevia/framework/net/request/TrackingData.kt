package com.obmevia.framework.net.request

/**
 * Event part of a tracking report (ReportParam.trackingData). No caller fills it yet, so it carries
 * no fields.
 */
class TrackingData
