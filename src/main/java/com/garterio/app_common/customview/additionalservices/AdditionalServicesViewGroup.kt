package com.garterio.app_common.customview.additionalservices

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.driver.PriceSource
import com.garterio.app_common.R
import com.google.android.material.textview.MaterialTextView

/**
 * An order's vehicle type and extra services: a line with the vehicle type names, then the
 * services as an [AdditionalServiceView] (icons, or rows with names when expanded). An expandable
 * group switches between the two on a tap; the vehicle line shows only when the order names a
 * vehicle type.
 */
class AdditionalServicesViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val vehicleTypeView = MaterialTextView(context).apply {
        setTextColor(ContextCompat.getColor(context, R.color.mine_shaft_700))
    }
    private val servicesView = AdditionalServiceView(context)

    var isExpanded = false
        private set

    init {
        orientation = VERTICAL
        addView(vehicleTypeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(servicesView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOrderData(orderData: PriceSource, expandable: Boolean) {
        val vehicleTypes = orderData.vehicleStdPriceItems.joinToString(", ") { it.name }
        vehicleTypeView.text = vehicleTypes
        vehicleTypeView.visibility = if (vehicleTypes.isEmpty()) View.GONE else View.VISIBLE
        servicesView.setAdditionalServiceData(orderData.specReqPriceItems)
        servicesView.visibility = if (orderData.specReqPriceItems.isEmpty()) View.GONE else View.VISIBLE
        visibility = if (vehicleTypes.isEmpty() && orderData.specReqPriceItems.isEmpty()) View.GONE else View.VISIBLE
        setOnClickListener(if (expandable) OnClickListener { isExpanded = servicesView.toggleExpanded() } else null)
        isClickable = expandable
    }

    fun setVehicleTypeVisibility(visible: Boolean) {
        vehicleTypeView.visibility = if (visible && vehicleTypeView.text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /** Shows the services expanded (rows with names) or collapsed (icons), without a tap. */
    fun setExpendedViewWithoutIcon(isExpanded: Boolean) {
        if (this.isExpanded != isExpanded) {
            this.isExpanded = servicesView.toggleExpanded()
        }
    }
}
