package app.driver

/*
 * The call events under the argument names CallActionHandler passes: the page is the event's
 * screen name and the caller id ("proxy" or "real") its number type. AnalyticsEvent2's companion
 * object is named `data` (its declaration runs on into the next line's word), so the forms extend
 * AnalyticsEvent2.data.
 */

fun AnalyticsEvent2.data.UserCalled(page: String, callerId: String): AnalyticsEvent2 =
    AnalyticsEvent2.UserCalled(screenName = page, numberType = callerId)

fun AnalyticsEvent2.data.SpecificUserCalled(page: String, orderStatus: Int, callerId: String): AnalyticsEvent2 =
    AnalyticsEvent2.SpecificUserCalled(screenName = page, orderStatus = orderStatus, numberType = callerId)

fun CallCustomerTapped(screenName: String, callerId: String): EventDescriptor =
    CallCustomerEvent.CallCustomerTapped(screenName = screenName, numberType = callerId)
