/*
 * Implements HttpClientConfigurer as a no-op: configure hands back its client unchanged and reset
 * does nothing.
 */
package app.driver

import javax.inject.Inject

import okhttp3.OkHttpClient

class PassThroughHttpClientConfigurer @Inject constructor() : HttpClientConfigurer {

  override fun configure(client: OkHttpClient): OkHttpClient = client

  override fun reset() {
  }
}
