/*
 * Handles a tap on a parcel row. Only thumbnail images react. For the selected order, photos are
 * collected stop by stop, and a preview event is emitted only when at least one photo exists.
 * Tracking then runs separately.
 */
package com.garterio.driver.module_record.mvvm.sameday.bundleorderview.viewmodel

import app.driver.AnalyticsEvent7
import app.driver.OrderEventDataFiller
import com.garterio.driver.module_record.customview.photo.PreviewPhoto
import com.garterio.driver.module_record.mvvm.sameday.ui.Image
import com.garterio.driver.module_record.mvvm.sameday.ui.ParcelData

internal suspend fun BundleOrderViewModel.parcelItemIsClicked(parcelData: ParcelData) {
        val image = parcelData.image
        if (image is Image.Thumbnail) {
            getSelectedOrder()?.let {
                // Sub-orders are first narrowed by stop, then grouped into a map of stop id to
                // sub-orders.
                val photos = bundleGrouper.filterByStop(it).let {
                    bundleGrouper.groupByStopId(subOrders = it)
                }.let {
                    val previewPhotos = mutableListOf<PreviewPhoto>()
                    // Each stop's photos are appended in the map's iteration order.
                    for (stopIdToSubOrders in it) {
                        previewPhotos.addAll(buildPreviewPhotosOf(stopIdToSubOrders.key, stopIdToSubOrders.value))
                    }
                    previewPhotos
                }
                if (photos.isNotEmpty()) {
                    uiEventState.emit(BundleOrderViewModel.ViewEvent.ShowPreviewPhotos(photos = photos))
                }
            }
            // The tap is tracked whether or not any preview photos were shown
            getOrderInfoHolder().getOrderInfo()?.let {
                // Tracking is skipped when no order info is held.
                getEventBus().track(
                    OrderEventDataFiller.fillOrderEventData(AnalyticsEvent7.PackageImageTapped, it)
                )
            }
        }
    }
