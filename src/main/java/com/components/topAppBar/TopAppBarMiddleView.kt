/*
 * Holds the top bar's title: setTitle makes the title visible and sets its text, and the parent
 * bar measures this view to choose how to anchor it.
 */
package com.components.topAppBar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.driver.TopAppBarMiddleBinding

class TopAppBarMiddleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: TopAppBarMiddleBinding =
        TopAppBarMiddleBinding.inflate(LayoutInflater.from(context), this)

    fun setTitle(text: String) {
        binding.title.visibility = VISIBLE
        binding.title.setText(text)
    }
}
