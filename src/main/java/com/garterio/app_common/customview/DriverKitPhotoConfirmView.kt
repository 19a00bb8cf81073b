/*
 * Shows a captured photo with a confirmation dialog that slides up from the bottom, shrinking the
 * photo as the dialog rises. setPanelVisible drives both directions. Showing makes the view
 * visible and waits for layout before the slide-up. Hiding runs the reverse slide and marks the
 * view gone when it ends. Each frame sets the photo's scale from the dialog's current offset and
 * the screen height, so the photo and the dialog move in step.
 */
package com.garterio.app_common.customview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.driver.DriverKitPhotoConfirmBinding
import com.bumptech.glide.Glide
import com.garterio.utils.ScreenUtil

public class DriverKitPhotoConfirmView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  private val binding: DriverKitPhotoConfirmBinding

  init {
    val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    binding = DriverKitPhotoConfirmBinding.inflate(layoutInflater, this, true)

    val targetWidth = ScreenUtil.getScreenWidth(context).toFloat()

    // Scaling is anchored at the top edge and at half the screen width, so the photo shrinks
    // toward its top centre rather than toward its middle.
    binding.recognitionImage.pivotY = 0F
    binding.recognitionImage.pivotX = targetWidth / 2
  }

  fun setPanelVisible(isVisible: Boolean) {
    val screenHeight = ScreenUtil.getScreenHeight(context)
    if (isVisible) {
      visibility = View.VISIBLE
      // Posted so that confirmDialog has been measured; before layout its height is 0 and the
      // slide would cover no distance.
      post {
        startSlideUpAnimation(screenHeight)
      }
    } else {
      // Runs from the raised offset back to 0, so the photo scales back up to 1 as the dialog
      // drops.
      val animator = ObjectAnimator.ofFloat(-binding.confirmDialog.height.toFloat(), 0f)
      animator.addUpdateListener { valueAnimator ->
        updateSlideDownFrame(screenHeight, valueAnimator)
      }
      animator.interpolator = AccelerateDecelerateInterpolator()
      animator.duration = 500
      animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animator: Animator) {
          super.onAnimationEnd(animator)
          visibility = View.GONE
        }
      })
      animator.start()
    }
  }

  private fun startSlideUpAnimation(height: Int) {
    val animator =
      ObjectAnimator.ofFloat(
        0F,
        -binding.confirmDialog.height.toFloat()
      )
    animator.addUpdateListener { valueAnimator ->
      updateSlideUpFrame(height, valueAnimator)
    }
    animator.interpolator = AccelerateDecelerateInterpolator()
    animator.duration = 500
    animator.start()
  }

  private fun updateSlideUpFrame(height: Int, valueAnimator: ValueAnimator) {
    // The scale is the share of the screen not taken by the dialog's offset; for example, a screen
    // of 2000 and an offset of -600 give 1400/2000 = 0.7.
    val fraction = (height + valueAnimator.animatedValue as Float) / height.toFloat()
    binding.confirmDialog.translationY = valueAnimator.animatedValue as Float
    binding.recognitionImage.scaleX = fraction
    binding.recognitionImage.scaleY = fraction
  }

  private fun updateSlideDownFrame(height: Int, valueAnimator: ValueAnimator) {
    val fraction = (height + valueAnimator.animatedValue as Float) / height.toFloat()
    binding.confirmDialog.translationY = valueAnimator.animatedValue as Float
    binding.recognitionImage.scaleX = fraction
    binding.recognitionImage.scaleY = fraction
  }

  fun setDialogContent(text: String) {
    binding.confirmContentText.text = text
  }

  fun setResultPhoto(bitmap: Bitmap) {
    Glide.with(context)
      .load(bitmap)
      .into(binding.recognitionImage)
  }

  companion object
}
