package com.garterio.common_android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import app.driver.HeaderBarDemoBinding

/**
 * Screen header: a title between a left and a right button (each an icon or a text button), a
 * divider below, and an optional page bar or page counter. The views come from the header bar
 * layout; a side's listener serves both of its buttons, whichever one shows.
 */
class TopAppBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: HeaderBarDemoBinding =
        HeaderBarDemoBinding.inflate(LayoutInflater.from(context), this, true)

    val leftIconButton: ImageButton get() = binding.iconLeftBtn

    val rightIconButton: ImageButton get() = binding.iconRightBtn

    val leftTextButton: TextView get() = binding.textLeftBtn

    val rightTextButton: AppCompatTextView get() = binding.textRightBtn

    val title: TextView get() = binding.tvTitle

    val barDivider: View get() = binding.barDivider

    /**
     * Builds a bar in code. A blank text or a 0 icon hides that button; the page bar and the page
     * counter show currentPage of totalPages.
     */
    constructor(
        context: Context,
        title: String,
        leftText: String,
        rightText: String,
        @DrawableRes leftIcon: Int,
        @DrawableRes rightIcon: Int,
        pageBar: Boolean,
        pageCounter: Boolean,
        currentPage: Int,
        totalPages: Int
    ) : this(context) {
        setTitle(title)
        setTextButton(binding.textLeftBtn, leftText)
        setTextButton(binding.textRightBtn, rightText)
        setIconButton(binding.iconLeftBtn, leftIcon)
        setIconButton(binding.iconRightBtn, rightIcon)
        binding.pageBar.visibility = if (pageBar) View.VISIBLE else View.GONE
        binding.pageBar.numStars = totalPages
        binding.pageBar.max = totalPages
        binding.pageBar.rating = currentPage.toFloat()
        binding.pageCounter.visibility = if (pageCounter) View.VISIBLE else View.GONE
        binding.pageCounter.text = "$currentPage/$totalPages"
    }

    fun setTitle(text: CharSequence?) {
        binding.tvTitle.text = text
    }

    fun setTitleText(text: CharSequence?) {
        setTitle(text)
    }

    fun setLeftButtonOnClickListener(listener: View.OnClickListener?) {
        binding.iconLeftBtn.setOnClickListener(listener)
        binding.textLeftBtn.setOnClickListener(listener)
    }

    fun setRightButtonOnClickListener(listener: View.OnClickListener?) {
        binding.iconRightBtn.setOnClickListener(listener)
        binding.textRightBtn.setOnClickListener(listener)
    }

    private fun setTextButton(button: TextView, text: String) {
        button.text = text
        button.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
    }

    private fun setIconButton(button: ImageButton, @DrawableRes icon: Int) {
        if (icon != 0) {
            button.setImageResource(icon)
        }
        button.visibility = if (icon == 0) View.GONE else View.VISIBLE
    }
}
