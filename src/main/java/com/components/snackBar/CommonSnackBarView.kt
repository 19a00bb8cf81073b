/*
 * Builds the content view of a custom snack bar, with a coloured background, an optional icon, a
 * title and a subtitle. The constructor's init block runs configureView once. It sets the
 * background and icon for the type, fills the text, and then picks between the single-line and
 * multi-line subtitle views by measuring the text against a share of the parent width. Nothing
 * changes after construction: a new message needs a new view.
 */
package com.components.snackBar

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.components.R
import app.driver.CommonSnackBarBinding

/**
 * maxParentWidth is in pixels and only sets the subtitle's line-break threshold.
 */
class CommonSnackBarView(
    context: Context,
    titleText: String,
    subtitleText: String?,
    iconRes: Int,
    type: CommonSnackBarType,
    maxParentWidth: Int
) : ConstraintLayout(context) {

    /**
     * The binding is inflated in a property initializer, so it exists before the init block below
     * reads it.
     */
    val binding: CommonSnackBarBinding = CommonSnackBarBinding.inflate(LayoutInflater.from(context), this)

    companion object {
        // The subtitle goes multi-line once its one-line width reaches a third of the parent
        // width.
        private const val MAX_WIDTH_SINGLE_LINE_RATIO = 3
        // A sentinel resource id meaning "hide the icon".
        private const val NO_ICON = -1

        /**
         * The form SnackBarManager calls: the message is the title, the action text the
         * subtitle, and no icon shows. The duration is not the view's: SnackBarManager times the
         * hide itself.
         */
        operator fun invoke(
            context: Context,
            message: String,
            actionText: String?,
            duration: Int,
            type: CommonSnackBarType,
            maxWidth: Int
        ): CommonSnackBarView = CommonSnackBarView(context, message, actionText, NO_ICON, type, maxWidth)
    }

    init {
        configureView(type, titleText, subtitleText, maxParentWidth, iconRes)
    }

    private fun configureView(
        type: CommonSnackBarType,
        title: String,
        subtitle: String?,
        maxWidth: Int,
        icon: Int
    ) {
        // This runs before updateSubtitle, so the icon that updateSubtitle hides for a long
        // subtitle stays hidden.
        when (type) {
            CommonSnackBarType.SUCCESS -> applyColorAndIcon(icon, R.drawable.bg_snackbar_success)

            CommonSnackBarType.WARNING -> applyColorAndIcon(icon, R.drawable.bg_snackbar_warning)

            CommonSnackBarType.INFORM -> applyColorAndIcon(icon, R.drawable.bg_snackbar_warning)

            CommonSnackBarType.ERROR -> applyColorAndIcon(icon, R.drawable.bg_snackbar_error)
        }
        binding.apply {
            this.title.text = title
            // Both subtitle views get the same text, and updateSubtitle later decides which of
            // them shows.
            if (!subtitle.isNullOrBlank()) {
                this.subtitle.text = subtitle
                this.subtitleMultiline.text = subtitle
            } else {
                this.subtitle.isGone = true
                this.subtitleMultiline.isGone = true
            }
        }
        updateSubtitle(maxWidth)
    }

    private fun updateSubtitle(maxParentWidth: Int) {
        // The width is measured with the single-line view's paint before any layout has run. A
        // blank subtitle left this view's text empty, so it measures 0.
        val lengthPxOfSubtitle = binding.subtitle.paint.measureText(binding.subtitle.text.toString())
        // Example: with maxParentWidth 900 the threshold is 300 px, so a subtitle measuring 320 px
        // takes the multi-line branch. With a width of 0 or less, every subtitle passes.
        val exceedsThreshold = lengthPxOfSubtitle >= (maxParentWidth / MAX_WIDTH_SINGLE_LINE_RATIO.toFloat())
        if (exceedsThreshold) {
            // The icon is hidden in the multi-line case, even when one was passed in.
            binding.icon.isGone = true
            binding.subtitle.isGone = true
            binding.subtitleMultiline.isVisible = true
        } else {
            binding.subtitle.isVisible = true
            binding.subtitleMultiline.isGone = true
        }
    }

    private fun applyColorAndIcon(iconRes: Int, bgRes: Int) {
        if (iconRes != NO_ICON) {
            binding.icon.isVisible = true
            binding.icon.setImageResource(iconRes)
        }else{
            binding.icon.isVisible = false
        }
        binding.root.setBackgroundResource(bgRes)
    }
}
