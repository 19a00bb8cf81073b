/*
 * Applies a loaded order detail to a bundle screen. It finds the first stop whose remarks equal
 * the bundle stop id, then looks up the bundle order keyed by that stop's contactName. From these
 * it caches the bundle data and refreshes the address list, detail and header states, all from the
 * same status and sub-orders. A null detail, no matching stop or no bundle entry leaves every
 * state unchanged.
 */
package com.garterio.driver.module_record.mvvm.sameday.bundleorderview.viewmodel

import app.driver.OrderDetail

internal suspend fun BundleOrderViewModel.onOrderDetailLoaded(stopIdOfBundle: String, detail: OrderDetail?) {
        detail?.let {
            val bundleStop = it.stops.firstOrNull { it.remarks == stopIdOfBundle }
            bundleStop ?: return
            // The bundle order is keyed by the stop's contactName, not its id, so a missing key
            // exits quietly.
            it.bundleOrders.get(bundleStop.contactName)?.let { bundleOrder ->
                val subOrders = findRelatedOrdersOf(bundleStop, it.stops)
                // The cache keeps the bundle order uuid with the sub-orders so later handlers can
                // reuse them without the detail.
                setCacheBundleData(
                    BundleOrderViewModel.CacheBundleData(
                        stopIdOfBundle = stopIdOfBundle,
                        bundleOrderUuid = bundleOrder.bundleOrderUuid,
                        subOrders = subOrders
                    )
                )
                getAddressListState().update {
                    convertToAddressListScreenDataOf(
                        orderStatus = detail.status,
                        orders = subOrders
                    )
                }
                getDetailState().update {
                    buildDetailOf(
                        orderStatus = detail.status,
                        bundleOrder = bundleOrder,
                        bundleStop = bundleStop,
                        subOrders = subOrders
                    )
                }
                getHeaderState().update {
                    buildHeaderOf(
                        status = detail.status,
                        bundleStop = bundleStop,
                        subOrders = subOrders
                    )
                }
            }
        }
    }
