/*
 * Builds three fixed sets of network-request reporting rules, one per property. Each set is a
 * Rules object holding three string lists whose entries use * wildcards. Every new instance runs
 * the three private builders from its property initializers, so each instance gets its own freshly
 * built lists and nothing is shared between instances. The realtime and monitor sets share the
 * same response list contents, the offline set reports responses for everything, and only the
 * monitor set lists * under tracking.
 */
package com.garterio.app_common.entity

class ArgusConfigurationEntity {
    companion object {
        /**
         * Compile-time string keys kept in the companion; this class never reads them itself.
         */
        const val ARGUS_FEATURE_FLAG = "GLOBAL_DRIVER_ARGUS_FEATURE_FLAG_UD"
        const val ARGUS_CONFIGURATION = "GLOBAL_DRIVER_ARGUS_CONFIGURATION_UD"
    }
    /**
     * Initializers run in declaration order at construction, but each builder only creates local
     * lists, so the order between them does not matter.
     */
    var driverRealtime: Rules = getRealtimeRules()
    var driverOffline: Rules = getOffLineRules()
    /**
     * All three properties are mutable, so a holder can swap in another Rules after construction.
     */
    var driverMonitor: Rules = getMonitorRules()

    /**
     * Realtime set: tracking is an empty list rather than null, noTracking has twelve patterns,
     * and responseTracking gets the outGongKong list.
     */
    private fun getRealtimeRules() : Rules {
        val rules = Rules()
        val tracking = mutableListOf<String>()
        val noTracking = arrayListOf(
            "*uimg-*.bom.courier-platform.example/index.php?_m=img&_a=upload",
            "*das*.bom.courier-platform.example*",
            "*uba*.*bom.courier-platform.example*",
            "*dloc*.bom.courier-platform.example*",
            "*lbs*.bom.courier-platform.example*",
            "*branch.io*",
            "https://firebase*",
            "*amazonaws.com*",
            "*mda*.bom.courier-platform.example*",
            "*dapi*.bom.courier-platform.example*?_m=login",
            "*dapi*.bom.courier-platform.example*?_m=reset_pwd",
            "*dapi*.bom.courier-platform.example*?_m=change_pwd"
        )
        // Same twenty-six entries, in the same order, as the outGongKong list in getMonitorRules;
        // the two are separate copies, so an entry added here must also be added there to keep the
        // sets alike.
        val outGongKong = arrayListOf(
            "*region-configuration.courier-platform.example*",
            "*dmeta.bom.courier-platform.example*",
            "*dapi*.bom.courier-platform.example*?_m=submit_proof_of_delivery",
            "*dapi*.bom.courier-platform.example*?_m=get_account_info",
            "*dapi*.bom.courier-platform.example*?_m=send_sms_code",
            "*dapi*.bom.courier-platform.example*?_m=send_call_code",
            "*dapi*.bom.courier-platform.example*?_m=verify_driver",
            "*dapi*.bom.courier-platform.example*?_m=city_list",
            "*dapi*.bom.courier-platform.example*?_m=order_detail",
            "*dapi*.bom.courier-platform.example*?_m=pickup",
            "*dapi*.bom.courier-platform.example*?_m=sign_pickup",
            "*dapi*.bom.courier-platform.example*?_m=call_user",
            "*dapi*.bom.courier-platform.example*?_m=cash_received",
            "*dapi*.bom.courier-platform.example*?_m=loaded",
            "*dapi*.bom.courier-platform.example*?_m=go_to_loading_place",
            "*dapi*.bom.courier-platform.example*?_m=start_loading",
            "*dapi*.bom.courier-platform.example*?_m=start_unloading",
            "*dapi*.bom.courier-platform.example*?_m=complete_unloading",
            "*dapi*.bom.courier-platform.example*?_m=upload_fee_img",
            "*dapi*.bom.courier-platform.example*?_m=complete",
            "*dapi*.bom.courier-platform.example*?_m=logout",
            "*dapi*.bom.courier-platform.example*?_m=reject_order",
            "*dapi*.bom.courier-platform.example*?_m=send_bill",
            "*dapi*.bom.courier-platform.example*?_m=currency",
            "*dapi*.bom.courier-platform.example*?_m=get_common_config",
            "*orderhall*.bom.courier-platform.example*?_m=request_list"
        )
        // The lists are built mutable but stored behind the read-only List type, so callers cannot
        // add to them through Rules.
        rules.tracking = tracking
        rules.noTracking = noTracking
        rules.responseTracking = outGongKong
        return rules
    }

    /**
     * Offline set: its noTracking is the realtime list minus the dloc and lbs patterns, ten
     * entries in all.
     */
    private fun getOffLineRules() : Rules {
        val rules = Rules()
        val tracking = mutableListOf<String>()
        val noTracking = arrayListOf(
            "*uimg-*.bom.courier-platform.example/index.php?_m=img&_a=upload",
            "*das*.bom.courier-platform.example*",
            "*uba*.*bom.courier-platform.example*",
            "*branch.io*",
            "https://firebase*",
            "*amazonaws.com*",
            "*mda*.bom.courier-platform.example*",
            "*dapi*.bom.courier-platform.example*?_m=login",
            "*dapi*.bom.courier-platform.example*?_m=reset_pwd",
            "*dapi*.bom.courier-platform.example*?_m=change_pwd"
        )
        // A single * entry here takes the place of the explicit list used by the other two sets.
        val responseTracking = arrayListOf("*")
        rules.tracking = tracking
        rules.noTracking = noTracking
        rules.responseTracking = responseTracking
        return rules
    }

    /**
     * Monitor set: tracking holds only *, and noTracking keeps just the three login and password
     * patterns that all three sets share.
     */
    private fun getMonitorRules() : Rules {
        val rules = Rules()
        val tracking = arrayListOf("*")
        val noTracking = arrayListOf(
            "*dapi*.bom.courier-platform.example*?_m=login",
            "*dapi*.bom.courier-platform.example*?_m=reset_pwd",
            "*dapi*.bom.courier-platform.example*?_m=change_pwd"
        )
        val outGongKong = arrayListOf(
            "*region-configuration.courier-platform.example*",
            "*dmeta.bom.courier-platform.example*",
            "*dapi*.bom.courier-platform.example*?_m=submit_proof_of_delivery",
            "*dapi*.bom.courier-platform.example*?_m=get_account_info",
            "*dapi*.bom.courier-platform.example*?_m=send_sms_code",
            "*dapi*.bom.courier-platform.example*?_m=send_call_code",
            "*dapi*.bom.courier-platform.example*?_m=verify_driver",
            "*dapi*.bom.courier-platform.example*?_m=city_list",
            "*dapi*.bom.courier-platform.example*?_m=order_detail",
            "*dapi*.bom.courier-platform.example*?_m=pickup",
            "*dapi*.bom.courier-platform.example*?_m=sign_pickup",
            "*dapi*.bom.courier-platform.example*?_m=call_user",
            "*dapi*.bom.courier-platform.example*?_m=cash_received",
            "*dapi*.bom.courier-platform.example*?_m=loaded",
            "*dapi*.bom.courier-platform.example*?_m=go_to_loading_place",
            "*dapi*.bom.courier-platform.example*?_m=start_loading",
            "*dapi*.bom.courier-platform.example*?_m=start_unloading",
            "*dapi*.bom.courier-platform.example*?_m=complete_unloading",
            "*dapi*.bom.courier-platform.example*?_m=upload_fee_img",
            "*dapi*.bom.courier-platform.example*?_m=complete",
            "*dapi*.bom.courier-platform.example*?_m=logout",
            "*dapi*.bom.courier-platform.example*?_m=reject_order",
            "*dapi*.bom.courier-platform.example*?_m=send_bill",
            "*dapi*.bom.courier-platform.example*?_m=currency",
            "*dapi*.bom.courier-platform.example*?_m=get_common_config",
            "*orderhall*.bom.courier-platform.example*?_m=request_list"
        )
        rules.tracking = tracking
        rules.noTracking = noTracking
        rules.responseTracking = outGongKong
        return rules
    }

    /**
     * Plain holder of three nullable pattern lists that does no matching itself; a Rules built
     * directly leaves all three null, unlike the ones this class builds.
     */
    class Rules {
        var tracking: List<String>? = null// 上报
        var noTracking: List<String>? = null// 不上报
        /**
         * Filled with the list named outGongKong in the realtime and monitor builders, and with a
         * single * in the offline builder.
         */
        var responseTracking: List<String>? = null
    }

}
