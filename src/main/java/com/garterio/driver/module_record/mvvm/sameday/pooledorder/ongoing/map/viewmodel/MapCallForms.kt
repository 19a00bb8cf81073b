package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.map.viewmodel

import app.driver.Address
import app.driver.displayText

/**
 * The map view model reads a stop's address as a pair: first the place name the pin shows, then the
 * one-line address (detail and house number, as the other pooled-order screens show it).
 */
internal val Address.first: String get() = addressName
internal val Address.second: String get() = displayText
