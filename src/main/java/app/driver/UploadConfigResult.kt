/*
 * Carries an upload token together with its expiry time as a Long.
 */
package app.driver

public data class UploadConfigResult(

  public val uploadToken: String,

  public val expiryTime: Long

)
