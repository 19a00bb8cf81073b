package app.driver

/** Login-info log line (log code 1009) of LoginRepositoryImpl, written through the app logger. */
fun DriverLogger.ktLogLoginInfoWith1009(message: String) = info(LOGIN_INFO_LOG_TAG, message)

private const val LOGIN_INFO_LOG_TAG = "LoginInfo-1009"
