/*
 * Contract for components that run one setup step through initialize.
 */
package app.driver

interface Initializer2 {
    /**
     * 初始化
     */
    fun initialize()
}
