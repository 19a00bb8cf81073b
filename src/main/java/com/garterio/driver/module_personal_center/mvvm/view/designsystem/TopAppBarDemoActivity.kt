/*
 * Demo screen that builds a TopAppBar from the options entered in its form and places it at the
 * top of a ConstraintLayout. The back button finishes the activity, and the OK button runs
 * buildTopAppBar. That method removes any earlier bar and rejects conflicting options with a
 * toast. It then creates a bar from the title, side texts and checkboxes. The bar's generated id
 * is kept in topAppBarId so the next build can find and replace it. Constraints pin the bar to the
 * top and push the title view below it.
 */
package com.garterio.driver.module_personal_center.mvvm.view.designsystem

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.lifecycle.ViewModelProvider
import app.driver.ScreenTracking
import app.driver.TopAppBarDemoBinding
import app.driver.dpToPx
import com.garterio.common_android.view.TopAppBar
import com.garterio.driver.module_personal_center.R
import com.garterio.lib_common.base.BaseMvvmBindingActivity
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

@ScreenTracking(enabled = false)
class TopAppBarDemoActivity : BaseMvvmBindingActivity<TopAppBarDemoBinding>(TopAppBarDemoBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.cvBkBtn.setOnClickListener {
            closeActivity()
        }

        binding.cvOkBtn.setOnClickListener {
            buildTopAppBar()
        }


    }

    private fun buildTopAppBar() {
        val rootLayout = binding.rootLayout
        val set = ConstraintSet()
        // The earlier bar is removed before the checks run, so a rejected build leaves no bar on
        // screen.
        rootLayout.removeView(findViewById(topAppBarId))
        // An icon and a non-blank text on the same side are not allowed together
        if (binding.cbLeftIcon.isChecked && !Regex("").matches(binding.etLeftText.text.toString().trim())) {
            Toast.makeText(GlobalUtils.getContext(), "You have enabled both left buttons!", Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.cbRightIcon.isChecked && !Regex("").matches(binding.etRightText.text.toString().trim())) {
            Toast.makeText(GlobalUtils.getContext(), "You have enabled both right buttons!", Toast.LENGTH_SHORT).show()
            return
        }
        // The page bar and the page counter are mutually exclusive, just like an icon and text on
        // one side.
        if (binding.cbPageBar.isChecked && binding.cbPageCounter.isChecked) {
            Toast.makeText(GlobalUtils.getContext(), "You have enabled both page counter & bar!", Toast.LENGTH_SHORT).show()
            return
        }

        // When an icon checkbox is unchecked, 0 is passed for that icon instead of a drawable.
        val topAppBar = TopAppBar(
            context = this,
            title = binding.etTitleText.text.toString(),
            leftText = binding.etLeftText.text.toString(),
            rightText = binding.etRightText.text.toString(),
            leftIcon = if (binding.cbLeftIcon.isChecked) R.drawable.arrows_directionleft_outline_thick else 0,
            rightIcon = if (binding.cbRightIcon.isChecked) R.drawable.content_info_outline_thick else 0,
            pageBar = binding.cbPageBar.isChecked,
            pageCounter = binding.cbPageCounter.isChecked,
            1,
            3
        ).apply {

            // An id is required before the bar is added, because ConstraintSet.clone throws for
            // children without ids. The id is stored so the next buildTopAppBar call can find this
            // bar and remove it.
            id = View.generateViewId()
            topAppBarId = this.id
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            leftTextButton.setOnClickListener {
                onLeftTextClicked(it)
            }
            rightTextButton.setOnClickListener {
                onRightTextClicked(it)
            }
            leftIconButton.setOnClickListener {
                onLeftIconClicked(it)
            }
            rightIconButton.setOnClickListener {
                onRightIconClicked(it)
            }
        }
        rootLayout.addView(topAppBar)

        // The set is cloned after addView so that it already contains the new bar. The three
        // connections stretch the bar across the top of the parent.
        set.clone(rootLayout)
        set.connect(topAppBar.id, TOP, rootLayout.id, TOP)
        set.connect(topAppBar.id, START, rootLayout.id, START)
        set.connect(topAppBar.id, END, rootLayout.id, END)

        // The title view is re-anchored 16dp below the bar, so it moves down by the bar's height.
        set.connect(binding.tvTitleTitle.id, TOP, topAppBar.id, BOTTOM, 16.dpToPx(this))
        set.applyTo(rootLayout)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * This stays at -1 until the first successful build.
     */
    private var topAppBarId = -1

    private fun closeActivity() {
        finish()
    }

    /**
     * Each of the four click handlers only shows a short toast saying whether a text or an icon
     * button was tapped.
     */
    private fun onLeftTextClicked(view: View) {
        Toast.makeText(GlobalUtils.getContext(), "Text", Toast.LENGTH_SHORT).show()
    }

    private fun onRightTextClicked(view: View) {
        Toast.makeText(GlobalUtils.getContext(), "Text", Toast.LENGTH_SHORT).show()
    }

    private fun onLeftIconClicked(view: View) {
        Toast.makeText(GlobalUtils.getContext(), "Icon", Toast.LENGTH_SHORT).show()
    }

    private fun onRightIconClicked(view: View) {
        Toast.makeText(GlobalUtils.getContext(), "Icon", Toast.LENGTH_SHORT).show()
    }
}
