/*
 * Captures List<SecurityConfig> as a runtime Type for Gson deserialization.
 */
package app.driver

import com.garterio.app_common.entity.SecurityConfig
import com.google.gson.reflect.TypeToken

class SecurityConfigListType : TypeToken<List<SecurityConfig>>()
