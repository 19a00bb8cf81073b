/*
 * A card that shows a proof-of-delivery photo together with a loading indicator and a cancel icon.
 * Each constructor inflates the layout into the card and hands this view to the binding through
 * setPhotoView. Callers toggle the indicator and the cancel icon and attach the cancel click
 * handler. They set the image through Glide and read it back as a Bitmap with getPhoto.
 */
package com.garterio.driver.module_record.customview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import androidx.core.graphics.drawable.toBitmap
import app.driver.PodPhotoViewBinding

class LoadingPhotoView : CardView {
    private lateinit var binding: PodPhotoViewBinding

    constructor(context: Context) : super(context) {
        binding = PodPhotoViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.setPhotoView(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = PodPhotoViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.setPhotoView(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        binding = PodPhotoViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.setPhotoView(this)
    }

    fun setCancelBtnVisibility(visible: Boolean) {
        binding.cancelIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCancelListener(listener: View.OnClickListener) {
        binding.cancelIcon.setOnClickListener(listener)
    }

    fun setPhoto(bitmap: Bitmap) {
        // Glide loads asynchronously and ties the request to this context's lifecycle, so the
        // image may not be in place right after this call returns.
        Glide.with(context)
            .load(bitmap)
            .into(binding.photoImage)
    }

    /**
     * Reads whatever drawable the image view holds at that moment; that may still be an earlier
     * photo while a Glide load is in progress.
     */
    fun getPhoto(): Bitmap? {
        val drawable = binding.photoImage.drawable
        return if (drawable != null) {
            // Converts the drawable with the core-ktx extension; with no drawable set, the method
            // returns null instead.
            drawable.toBitmap()
        } else {
            null
        }
    }

    fun setLoadingVisibility(visible: Boolean) {
        binding.loadingView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
