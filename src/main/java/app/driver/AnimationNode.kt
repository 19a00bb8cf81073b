/*
 * Runs the animations described by an AnimationModel on a FrameLayout container. Each paint
 * cancels the previous AnimatorSet and builds one ObjectAnimator per animation entry from
 * AnimationFactory holders and timing values. It then posts a block that plays them all together.
 * When the set ends, a completion event carrying this node's reuse id is sent to the JavaScript
 * side through invokeJs.
 */
package app.driver

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import org.json.JSONException
import org.json.JSONObject

class AnimationNode(
    paladinHost: PaladinHost,
    model: PldBaseModel
) : GroupNode<ViewGroup>(paladinHost, model) {

    /**
     * The set is replaced on every paint, not reused. Both paint and the block posted by
     * scheduleAnimations use whichever instance the field holds when they run.
     */
    var animatorSet = AnimatorSet()
    val animators: MutableList<Animator> = ArrayList()

    override fun createView(model: PldBaseModel): ViewGroup {
        return createContainer(model)
    }


    protected fun createContainer(model: PldBaseModel): FrameLayout {
        return FrameLayout(getContext().context)
    }

    override fun paint(model: PldBaseModel) {
        super.paint(model)

        if (model !is AnimationModel) {
            return
        }

        // The running set is cancelled and replaced and the list cleared before rebuilding, so
        // animations and listeners from an earlier paint never pile up.
        animatorSet.removeAllListeners()
        animatorSet.cancel()
        animatorSet = AnimatorSet()
        animators.clear()

        model.animations.forEach { animation ->

            val propertyType = animation.propertyType
            val toValue = animation.toValue
            val duration = animation.duration
            val delay = animation.delay
            val timingFunction = animation.timingFunction

            // 如果是View 背景色渐变，需要额外处理
            val animator = if (propertyType == 8) {
                ObjectAnimator.ofPropertyValuesHolder(
                    view,
                    *AnimationFactory.createPropertyHolders(
                        propertyType,
                        toValue,
                        model.fromValue
                    ).toTypedArray()
                )
            } else {
                ObjectAnimator.ofPropertyValuesHolder(
                    view,
                    *AnimationFactory.createPropertyHolders(
                        propertyType,
                        toValue
                    ).toTypedArray()
                )
            }

            animator.apply {
                setDuration(duration)
                setStartDelay(delay)
                interpolator = AnimationFactory.createInterpolator(timingFunction)
                // Repeat count and repeat mode come from the model, so all animations in one group
                // repeat the same way. With autoreverses set, each repeat plays backwards instead
                // of restarting.
                repeatCount = model.groupAnimationRepeatCount // 重复次数
                // 动画结束后反转动画 // 重复模式
                repeatMode = if (model.autoreverses) {
                    ObjectAnimator.REVERSE
                } else {
                    ObjectAnimator.RESTART
                }
            }

            animators.add(animator)
        }

        scheduleAnimations()
    }

    private fun scheduleAnimations() {
        // With no animations nothing is posted, so an empty group sends no completion event.
        if (PaladinCollectionUtils.isEmpty(animators)) {
            return
        }

        (this.view as FrameLayout).post {
            // Posting defers the start until the view's message queue runs this block, after the
            // current paint has returned.
            animatorSet.playTogether(animators)
            animatorSet.start()
            // Each paint builds a fresh set, so the set carries one listener that calls
            // dispatchCompletion at end.
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                    super.onAnimationStart(animation, isReverse)
                }

                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    super.onAnimationEnd(animation, isReverse)
                    // 动画结束后回调动画完成
                    dispatchCompletion()
                }
            })
        }
    }

    // 动画结束后回调动画完成
    private fun dispatchCompletion() {
        // The payload is {"id": reuse id, "action": "onCompletion"}. If building it throws, the
        // trace is printed and the call still goes out with whatever keys were set.
        val json = JSONObject()
        try {
            json.put("id", getReuseId())
            json.put("action", "onCompletion")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        getContext().invokeJs("dispatchActionByNative", json)
    }

}
