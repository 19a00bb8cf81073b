/*
 * Reads an animation group from JSON on top of the ContainerViewModel fields. The group is a set
 * of per-property steps plus group settings: repeat count, anchor point, auto-reverse and a start
 * colour. fromJson first lets the superclass read its keys. It then adds each valid step from
 * "animations" to the set and overwrites the scalar settings.
 */
package app.driver

import org.json.JSONException
import org.json.JSONObject

class AnimationModel: ContainerViewModel() {

    /**
     * Created on first access; as a HashSet it keeps no step order.
     */
    val animations: MutableSet<AnimationInfo> by lazy { HashSet() }
    //动画重复次数
    var groupAnimationRepeatCount : Int = 1
        private set

    //锚点横坐标
    private var anchorPointX = 0.5
    //锚点纵坐标
    private var anchorPointY = 0.5
    //每次完成是否会恢复到动画开始的状态
    var autoreverses=false
        private set
    /** The start value of a background colour animation (property type 8); null when the script gives none. */
    var fromValue: String? = null
        private set


    override fun fromJson(jsonObject: JSONObject) {
        super.fromJson(jsonObject)
        val animationInfoArray = jsonObject.optJSONArray("animations")
        // A missing or empty array leaves the set as it is; steps added by earlier fromJson calls
        // are never cleared.
        if (animationInfoArray != null && animationInfoArray.length() > 0) {
            for (i in 0 until animationInfoArray.length()) {
                try {
                    val animation = AnimationInfo()
                    // getJSONObject throws JSONException when the element is not an object; the
                    // catch skips only that entry and the loop goes on.
                    val animationInfo: JSONObject = animationInfoArray.getJSONObject(i)
                    animation.property =  animationInfo.optInt("property")
                    // optInt yields 0 when property is absent or unparsable, so such steps are
                    // dropped, like any step with a negative property.
                    if (animation.property>0) {
                        animation.toValue = animationInfo.optString("toValue")
                        animation.duration = animationInfo.optLong("duration")
                        animation.delay = animationInfo.optLong("delay")
                        animation.timingFunction = animationInfo.optInt("timingFunction")
                        animations.add(animation)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        anchorPointX = jsonObject.optDouble("anchorPointX")
        anchorPointY = jsonObject.optDouble("anchorPointY")
        autoreverses = jsonObject.optBoolean("autoreverses")
        // has() separates an absent key, kept as null, from one that is present.
        fromValue = if (jsonObject.has("fromValue")) jsonObject.optString("fromValue") else null
        // The value read here replaces the initial 1 on every parse.
        groupAnimationRepeatCount = jsonObject.optInt("groupAnimationRepeatCount")
    }

    override fun toString(): String {
        return "AnimationModel{" +
                "animations=" + animations +
                ", groupAnimationRepeatCount=" + groupAnimationRepeatCount +
                ", anchorPointX=" + anchorPointX +
                ", anchorPointY=" + anchorPointY +
                ", autoreverses=" + autoreverses +
                '}'
    }
}
