/*
 * Adapts GlobalEncryptManager to SignatureProvider. It passes the URL, body and extra parameters
 * unchanged to generateSignature and forwards reset, adding no logic of its own, and it is
 * constructor-injected.
 */
package com.garterio.lib_common.bridging

import javax.inject.Inject
import app.driver.GlobalEncryptManager
import app.driver.SignatureProvider

class UnifiedSignatureProviderImpl @Inject constructor(
    private val unifiedSignature: GlobalEncryptManager
) : SignatureProvider {

    override fun generateSignatureParams(
        url: String,
        postBody: String,
        extraParams: HashMap<String, String>
    ): Map<String, String> {
        return unifiedSignature.generateSignature(url, postBody, extraParams)
    }

    override fun reset() {
        unifiedSignature.reset()
    }
}
