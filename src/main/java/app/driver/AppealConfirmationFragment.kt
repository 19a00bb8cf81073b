/*
 * Shows the screen that confirms an appeal was sent, with an optional line saying how many days
 * the review takes. newInstance stores the day count in the arguments. onViewCreated reads it
 * back, shows or hides the message, then wires the app bar and OK buttons. Both buttons set
 * RESULT_OK on the host activity and then go back.
 */
package app.driver

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.garterio.driver.module_record.R
import com.garterio.lib_common.base.BaseBindingFragment

class AppealConfirmationFragment : BaseBindingFragment<InfractionAppealSuccessBinding>(InfractionAppealSuccessBinding::inflate) {

    companion object {
        private const val ARGS_REVIEW_DAY = "ARGS_REVIEW_DAY"

        fun newInstance(reviewDay: Int): AppealConfirmationFragment {
            return AppealConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGS_REVIEW_DAY, reviewDay)
                }
            }
        }

        private fun onLeftButtonClick(fragment: AppealConfirmationFragment, view: View) {
            fragment.dismissResult(view)
        }

        private fun onRightButtonClick(fragment: AppealConfirmationFragment, view: View) {
            fragment.confirmAndClose(view)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val description = binding.appealSuccessMsg
        // A missing key reads as 0, and null arguments fall through to the run branch, so both
        // hide the message just as a zero or negative count does.
        arguments?.getInt(ARGS_REVIEW_DAY, 0)?.let { days ->
            if (days > 0) {
                description.visibility = View.VISIBLE
                // The resource text is the format pattern and the count is passed in as a string,
                // so a count of 3 is filled in as "3".
                description.text = getString(R.string.appeal_form_confirmation_desc).format(days.toString())
            } else {
                description.visibility = View.GONE
            }
        } ?: kotlin.run { description.visibility = View.GONE }
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.appBar.setLeftButtonOnClickListener { onLeftButtonClick(this, it) }
        binding.btnOk.setButtonOnClickListener { onRightButtonClick(this, it) }
    }

    private fun confirmAndClose(view: View) {
        requireActivity().apply {
            setResult(Activity.RESULT_OK)
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun dismissResult(view: View) {
        requireActivity().apply {
            setResult(Activity.RESULT_OK)
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
