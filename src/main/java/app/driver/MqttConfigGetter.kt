/*
 * Builds MQTT settings from the trip info, a string store for the host, the login repository and
 * the driver account service, and returns each set as a Result. Two builders derive the
 * environment and host. Two derive the user fields. buildMqttConfig needs all four values. Any
 * null value gives a failure whose message lists the values, with the token masked.
 */
package app.driver

import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.lib_common.mqtt.impl.MqttWrapper.Env
import javax.inject.Inject

class MqttConfigGetter @Inject constructor(
    private val environment: DriverTripInfo,
    private val serverHostProvider: StringStore,
    private val loginRepository: ILoginRepository,
    private val driverAccountProvider: DriverAccountService,
) {

    fun buildMqttConfig(): Result<MqttConfig> {
        // If isScheduled is true, the result is PROD whatever orderUuid holds. Otherwise "stg"
        // gives STG and "pre" gives PRE. Any other value, for example "dev", gives null and so a
        // failure.
        val env = if (environment.isScheduled) {
            Env.PROD
        } else if (environment.orderUuid == "stg") {
            Env.STG
        } else if (environment.orderUuid == "pre") {
            Env.PRE
        } else {
            null
        }

        // The token comes from the current user's orderId and is null when there is no current
        // user.
        val token = loginRepository.getCurrentUser()?.orderId
        val driverFid =  driverAccountProvider.getAccountInfo()?.driverFid

        val serverHost = serverHostProvider.getText()

        // The message shows "***" for a token that is present and null for one that is missing, so
        // the token value itself is never logged.
        return if (env == null || token == null || driverFid == null || serverHost == null) {
            Result.failure(
                IllegalStateException(
                "MqttConfigGetter - one of the required is null: env=$env, token=${token?.let { "***" }}, driverFid=$driverFid, serverHost=$serverHost"
            ))
        } else {
            // driverFid is passed as MqttConfig's userId.
            Result.success(MqttConfig(token, driverFid, serverHost, env))
        }
    }

    /**
     * MQTT 的 Host、环境和 Debug 标记
     */
    fun buildMqttEnvConfig(): Result<MqttEnvConfig> {
        // Same environment mapping as in buildMqttConfig; keep the two in step.
        val env = if (environment.isScheduled) {
            Env.PROD
        } else if (environment.orderUuid == "stg") {
            Env.STG
        } else if (environment.orderUuid == "pre") {
            Env.PRE
        } else {
            null
        }

        val serverHost = serverHostProvider.getText()
        return if (env == null || serverHost == null) {
            Result.failure(IllegalStateException(
                "MqttConfigGetter - one of the required is null: env=$env, serverHost=$serverHost"
            ))
        } else {
            // isDebug is always false from this builder.
            Result.success(MqttEnvConfig(false, serverHost, env))
        }
    }

    /**
     * 用户相关的 token, userId 等
     */
    fun buildMqttTokenConfig(): Result<MqttUserConfig> {
        // Same token and driverFid lookups as in buildMqttConfig.
        val token = loginRepository.getCurrentUser()?.orderId
        val driverFid =  driverAccountProvider.getAccountInfo()?.driverFid

        return if (token == null || driverFid == null) {
            Result.failure(IllegalStateException(
                "MqttConfigGetter - one of the required is null: token=${token?.let { "***" }}, driverFid=$driverFid"
            ))
        } else {
            Result.success(MqttUserConfig(token, driverFid))
        }
    }

    companion object

}
