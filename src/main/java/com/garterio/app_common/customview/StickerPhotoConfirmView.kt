/*
 * Shows a result photo with a confirmation dialog that slides up over it, an optional sample
 * photo, and submit, try-again and sample click callbacks. setPanelVisible shows the view and
 * starts the slide-up after layout, or runs the reverse slide and then marks the view gone. Each
 * frame moves the dialog by the animated offset and moves the photo by a fixed share of that
 * offset. setResultPhoto shapes the photo slot to the bitmap's aspect ratio before loading it.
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
import app.driver.FragmentLifecycleHooks
import app.driver.ScreenTracking
import app.driver.StickerPhotoConfirmBinding
import com.bumptech.glide.Glide
import com.garterio.utils.ScreenUtil

@ScreenTracking(enabled = false)
public class StickerPhotoConfirmView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  private val binding: StickerPhotoConfirmBinding

  init {
    val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    binding = StickerPhotoConfirmBinding.inflate(layoutInflater, this, true)
    // Raised so the dialog draws over the photo as it slides across it.
    binding.confirmDialogLayout.bringToFront()
  }

  fun setPanelVisible(isVisible: Boolean) {
    val screenHeight = ScreenUtil.getScreenHeight(context)
    if (isVisible) {
      visibility = View.VISIBLE
      // Posted so that confirmDialogLayout has a measured height when the slide-up reads it.
      post {
        startSlideUpAnimation(screenHeight)
      }
    } else {
      // Read once when hiding starts; both ends of the slide and the photo's share come from this
      // one height.
      val dialogHeight = binding.confirmDialogLayout.height
      val animator = ObjectAnimator.ofFloat(-dialogHeight.toFloat(), 0f)
      animator.addUpdateListener { valueAnimator ->
        updateSlideDownFrame(screenHeight, dialogHeight, valueAnimator)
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
    val dialogHeight = binding.confirmDialogLayout.height
    val animator =
      ObjectAnimator.ofFloat(
        0F,
        -dialogHeight.toFloat()
      )
    animator.addUpdateListener { valueAnimator ->
      updateSlideUpFrame(height, dialogHeight, valueAnimator)
    }
    animator.interpolator = AccelerateDecelerateInterpolator()
    animator.duration = 500
    animator.start()
  }

  private fun updateSlideUpFrame(height: Int, dialogHeight: Int, valueAnimator: ValueAnimator) {
    val currentTranslationY = valueAnimator.animatedValue as Float

    // This is the photo's top if it is centred in the given height. Because the destination equals
    // this value, the formula reduces to dialogHeight / 2, so fraction is 0.5 whatever the screen
    // or photo size.
    val initialImageViewY = (height - binding.recognitionImage.height).toFloat() / 2
    val imageDestinationY = initialImageViewY
    val imageHeight = dialogHeight.toFloat()
    val imageToDialogTranslationY =
      (initialImageViewY - imageHeight + imageDestinationY) / 2 + imageHeight - initialImageViewY

    // The photo moves in proportion to the dialog's slide
    val fraction = imageToDialogTranslationY / imageHeight
    binding.confirmDialogLayout.translationY = currentTranslationY
    // For example, with dialogHeight 600 the slide ends with the dialog at -600 and the photo at
    // -300.
    binding.recognitionImage.translationY = currentTranslationY * fraction
  }

  private fun updateSlideDownFrame(height: Int, dialogHeight: Int, valueAnimator: ValueAnimator) {
    val currentTranslationY = valueAnimator.animatedValue as Float

    // Uses the same arithmetic as the slide-up, so on the way down the photo returns to 0 at half
    // the dialog's rate.
    val initialImageViewY = (height - binding.recognitionImage.height).toFloat() / 2
    val imageDestinationY = initialImageViewY
    val imageHeight = dialogHeight.toFloat()
    val imageToDialogTranslationY =
      (initialImageViewY - imageHeight + imageDestinationY) / 2 + imageHeight - initialImageViewY

    // The photo moves in proportion to the dialog's slide
    val fraction = imageToDialogTranslationY / imageHeight
    binding.confirmDialogLayout.translationY = currentTranslationY
    binding.recognitionImage.translationY = currentTranslationY * fraction
  }

  fun setDialogContent(title: String) {
    binding.contentText.text = title
  }

  fun setSubmitButtonText(text: String) {
    binding.submitButton.text = text
  }

  fun setSamplePhotoVisible(isVisible: Boolean) {
    binding.exampleImage.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  fun setSamplePhoto(url: String) {
    // Glide.with(this) binds the request to the lifecycle of the view's host. The image loads
    // whether or not the sample image is currently shown.
    Glide.with(this)
      .load(url)
      .into(binding.exampleImage)
  }

  fun setResultPhoto(bitmap: Bitmap) {
    // A ratio such as 1080:1920 is set on the ConstraintLayout params, so the image slot takes the
    // bitmap's shape before Glide fills it.
    val ratio = "${bitmap.width}:${bitmap.height}"
    var params = (binding.recognitionImage.layoutParams as LayoutParams)
    params.dimensionRatio = ratio
    binding.recognitionImage.layoutParams = params

    Glide.with(this)
      .load(bitmap)
      .into(binding.recognitionImage)
  }

  fun setSamplePhotoClickListener(onClick: ((View) -> Unit)) {
    binding.exampleImage.setOnClickListener {
      // The click is reported to FragmentLifecycleHooks first and then passed to the caller. The
      // other two setters keep the same order, and each call replaces any earlier listener on that
      // button.
      FragmentLifecycleHooks.onViewClicked(it)
      onClick.invoke(it)
    }
  }

  fun setSubmitClickListener(onClick: ((View) -> Unit)) {
    binding.submitButton.setOnClickListener {
      FragmentLifecycleHooks.onViewClicked(it)
      onClick.invoke(it)
    }
  }

  fun setTryAgainClickListener(onClick: ((View) -> Unit)) {
    binding.tryAgainButton.setOnClickListener {
      FragmentLifecycleHooks.onViewClicked(it)
      onClick.invoke(it)
    }
  }

  companion object
}
