/*
 * Singleton click data for rule-model pushes, with no fields.
 */
package com.garterio.common_android.push.clickaction.data

object RuleModelActionData : PushClickData()
