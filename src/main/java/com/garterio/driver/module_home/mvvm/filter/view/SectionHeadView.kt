/*
 * Renders the header row of one province section in the district filter. bindSection writes the
 * province name, sets the three-state checkbox from the section's header status, adds a coloured
 * suffix when some or all districts are chosen, and rotates the folder icon by fold state.
 * Checkbox changes return through ThreeStateCheckbox's listener and go to the callback stored by
 * setListen, so setListen must run before the user can touch the box.
 */
package com.garterio.driver.module_home.mvvm.filter.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.garterio.driver.module_home.R
import com.garterio.global.driver.domain.filter.DistrictData
import com.garterio.global.driver.domain.filter.HeaderStatus
import com.garterio.global.driver.domain.filter.ProvinceData
import com.garterio.global.driver.domain.filter.Section

class SectionHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var headerText: AppCompatTextView
    private var folderIcon: AppCompatImageView
    /**
     * Public, so callers can drive the checkbox directly, but every bindSection call overwrites
     * its state.
     */
    var cbHeader: ThreeStateCheckbox

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.home_section_head_view, this, true)
        headerText = view.findViewById(R.id.tvHeaderView)
        folderIcon = view.findViewById(R.id.ivHeadFolder)
        cbHeader = view.findViewById(R.id.cb_header)
        // The checkbox only reports changes made while it is pressed, so the setState and
        // setMiddleState calls in bindSection normally do not reach this callback.
        cbHeader.setOnStateChangeListener(object : ThreeStateCheckbox.OnStateChangeListener {
            override fun onStateChanged(checkBox: ThreeStateCheckbox, state: Boolean?) {
                mStateChangeListener.invoke(state)
            }
        })
    }

    /**
     * Receives true, false or null for partial. It is lateinit, so a reported change before
     * setListen throws UninitializedPropertyAccessException.
     */
    lateinit var mStateChangeListener: (state: Boolean?) -> Unit

    fun setListen(listen: (state: Boolean?) -> Unit) {
        mStateChangeListener = listen
    }

    fun bindSection(section: Section<ProvinceData, DistrictData>) {
        // Used only for the partial suffix. For example, 3 of 5 districts selected shows " (3)".
        var selectedCount = 0
        for (district in section.list) {
            if (district.isSelected) selectedCount++
        }

        // Assigning the text first drops any suffix appended by an earlier bind, so a reused view
        // does not pile up suffixes.
        headerText.text = section.header.provinceName
        when (section.header.headerStatus) {
            HeaderStatus.ALL_CHOOSE -> {
                // setState(true) also clears any partial state left from an earlier bind.
                cbHeader.setState(true)
                headerText.append(
                    SpannableString(" (" + resources.getString(R.string.home_filter_all) + ")")
                        .apply {
                            setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.app_common_color_black
                                    )
                                ),
                                0,
                                this.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        })
            }

            HeaderStatus.NO_CHOOSE -> {
                cbHeader.setState(false)
            }

            HeaderStatus.SOME_CHOOSE -> {
                // Only the partial flag is set and the checked flag keeps its old value, but the
                // partial drawable still takes priority.
                cbHeader.setMiddleState(true)
                headerText.append(
                    SpannableString(" ($selectedCount)").apply {
                        setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_main
                                )
                            ),
                            0,
                            this.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    })
            }

            else -> {}
        }
        // The icon turns 90 degrees when folded and 270 when expanded.
        folderIcon.rotation = if (section.isFold) 90f else 270f
    }
}
