/*
 * CommonButton is a MaterialButton that styles itself once, while it is being constructed, from
 * two integer XML attributes. The init block maps those attributes to the Type and Size enums, and
 * applyStyle then runs four steps in order: base style, type colors, size metrics and corner
 * radius, where later steps overwrite earlier ones. Only construction calls the styling; no shown
 * method restyles the button afterwards. Separately, onTouchEvent lets a caller react when a
 * disabled button is released.
 */
package com.components.button

import android.content.Context
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import app.driver.DensityUtils
import androidx.core.widget.TextViewCompat
import com.components.R
import com.google.android.material.button.MaterialButton

/**
 * 通用按钮组件
 * 统一的按钮样式管理，支持多种类型和尺寸
 */
class CommonButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    /**
     * Listener called from onTouchEvent only while the button is disabled; null means nothing
     * extra happens.
     */
    private var clickWhenDisabledListener: View.OnClickListener? = null

    init {
        // 解析自定义属性，未设置时使用默认值
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CommonButton,
            defStyleAttr,
            0
        )

        // A missing attribute yields 0, which parseType maps to PRIMARY_SOLID.
        val typeValue = typedArray.getInt(
            R.styleable.CommonButton_commonButtonType,
            0  // 默认 primary_solid (0)
        )
        // A missing attribute yields 0 and so LARGE, but a stored value outside 0..2 falls to
        // MEDIUM in parseSize.
        val sizeValue = typedArray.getInt(
            R.styleable.CommonButton_commonButtonSize,
            0  // 默认 large (0)
        )

        // 转换为枚举类型
        val type = parseType(typeValue)
        val size = parseSize(sizeValue)

        // Must come after the last getInt, because a recycled TypedArray must not be read again.
        typedArray.recycle()

        // 应用样式
        applyStyle(type, size)
    }

    /**
     * 应用按钮样式
     */
    private fun applyStyle(type: Type, size: Size) {
        // 先应用通用基础样式
        applyBaseStyle()
        
        // 再应用具体类型样式（会覆盖基础样式）
        when (type) {
            Type.PRIMARY_SOLID -> applyPrimarySolidStyle()
            Type.PRIMARY_OUTLINE -> applyPrimaryOutlineStyle()
            Type.PRIMARY_TEXT -> applyPrimaryTextStyle()
            // The pill reuses the primary solid colors; only applyCornerRadius tells it apart.
            Type.PRIMARY_SOLID_PILL -> applyPrimarySolidStyle()
            Type.DESTRUCTIVE_SOLID -> applyDestructiveSolidStyle()
            Type.DESTRUCTIVE_OUTLINE -> applyDestructiveOutlineStyle()
            Type.BASIC_OUTLINE -> applyBasicOutlineStyle()
        }

        // Runs after the type step, so size only changes padding, text appearance, icon metrics
        // and minWidth.
        when (size) {
            Size.LARGE -> applyLargeSize()
            Size.MEDIUM -> applyMediumSize()
            Size.SMALL -> applySmallSize()
        }

        // Runs last, so its radius replaces the one each size function has just set.
        applyCornerRadius(type, size)
    }

    /**
     * 通用基础样式 - 所有按钮类型共享的基础样式
     */
    private fun applyBaseStyle() {
        // 文本居中
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        // 文本大小写
        isAllCaps = false
        // 单行显示
        isSingleLine = true
        // 禁用默认阴影
        elevation = 0f
        // 禁用按钮按压动画
        stateListAnimator = null
        // 关闭Material默认水波纹（按下变暗效果）
        rippleColor = null

        // 去除 Material 默认的内边距限制（关键！）
        insetTop = 0
        // Zero insets let the background fill the full view height, so the size padding alone sets
        // the vertical spacing.
        insetBottom = 0
        // 文本超出时显示省略号
        ellipsize = TextUtils.TruncateAt.END
        // 最小高度
        minHeight = 0

        // SRC_ATOP keeps the icon's alpha shape and fills it with the tint color from each type's
        // icon color list.
        setIconTintMode(PorterDuff.Mode.SRC_ATOP)
        iconGravity = ICON_GRAVITY_TEXT_START
    }

    /**
     * 主要样式（实心）
     */
    private fun applyPrimarySolidStyle() {
        // 清除边框样式
        strokeColor = null
        // The solid types clear the stroke explicitly, so a stroke from XML or theme attributes
        // does not remain.
        strokeWidth = 0
        backgroundTintList =
            ContextCompat.getColorStateList(context, R.color.bg_color_primary_solid_btn)
        setTextColor(
            ContextCompat.getColorStateList(context, R.color.text_color_primary_solid_btn)
        )
        setIconTintResource(R.color.icon_color_primary_solid_btn)
    }

    /**
     * 主要样式（描边）
     */
    private fun applyPrimaryOutlineStyle() {
        strokeColor =
            ContextCompat.getColorStateList(context, R.color.stroke_color_primary_btn)
        // One dp of stroke is converted to pixels for the current screen density.
        strokeWidth = DensityUtils.dpToPx(1, context)
        backgroundTintList =
            ContextCompat.getColorStateList(context, R.color.bg_color_primary_outline_btn)
        setTextColor(
            ContextCompat.getColorStateList(
                context,
                R.color.text_color_primary_outline_btn
            )
        )
        setIconTintResource(R.color.icon_color_primary_outline_btn)
    }

    /**
     * 主要样式（文本）
     */
    private fun applyPrimaryTextStyle() {
        // 清除边框样式
        strokeColor = null
        strokeWidth = 0
        // 设置透明背景
        backgroundTintList =
            ContextCompat.getColorStateList(context, android.R.color.transparent)
        setTextColor(
            ContextCompat.getColorStateList(context, R.color.text_color_primary_outline_btn)
        )
        setIconTintResource(R.color.icon_color_primary_outline_btn)
    }

    /**
     * 危险样式（实心）
     */
    private fun applyDestructiveSolidStyle() {
        // 清除边框样式
        strokeColor = null
        strokeWidth = 0
        backgroundTintList =
            ContextCompat.getColorStateList(context, R.color.bg_color_destructive_solid_btn)
        setTextColor(
            ContextCompat.getColorStateList(
                context,
                R.color.text_color_destructive_solid_btn
            )
        )
        setIconTintResource(R.color.icon_color_destructive_solid_btn)
    }

    /**
     * 危险样式（描边）
     */
    private fun applyDestructiveOutlineStyle() {
        strokeColor =
            ContextCompat.getColorStateList(context, R.color.stroke_color_destructive_btn)
        strokeWidth = DensityUtils.dpToPx(1, context)
        backgroundTintList =
            ContextCompat.getColorStateList(context, R.color.bg_color_destructive_outline_btn)
        setTextColor(
            ContextCompat.getColorStateList(
                context,
                R.color.text_color_destructive_outline_btn
            )
        )
        setIconTintResource(R.color.icon_color_destructive_outline_btn)
    }


    /**
     * 基础样式（描边）
     */
    private fun applyBasicOutlineStyle() {
        strokeColor =
            ContextCompat.getColorStateList(context, R.color.stroke_color_basic_btn)
        strokeWidth = DensityUtils.dpToPx(1, context)
        backgroundTintList =
            ContextCompat.getColorStateList(context, R.color.bg_color_basic_btn)
        setTextColor(
            ContextCompat.getColorStateList(context, R.color.text_color_basic_btn)
        )
        setIconTintResource(R.color.icon_color_basic_btn)
    }

    /**
     * 大尺寸
     */
    private fun applyLargeSize() {
        // With minHeight 0 and zero insets, a large button is its text line height plus 32dp tall.
        setPadding(
            DensityUtils.dpToPx(16, context),
            DensityUtils.dpToPx(16, context),
            DensityUtils.dpToPx(16, context),
            DensityUtils.dpToPx(16, context)
        )
        TextViewCompat.setTextAppearance(this, R.style.Common_UI_Text_Body1_bold)
        iconSize = DensityUtils.dpToPx(20, context)
        iconPadding = DensityUtils.dpToPx(8, context)
        // Overwritten by applyCornerRadius, which sets the same 8dp for non-pill types.
        cornerRadius = DensityUtils.dpToPx(8, context)
    }

    /**
     * 中等尺寸
     */
    private fun applyMediumSize() {
        // LARGE sets no minWidth, so it keeps whatever minimum the inherited style gives; MEDIUM
        // forces 72dp.
        minWidth = DensityUtils.dpToPx(72, context)
        setPadding(
            DensityUtils.dpToPx(12, context),
            DensityUtils.dpToPx(12, context),
            DensityUtils.dpToPx(12, context),
            DensityUtils.dpToPx(12, context)
        )
        TextViewCompat.setTextAppearance(this, R.style.Common_UI_Text_Body1_bold)
        iconSize = DensityUtils.dpToPx(20, context)
        iconPadding = DensityUtils.dpToPx(8, context)
        cornerRadius = DensityUtils.dpToPx(8, context)
    }

    /**
     * 小尺寸
     */
    private fun applySmallSize() {
        minWidth = DensityUtils.dpToPx(60, context)
        // Small uses 12dp horizontal and 8dp vertical padding, so a small button is its text line
        // height plus 16dp tall.
        setPadding(
            DensityUtils.dpToPx(12, context),
            DensityUtils.dpToPx(8, context),
            DensityUtils.dpToPx(12, context),
            DensityUtils.dpToPx(8, context)
        )
        TextViewCompat.setTextAppearance(this, R.style.Common_UI_Text_Body2_medium)
        iconSize = DensityUtils.dpToPx(16, context)
        iconPadding = DensityUtils.dpToPx(4, context)
        // Also overwritten by applyCornerRadius, which sets the same 4dp for non-pill types.
        cornerRadius = DensityUtils.dpToPx(4, context)
    }

    /**
     * 应用圆角
     */
    private fun applyCornerRadius(type: Type, size: Size) {
        when (type) {
            // A pill gets 24dp at every size; other types repeat the per-size radius, for example
            // SMALL gives 4dp.
            Type.PRIMARY_SOLID_PILL -> setCornerRadius(DensityUtils.dpToPx(24, context))
            else -> {
                cornerRadius = when (size) {
                    Size.LARGE -> DensityUtils.dpToPx(8, context)
                    Size.MEDIUM -> DensityUtils.dpToPx(8, context)
                    Size.SMALL -> DensityUtils.dpToPx(4, context)
                }
            }
        }
    }

    /**
     * 设置禁用状态下的点击监听器
     * 即使按钮处于disabled状态，点击时也会触发此监听器
     * 
     * @param listener 禁用状态下的点击监听器
     */
    fun setOnClickWhenDisabledListener(listener: View.OnClickListener?) {
        // Passing null clears the listener.
        this.clickWhenDisabledListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 当按钮被禁用且发生触摸事件（松开手指）时，触发禁用状态的点击监听器
        if (event.action == MotionEvent.ACTION_UP && !isEnabled) {
            clickWhenDisabledListener?.onClick(this)
        }
        // super handles enabled clicks as usual; for a disabled button, performClick is not
        // reached, so the regular click listener stays silent.
        return super.onTouchEvent(event)
    }

    /**
     * 解析按钮类型
     */
    private fun parseType(value: Int): Type {
        // Integers must match the values declared for the XML attribute; the enum order itself
        // plays no part because each case is mapped explicitly.
        return when (value) {
            0 -> Type.PRIMARY_SOLID  // 默认
            1 -> Type.PRIMARY_OUTLINE
            2 -> Type.PRIMARY_TEXT
            3 -> Type.PRIMARY_SOLID_PILL
            4 -> Type.DESTRUCTIVE_SOLID
            5 -> Type.DESTRUCTIVE_OUTLINE
            6 -> Type.BASIC_OUTLINE
            else -> Type.PRIMARY_SOLID  // 未知值使用默认值
        }
    }

    /**
     * 解析按钮大小
     */
    private fun parseSize(value: Int): Size {
        // For example, a stored 7 gives MEDIUM here, while an unset attribute gives LARGE through
        // the default of 0.
        return when (value) {
            0 -> Size.LARGE  // 默认
            1 -> Size.MEDIUM
            2 -> Size.SMALL
            else -> Size.MEDIUM  // 未知值使用中等尺寸

        }
    }

    companion object {}

    /**
     * 按钮类型枚举
     */
    enum class Type {
        /**
         * Each constant is reached only through parseType, so adding one needs a new integer there
         * and a branch in applyStyle.
         */
        PRIMARY_SOLID,              // 常规主要按钮
        PRIMARY_OUTLINE,            // 常规次要按钮
        PRIMARY_TEXT,               // 轻量部件按钮
        PRIMARY_SOLID_PILL,         // 全圆按钮
        DESTRUCTIVE_SOLID,          // 危险按钮
        DESTRUCTIVE_OUTLINE,        // 次要危险按钮
        BASIC_OUTLINE,             // 基础描边按钮
    }

    /**
     * 按钮尺寸枚举
     * 文本超出时显示省略号
     */
    enum class Size {
        /**
         * LARGE is the only size without a minWidth and with 16dp padding on all sides.
         */
        LARGE,
        MEDIUM,
        SMALL
    }
}
