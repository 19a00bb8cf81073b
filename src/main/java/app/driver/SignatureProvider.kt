/*
 * Produces signature parameters from a method, a url and a base map, and can be reset.
 */
package app.driver

import java.util.HashMap

interface SignatureProvider {

    fun generateSignatureParams(method: String, url: String, base: HashMap<String, String>): Map<String, String>

    fun reset()
}
