/*
 * Builds a snackbar from the text and options set on screen and shows it, as a demo of the common
 * snackbar component. The OK button runs showSnackbar. It passes the message to a
 * CommonSnackBarDialogFragment builder and adds an action only when the label field is non-empty.
 * It then picks one of four styles from the checked radio button and shows the result through the
 * support fragment manager. The back button finishes the activity.
 */
package com.garterio.driver.module_personal_center.mvvm.view.designsystem

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.driver.ClickTracker
import app.driver.FragmentTracking
import app.driver.SnackbarDemoBinding
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_personal_center.R
import com.garterio.lib_common.base.BaseMvvmBindingActivity
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

@FragmentTracking(enabled = false)
class DesignSystemSnackbarDemoActivity : BaseMvvmBindingActivity<app.driver.SnackbarDemoBinding>(app.driver.SnackbarDemoBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.okButton.setOnClickListener {
            ClickTracker.trackClick(it)
            showSnackbar()
        }
        binding.backButton.setOnClickListener {
            ClickTracker.trackClick(it)
            closeActivity()
        }
    }

    private fun showSnackbar() {
        val snackbar = CommonSnackBarDialogFragment.Builder()
            .setDescription(binding.messageInput.text.toString())
            .apply {
                // An empty label means no action at all, so neither the button text nor its
                // listener is set. A label made only of spaces still counts as non-empty and adds
                // an action.
                if(binding.actionButtonText.text.toString() != "") {
                    this.setAction(binding.actionButtonText.text.toString())
                        .setClickListener {
                            ClickTracker.trackClick(it)
                            showToast(it)
                        }
                }
            }
            .apply {
                // With no radio button checked the id is -1, which matches no branch, so the
                // builder keeps its default style.
                when(binding.typeGroup.checkedRadioButtonId) {
                    R.id.info -> {
                        this.setInform()
                    }
                    R.id.success -> {
                        this.setSuccess()
                    }
                    R.id.warning -> {
                        this.setWarning()
                    }
                    R.id.error -> {
                        this.setError()
                    }
                }
            }
            .build()

        snackbar.show(supportFragmentManager)
    }

    private fun showToast(view: View) {
        Toast.makeText(GlobalUtils.getContext(), "Is this a snackbar?", Toast.LENGTH_SHORT).show()
    }

    private fun closeActivity() {
        finish()
    }
}
