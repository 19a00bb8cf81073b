/*
 * Lets the user build a general dialog from values typed into on-screen fields and then shows it.
 * Tapping OK reads the title, body, button labels and two checkboxes into a GeneralDialogFragment
 * builder and shows the dialog under a fixed tag. The same tag is the request key of a fragment
 * result listener registered in onCreate, so a result posted under that key comes back here, and a
 * positive press shows a short toast. The back button finishes the activity.
 */
package com.garterio.driver.module_personal_center.mvvm.view.designsystem

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.driver.ClickTracker
import app.driver.DesignSystemDialogBinding
import app.driver.FragmentTracking
import com.garterio.driver.module_personal_center.R
import com.garterio.lib_common.base.BaseMvvmBindingActivity
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

@FragmentTracking(enabled = false)
class DesignSystemDialogActivity : BaseMvvmBindingActivity<app.driver.DesignSystemDialogBinding>(app.driver.DesignSystemDialogBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Serves both as the fragment tag of the shown dialog and as the request key the result
     * listener waits for, so the two uses must stay equal.
     */
    private val confirmationDialogTag: String = "CONFIRMATION_DIALOG_FRAGMENT_TAG"
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // The listener is bound to this activity's lifecycle, so results are delivered only while
        // the activity is at least started.
        supportFragmentManager.setFragmentResultListener(
                confirmationDialogTag,
                this
        ) { requestKey, result ->
            if(requestKey == confirmationDialogTag) {
                // Reads the pressed button from the "action" entry. A missing entry gives null,
                // which is not POSITIVE, so nothing happens.
                val buttonPressed = result.getParcelable<GeneralDialogFragment.Action>("action");
                if(buttonPressed == GeneralDialogFragment.Action.POSITIVE) {
                    Toast.makeText(GlobalUtils.getContext(), "haha", Toast.LENGTH_SHORT).show()
                }
            }
        }

        binding.okBtn.setOnClickListener {
            ClickTracker.trackClick(it)
            showGeneralDialog(it)
        }
        binding.bkBtn.setOnClickListener {
            ClickTracker.trackClick(it)
            closeActivity(it)
        }
    }
    
    private fun showGeneralDialog(view: View) {
        val dialogFragment = GeneralDialogFragment.Builder()
            .apply {
                setTitle(binding.titleText.text.toString())
                setMessage(binding.bodyText.text.toString())
                setPositiveButton(binding.primaryButtonText.text.toString())
                setNegativeButton(binding.secondaryButtonText.text.toString())
                // The image is added only when the illustration checkbox is checked; otherwise the
                // builder keeps its own default.
                if(binding.illustration.isChecked) {
                    setDialogImage(R.drawable.ic_no_results)
                }
                setIsShowCloseButton(binding.closeBtn.isChecked)
            }
            .build()

        dialogFragment.show(supportFragmentManager, confirmationDialogTag)
    }
    
    private fun closeActivity(view: View) {
        finish()
    }
}
