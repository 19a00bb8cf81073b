/*
 * Renders one district row with a checkbox, a name and an optional bottom divider. A tap anywhere
 * on the row is routed to the checkbox. Only changes made while the box or the row is pressed
 * reach the callback set by setItemListen, so bindDistrict's programmatic updates stay silent.
 */
package com.garterio.driver.module_home.mvvm.filter.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garterio.driver.module_home.R
import com.garterio.global.driver.domain.filter.DistrictData
import com.google.android.material.internal.BaselineLayout

class SectionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var itemText: AppCompatTextView
    private var itemCheckBox: CheckBox
    private var bottomLine: BaselineLayout
    private var rootLayout: ConstraintLayout

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.home_section_item_view, this, true)
        itemText = view.findViewById(R.id.tvItemView)
        itemCheckBox = view.findViewById(R.id.cb_item)
        bottomLine = view.findViewById(R.id.bl_bottom_line)
        rootLayout = view.findViewById(R.id.cl_root)

        rootLayout.setOnClickListener {
            // performClick toggles the box, which fires the checked-change listener below while
            // the row still counts as pressed.
            itemCheckBox.performClick()
        }

        // The pressed check filters out changes made by bindDistrict. The callback is lateinit, so
        // setItemListen must be called before the user taps.
        itemCheckBox.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed or rootLayout.isPressed) {
                mItemChangeListener.invoke(isChecked)
            }
        }
    }

    lateinit var mItemChangeListener: (isChecked: Boolean) -> Unit

    fun setItemListen(listen: (isChecked: Boolean) -> Unit) {
        mItemChangeListener = listen
    }

    fun bindDistrict(districtData: DistrictData, isShowBottomLine: Boolean) {
        itemCheckBox.isChecked = districtData.isSelected
        itemText.text = districtData.districtName
        // GONE also removes the divider's space, for example on the last row.
        bottomLine.visibility = if (isShowBottomLine) View.VISIBLE else View.GONE
    }
}
