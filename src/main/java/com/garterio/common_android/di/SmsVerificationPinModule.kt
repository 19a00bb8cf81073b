/*
 * Creates a new SmsRetrieverHelper from the given Context on each call.
 */
package com.garterio.common_android.di

import android.content.Context
import app.driver.SmsRetrieverHelper

class SmsVerificationPinModule {

    fun provideSmsVerificationPinHelper(context: Context) = SmsRetrieverHelper(context)
}
