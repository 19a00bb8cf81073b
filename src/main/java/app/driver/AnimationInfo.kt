/*
 * Holds one animation step and gives it value equality over all five fields, so AnimationModel's
 * hash set merges steps that match in every field.
 */
package app.driver

/**
 * 子动画设置详情：动画属性、过渡值、动画时长、延时时长、动画插值器
 */
class AnimationInfo constructor(
    // 动画属性
    var property: Int = 0,
    // 过渡值
    var toValue: String = "",
    // 动画时长
    var duration: Long = 0,
    // 延时时长
    var delay: Long = 0,
    // 动画插值器
    var timingFunction: Int = 0) {

    val propertyType:Int
        get() = property

    override fun toString(): String {
        return "AnimationInfo{" +
                "property=" + property +
                ", toValue=" + toValue +
                ", duration=" + duration +
                ", delay=" + delay +
                ", timingFunction='" + timingFunction + '\'' +
                '}'
    }


    /**
     * Uses the same five fields as equals, so equal instances share a hash. For example, property
     * 1, toValue "a" (hash 97) and every other field 0 gives 1, then 128, 3968, 123008 and finally
     * 3813248. The fields are vars, so an instance must not change while it is stored in a hash
     * set, or lookups miss it.
     */
    override fun hashCode(): Int {
        var result = property
        result = 31 * result + toValue.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + delay.hashCode()
        result = 31 * result + timingFunction
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimationInfo) return false
        if (property != other.property) return false
        if (toValue != other.toValue) return false
        if (duration != other.duration) return false
        if (delay != other.delay) return false
        if (timingFunction != other.timingFunction) return false
        return true
    }
}
