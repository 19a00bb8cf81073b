package app.driver

import app.driver.mgi

interface AvailableNetworkSource {
    /**
     * Reports the device's current networks together with their link and DNS addresses.
     */
    fun getAvailableNetworks(): mgi<List<AvailableNetwork>>
}
