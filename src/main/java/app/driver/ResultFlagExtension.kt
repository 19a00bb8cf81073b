package app.driver

/** [hasSuccessFlag] in the receiver form OrderPickUpDistanceHelper calls. */
fun ApiResult<*>.hasSuccessFlag(): Boolean = hasSuccessFlag(this)
