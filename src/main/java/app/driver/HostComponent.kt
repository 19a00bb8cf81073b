/*
 * Abstract base holding its PaladinHost, exposed to Java as a field.
 */
package app.driver

abstract class HostComponent(@JvmField val host: PaladinHost) {

}
