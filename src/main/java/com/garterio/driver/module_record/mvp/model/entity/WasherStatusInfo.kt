package com.garterio.driver.module_record.mvp.model.entity

/**
 * The chat's text filter verdict for one message: [status] 0 lets it through, any other code
 * holds it back with [filterContent] as the reason. Filled in by the ban check.
 */
class WasherStatusInfo(
    var status: Int = -1,
    var filterContent: String? = null
)
