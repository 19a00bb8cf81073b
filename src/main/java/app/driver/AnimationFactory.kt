/*
 * Turns numeric codes from an animation description into Android animator pieces: an interpolator
 * for a timing code, and a list of PropertyValuesHolder objects for a property code.
 * createPropertyHolders sends each property code to one private builder and passes a fixed axis
 * code that picks the view property name. Each builder parses its string values with StyleParser
 * and returns a list holding at most one holder. When no start value is given, the holder carries
 * only the target, so the animator starts from the property's current value on the view. Unknown
 * codes fall back to a linear interpolator or an empty holder list instead of failing.
 */
package app.driver

import app.driver.StyleParser.parseColor
import app.driver.StyleParser.parseDimension
import android.animation.ArgbEvaluator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

object AnimationFactory {

    // 创建动画的Interpolator
    fun createInterpolator(type: Int): TimeInterpolator {
        // Codes 0 to 3 pick linear, accelerate, decelerate and accelerate-then-decelerate easing.
        // Every other code, including negative ones, yields linear, so the result is never null.
        // Each call makes a new instance, so animators never share one.
        return when (type) {
            0 -> {
                LinearInterpolator()
            }

            1 -> {
                AccelerateInterpolator()
            }

            2 -> {
                DecelerateInterpolator()
            }

            3 -> {
                AccelerateDecelerateInterpolator()
            }

            else -> {
                LinearInterpolator()
            }
        }
    }


    // 创建动画的各种属性
    fun createPropertyHolders(
        type: Int,
        to: String,
        from: String? = null
    ): List<PropertyValuesHolder> {
        // Property codes map as follows: 1 scaleX, 2 scaleY, 3 translationX, 4 translationY, 5
        // rotation, 6 rotationX, 7 rotationY, 8 backgroundColor and 9 alpha. For example, code 6
        // calls rotationHolders with axis 1, which picks "rotationX".
        when (type) {
            1 -> {
                return scaleHolders(to, from, 11)
            }

            2 -> {
                return scaleHolders(to, from, 12)
            }

            3 -> {
                return translationHolders(to, from, 11)
            }

            4 -> {
                return translationHolders(to, from, 12)
            }

            5 -> {
                return rotationHolders(to, from, 3)
            }

            6 -> {
                return rotationHolders(to, from, 1)
            }

            7 -> {
                return rotationHolders(to, from, 2)
            }

            8 -> {
                return backgroundColorHolders(to, from)
            }

            9 -> {
                return alphaHolders(to, from)
            }
        }
        // Any other property code lands here, so the caller gets an empty list and no property is
        // animated for it.
        return ArrayList<PropertyValuesHolder>()
    }


    // axis: 11 为X轴，其余为Y轴
    private fun translationHolders(
        to: String,
        from: String?,
        axis: Int
    ): List<PropertyValuesHolder> {
        val ret = ArrayList<PropertyValuesHolder>()
        // Both values are parsed before the axis branch, but the parsed start value is only used
        // when from is non-null.
        val fromValue = parseDimension(from, false)
        val toValue = parseDimension(to, false)
        when (axis) {
            11 -> {
                if (from != null) {
                    ret.add(
                        PropertyValuesHolder.ofFloat(
                            "translationX",
                            fromValue,
                            toValue
                        )
                    )
                } else {
                    // With only an end value, the animator reads the view's current translationX
                    // as the start, so a second run continues from wherever the previous one left
                    // the view.
                    ret.add(
                        PropertyValuesHolder.ofFloat(
                            "translationX",
                            toValue
                        )
                    )
                }
            }

            12 -> {
                if (from != null) {
                    ret.add(
                        PropertyValuesHolder.ofFloat(
                            "translationY",
                            fromValue,
                            toValue
                        )
                    )
                } else {
                    ret.add(
                        PropertyValuesHolder.ofFloat(
                            "translationY",
                            toValue
                        )
                    )
                }
            }

            else -> {
                // This fallback branch also targets translationY, so any axis code other than 11
                // and 12 behaves exactly like 12.
                if (from != null) {
                    ret.add(
                        PropertyValuesHolder.ofFloat(
                            "translationY",
                            fromValue,
                            toValue
                        )
                    )
                } else {
                    ret.add(
                        PropertyValuesHolder.ofFloat(
                            "translationY",
                            toValue
                        )
                    )
                }
            }
        }

        return ret
    }

    private fun alphaHolders(to: String, from: String?): List<PropertyValuesHolder> {
        val ret = ArrayList<PropertyValuesHolder>()
        // Alpha goes through the same parseDimension call as the other numeric properties, and a
        // start value is added only when from is given.
        val toValue = parseDimension(to, false)

        if (from != null) {
            ret.add(
                PropertyValuesHolder.ofFloat(
                    "alpha",
                    parseDimension(from, false),
                    toValue
                )
            )
        } else {
            ret.add(PropertyValuesHolder.ofFloat("alpha", toValue))
        }

        return ret
    }

    // axis: 11 为X轴，其余为Y轴
    private fun scaleHolders(to: String, from: String?, axis: Int): List<PropertyValuesHolder> {
        val ret = ArrayList<PropertyValuesHolder>()
        val fromValue = parseDimension(from, false)
        val toValue = parseDimension(to, false)

        when (axis) {
            11 -> {
                if (from != null) {
                    ret.add(
                        PropertyValuesHolder.ofFloat(
                            "scaleX",
                            fromValue,
                            toValue
                        )
                    )
                } else {
                    ret.add(
                        PropertyValuesHolder.ofFloat(
                            "scaleX",
                            toValue
                        )
                    )
                }
            }

            12 -> {
                if (from != null) {
                    ret.add(
                        PropertyValuesHolder.ofFloat(
                            "scaleY",
                            fromValue,
                            toValue
                        )
                    )
                } else {
                    ret.add(
                        PropertyValuesHolder.ofFloat(
                            "scaleY",
                            toValue
                        )
                    )
                }
            }

            else -> {
                // As with translation, any axis code other than 11 or 12 animates scaleY.
                if (from != null) {
                    ret.add(
                        PropertyValuesHolder.ofFloat(
                            "scaleY",
                            fromValue,
                            toValue
                        )
                    )
                } else {
                    ret.add(
                        PropertyValuesHolder.ofFloat(
                            "scaleY",
                            toValue
                        )
                    )
                }
            }
        }
        return ret
    }

    private fun rotationHolders(to: String, from: String?, axis: Int): List<PropertyValuesHolder> {
        val ret = ArrayList<PropertyValuesHolder>()
        // Axis 1 gives rotationX and 2 gives rotationY. Anything else, including the 3 that
        // createPropertyHolders passes for code 5, gives the in-plane rotation property.
        val property = when (axis) {
            1 -> "rotationX"
            2 -> "rotationY"
            else -> "rotation"
        }
        val fromValue = parseDimension(from, false)
        val toValue = parseDimension(to, false)

        // A null from leaves the start to the property's current value, the same single-value rule
        // the other builders follow.
        if (from == null) {
            ret.add(PropertyValuesHolder.ofFloat(property, toValue))
        } else {
            ret.add(PropertyValuesHolder.ofFloat(property, fromValue, toValue))
        }

        return ret
    }


    private fun backgroundColorHolders(to: String, from: String?): List<PropertyValuesHolder> {

        val ret = ArrayList<PropertyValuesHolder>()
        // Colors are only animated when both ends are known. With a null from the list comes back
        // empty, so the caller gets no holder and the background stays as it is.
        if (from == null) {
            return ret
        }

        val fromColor = parseColor(from)
        val toColor = parseColor(to)

        // ArgbEvaluator blends each ARGB channel separately between the two parsed colors. The
        // name "backgroundColor" makes ObjectAnimator call the view's setBackgroundColor on every
        // frame.
        val colorPropertyValuesHolder = PropertyValuesHolder.ofObject(
            "backgroundColor",
            ArgbEvaluator(), fromColor, toColor
        )

        ret.add(colorPropertyValuesHolder)
        return ret
    }
}
