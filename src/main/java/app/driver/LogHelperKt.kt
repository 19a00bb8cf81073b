/*
 * Each function ends in one DriverLogger.error call with a fixed tag and a message built from its
 * arguments, so callers choose the tag by choosing the function.
 */
package app.driver

/**
 * Shares the OrderHallOrderList tag with logNullExtra, so both null cases are grouped under one
 * tag; source names the caller in the message.
 */
fun logNullOrderElement(logger: DriverLogger, source: String) =
    logger.error(
        tag = "OrderHallOrderList",
        message = "$source is triggered with null order info element"
    )

/**
 * The message is s unchanged, with nothing added.
 */
fun logLocationZero(logger: DriverLogger, s: String) =
    logger.error(tag = "LOCATION_0_0", message = s)

/**
 * Example: tag "list" and from "push" give the message "EmptyOrderUUID - list: push".
 */
fun logEmptyOrderUuid(logger: DriverLogger, tag: String, from: String) =
    logger.error(tag = "EmptyOrderUUID", message = "EmptyOrderUUID - $tag: $from")

fun logPod21106Trace(logger: DriverLogger, s1: String, s2: String) =
    logger.error(tag = "Pod21106Trace", message = "Pod21106Trace - $s1: $s2")

fun logNullExtra(logger: DriverLogger) =
    logger.error(tag = "OrderHallOrderList", message = "Extra is null")

/**
 * A null cl is written into the message as the text null, not skipped.
 */
fun logClassLoader(logger: DriverLogger, cl: String?) =
    logger.error(tag = "HomeOrderDetailResultParser", message = "classLoader: $cl")

/**
 * A null s2 also prints as null; the four parts are separated by semicolons.
 */
fun logLifecycleException(logger: DriverLogger, s1: String, s2: String?, s3: String, s4: String) =
    logger.error(
        tag = "BaseActivityDialog",
        message = "activity lifecycle:$s1; exception message: $s2;context: $s3; lastDialogContext: $s4"
    )

/**
 * The receiver overload below delegates here, so both forms write the same entry.
 */
fun logDriverPolicyQps(logger: DriverLogger, s1: String) =
    logger.error(tag = "DRIVER_POLICY_AGREEMENT_QPS", message = s1)

/** The same log in the receiver form some callers use. */
@JvmName("logDriverPolicyQpsOn")
fun DriverLogger.logDriverPolicyQps(s1: String) = logDriverPolicyQps(this, s1)

/**
 * Like logDriverPolicyQps, the receiver overload below forwards to this function.
 */
fun logCityCountryMismatch(logger: DriverLogger, s1: String) =
    logger.error(tag = "CITY_COUNTRY_ID_MISMATCH_10017", message = s1)

/** The same log in the receiver form LoginSourceTracker and the account repository use. */
@JvmName("logCityCountryMismatchOn")
fun DriverLogger.logCityCountryMismatch(s1: String) = logCityCountryMismatch(this, s1)

fun logDataCenterEmpty(logger: DriverLogger, s1: String) =
    logger.error(tag = "DATA_CENTER_EMPTY", message = s1)

fun logLoginPermissionsCrash(logger: DriverLogger, s1: String) =
    logger.error(tag = "LOGIN_PAGE_PERMISSIONS_CRASH", message = s1)
