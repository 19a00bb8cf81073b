package com.garterio.common_android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garterio.app_common.R
import com.google.android.material.textview.MaterialTextView
import app.driver.ViewBadgeBinding
import app.driver.setImageTint

class BadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :  ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * inflate(…, this) attaches the layout to this view. The first access in init is what adds the
     * children.
     */
    private val binding: ViewBadgeBinding by lazy {
        ViewBadgeBinding.inflate(LayoutInflater.from(context), this)
    }

    private val attributeSet: AttributeSet? = attrs
    private val defStyleAttrValue: Int = defStyleAttr

    /**
     * Background resource of the badge layout.
     */
    var badgeBgColor: Int = -1
        set(value) {
            field = value
            // The value is a resource id, not a colour int, despite the name.
            binding.badgeLayout.setBackgroundResource(value)
        }

    /**
     * Sets the badge's drawable icon.
    */
    var badgeIcon: Int = -1
        set(value) {
            field = value
            binding.ivBadge.setImageResource(value)
            // The icon view becomes visible only once an icon is set. The XML path calls this only
            // for a real resource id.
            binding.ivBadge.visibility = View.VISIBLE
        }

    /**
     * Sets the tint color for the badge icon.
    */
    var badgeIconTintColor: Int = -1
        set(value) {
            field = value
            binding.ivBadge.setImageTint(value)
        }

    /**
    * Sets the badge's text content.
    */
    var badgeText: String = ""
        set(value) {
            field = value
            binding.tvBadge.text = value
        }

    init {
        // The Layout Editor inflates the layout without the binding, and every attribute below is
        // then applied through findViewById instead of the setters.
        if (isInEditMode) {
            // Minimal setup for the Layout Editor
            LayoutInflater.from(context).inflate(R.layout.app_common_view_badge, this, true)
        } else {
            // This invokes lazy-loading of viewBinding
            binding
        }

        // Get attributes from XML
        attrs?.let {
            val metricsBadgeView = context.obtainStyledAttributes(
                it, R.styleable.BadgeView, defStyleAttr, 0
            )
            // Retrieve badge text
            metricsBadgeView.getString(R.styleable.BadgeView_badge_text)?.let { value ->
                // Set badge text -> use directly in edit mode
                if (isInEditMode) {
                    findViewById<MaterialTextView>(R.id.tv_badge).text = value
                } else {
                    badgeText = value
                }
            }

            // Retrieve badge icon tint color -> with default
            val iconTintColor: Int =
                metricsBadgeView.getColor(
                    R.styleable.BadgeView_badge_icon_tint_color,
                    ContextCompat.getColor(context, R.color.nobel_700)
                )

            // Set icon tint color -> use directly in edit mode
            if (isInEditMode) {
                findViewById<ImageView>(R.id.iv_badge).setImageTint(iconTintColor)
            } else {
                badgeIconTintColor = iconTintColor
            }
            // Retrieve badge icon
            metricsBadgeView.getResourceId(R.styleable.BadgeView_badge_icon, -1).let { value ->
                if (value != -1) {
                    // Set badge icon -> use directly in edit mode
                    if (isInEditMode) {
                        findViewById<AppCompatImageView>(R.id.iv_badge).setImageResource(value)
                    } else {
                        badgeIcon = value
                    }
                }
            }
            // Retrieve layout background
            metricsBadgeView.getResourceId(
                R.styleable.BadgeView_badge_layout_background, -1
            ).let { metricsValue ->
                if (metricsValue != -1) {
                    // Set layout background -> use directly in edit mode
                    if (isInEditMode) {
                        findViewById<ConstraintLayout>(R.id.badge_layout).setBackgroundResource(
                            metricsValue
                        )
                    } else {
                        badgeBgColor = metricsValue
                    }
                }
            }
            // Recycle TypedArray to free resources
            metricsBadgeView.recycle()
        }
    }
}
