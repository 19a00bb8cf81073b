package app.driver

import com.garterio.global.driver.common.entity.OrderInfo

/** Call forms of the pooled-order proof pages: the stored order under the name the POP fail-reason page reads. */
fun OrderInfoStore.getLatestOrder(): OrderInfo? = orderInfo
