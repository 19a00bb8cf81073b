/*
 * Wraps an inflated wallet-balance layout in a ConstraintLayout so a title, a balance, an optional
 * arrow, an optional icon and a background color can be set from XML attributes or later in code.
 * The constructor reads each attribute once and routes it through the same public setter used at
 * runtime.
 */
package com.garterio.driver.module_personal_center.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.garterio.driver.module_personal_center.R

import app.driver.WalletGlobalBalanceBinding
import app.driver.dpToPx
import app.driver.setVisible

class MyWalletGlobalBalanceContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: WalletGlobalBalanceBinding

    init {
        // attachToParent is true, so the inflated layout becomes a child of this container.
        binding = WalletGlobalBalanceBinding.inflate(LayoutInflater.from(context), this, true)

        // Unset attributes give null text, false flags and color 0, which is transparent.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.personal_MyWalletGlobalBalanceContainer
        ).apply {
            setTitle(getString(R.styleable.personal_MyWalletGlobalBalanceContainer_android_title))
            setShowArrow(getBoolean(R.styleable.personal_MyWalletGlobalBalanceContainer_personal_isShowArrow, false))
            setShowIcon(getBoolean(R.styleable.personal_MyWalletGlobalBalanceContainer_personal_isShowIcon, false))
            setBalance(getString(R.styleable.personal_MyWalletGlobalBalanceContainer_personal_balance))
            setBackGroundColor(getColor(R.styleable.personal_MyWalletGlobalBalanceContainer_personal_wallet_background,0))

            // Runs after every read, since the TypedArray can't be used once recycled.
            recycle()
        }
    }

    fun setTitle(title: CharSequence?) {
        binding.titleText.text = title
    }

    fun setBalance(balance: String?) {
        binding.balanceText.text = balance
    }

    fun setShowArrow(show: Boolean) {
        binding.arrowIcon.setVisible(show)
    }

    /**
     * The balance text gets a 4 dp start margin with the icon shown and 16 dp without it; the cast
     * assumes its parent uses margin params, and reassigning layoutParams requests a new layout.
     */
    fun setShowIcon(show: Boolean) {
        binding.icon.setVisible(show)
        binding.balanceText.apply {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = (if(show) 4 else 16).dpToPx(this@MyWalletGlobalBalanceContainer.context)
            }
        }
    }

    /**
     * Colors the inner rootLayout, not this container; a 0 from XML replaces its background with a
     * transparent one.
     */
    fun setBackGroundColor(color: Int) {
        binding.rootLayout.setBackgroundColor(color)
    }
}
