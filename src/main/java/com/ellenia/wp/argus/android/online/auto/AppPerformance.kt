package com.ellenia.wp.argus.android.online.auto

/**
 * App performance data: the entity class of the APM tag (AutoEventTracking.APP_PERFORMANCE).
 */
class AppPerformance
