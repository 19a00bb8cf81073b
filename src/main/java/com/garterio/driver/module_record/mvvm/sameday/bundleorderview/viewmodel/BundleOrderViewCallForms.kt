package com.garterio.driver.module_record.mvvm.sameday.bundleorderview.viewmodel

import app.driver.OrderAction
import app.driver.OrderStop
import app.driver.StringStore

/** The bundle order view's names: a stop's bundle order is its parent bundle order, its proof state its proof. */
internal val OrderStop.orderUuid: String get() = parentBundleOrderUuid
internal val OrderStop.proofState: OrderAction get() = proof

/** The account value the header tooltip needs, read as a property. */
internal val StringStore.value: String get() = getValue()
