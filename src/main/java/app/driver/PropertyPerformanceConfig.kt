/*
 * Carries a nullable config string as a PropertyValue; equals and hashCode depend only on value,
 * so two events with equal strings, or both null, compare equal.
 */
package app.driver

/**
 * 性能配置项更新事件。
 */
class PropertyPerformanceConfig(val value: String?) : PropertyValue() {
    override fun toString(): String {
        return "PropertyPerformanceConfig(value=$value)"
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PropertyPerformanceConfig) return false

        return value == other.value
    }
}
