package app.driver

/**
 * Call forms of the SOS screen: the names SosFragment reads where its page binding declares
 * another. Each hands on to the declared member.
 */

val EmergencyPageBinding.locationGroup get() = locationUiGrp

val EmergencyPageBinding.slideButton get() = slideBtn
