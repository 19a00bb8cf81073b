/*
 * Looks up the app component's keystore encryption helper on each read.
 */
package com.garterio.lib_common.tracking

import app.driver.CachedEntryProvider
import com.garterio.lib_common.utils.GlobalUtils

public val encryptionHelper: CachedEntryProvider
  get() = GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext()).keystoreEncryptHelper()
