/*
 * Displays a catalogue of design-system buttons and sliding buttons, where each one shows a short
 * toast naming its variant when it is used. onCreate inflates the binding and registers every
 * listener. After that, three controls change the buttons as a group. The top bar's right button
 * toggles availability on all buttons, the checkbox shows or hides icons, and the radio group
 * switches the primary buttons between types. The `available` flag is shared state:
 * toggleAvailability changes it, and updateButtonType reads it, so a type change keeps the current
 * availability.
 */
package com.garterio.driver.module_personal_center.mvvm.view.designsystem

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.driver.ButtonDemoBinding
import app.driver.ClickTracker
import app.driver.OnActiveListener
import app.driver.ScreenConfig
import com.garterio.common_android.activity.AppCompatNotificationActivity
import com.garterio.driver.module_personal_center.R

@ScreenConfig(enabled = false)
class DesignSystemButtonDemoActivity : AppCompatNotificationActivity() {

    /**
     * Assigned in onCreate before any listener is registered, so every handler below can rely on
     * it. Reading it before onCreate would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: ButtonDemoBinding
    /**
     * Starts true and is changed only by toggleAvailability. Example: after one tap on the right
     * app-bar button it is false, so picking the secondary option calls setType(1, false).
     */
    private var available = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ButtonDemoBinding.inflate(layoutInflater)
        // The views must exist and be attached before the listeners below are set on them, so this
        // stays ahead of all registration.
        setContentView(binding.root)

        // Each click is reported to the tracker before the demo action runs
        binding.topAppBar.setLeftButtonOnClickListener { v -> ClickTracker.trackClick(v); closeScreen(v) }
        binding.topAppBar.setRightButtonOnClickListener { v -> ClickTracker.trackClick(v); toggleAvailability(v) }
        // Sliding buttons fire through OnActiveListener.onActive rather than a click listener.
        // They receive no view, so no ClickTracker.trackClick call is made for them.
        binding.slideButton.setOnActiveListener(object : OnActiveListener {
            override fun onActive() {
                Toast.makeText(this@DesignSystemButtonDemoActivity, "Sliding Button", Toast.LENGTH_SHORT).show()
            }
        })
        // The clicked view is passed both to the tracker and to the toast method. The toast method
        // ignores it and shows a fixed message.
        binding.primaryLargeButton.setButtonOnClickListener { ClickTracker.trackClick(it); showIntrinsicLargeToast(it) }
        binding.primarySmallButton.setButtonOnClickListener { ClickTracker.trackClick(it); showIntrinsicSmallToast(it) }
        binding.primaryFixedLargeButton.setButtonOnClickListener { ClickTracker.trackClick(it); showFixedLargeToast(it) }
        binding.primaryFixedSmallButton.setButtonOnClickListener { ClickTracker.trackClick(it); showFixedSmallToast(it) }
        binding.pillIntrinsicButton.setButtonOnClickListener { ClickTracker.trackClick(it); showIntrinsicPillToast(it) }
        binding.pillFixedButton.setButtonOnClickListener { ClickTracker.trackClick(it); showFixedPillToast(it) }
        binding.iconSquareButton.setButtonOnClickListener { ClickTracker.trackClick(it); showSquareIconToast(it) }
        binding.longTextPillIntrinsicButton.setButtonOnClickListener { ClickTracker.trackClick(it); showLongTextIntrinsicPillToast(it)  }
        binding.longTextPillFixedButton.setButtonOnClickListener { ClickTracker.trackClick(it); showLongTextFixedPillToast(it) }
        binding.longTextPrimaryFixedSmallButton.setButtonOnClickListener { ClickTracker.trackClick(it); showLongTextFixedToast(it) }
        binding.longTextPrimarySmallButton.setButtonOnClickListener { ClickTracker.trackClick(it); showLongTextIntrinsicToast(it) }
        binding.longSlideButton.setOnActiveListener(object : OnActiveListener {
            override fun onActive() {
                Toast.makeText(this@DesignSystemButtonDemoActivity, "Long Text Sliding Button", Toast.LENGTH_SHORT).show()
            }
        })
        binding.mediumSlideButton.setOnActiveListener(object : OnActiveListener {
            override fun onActive() {
                Toast.makeText(this@DesignSystemButtonDemoActivity, "Medium Text Sliding Button", Toast.LENGTH_SHORT).show()
            }
        })
        // Checked means icons are shown (VISIBLE), and unchecked means they are removed (GONE).
        // The same ten buttons are affected either way.
        binding.showIconCheckBox.setOnCheckedChangeListener { _, isChecked -> updateIconVisibility(isChecked) }
        // Only the three option ids handled in updateButtonType have an effect. Any other
        // checkedId leaves the buttons unchanged.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId -> updateButtonType(checkedId) }
    }

    /**
     * The view argument is unused; finish() ends this activity and returns to whatever launched
     * it.
     */
    private fun closeScreen(view: View) {
        finish()
    }

    /**
     * Flips the flag first, then pushes the new value to all fourteen buttons, including the three
     * sliding buttons and the square icon button. Example: the first tap sets false everywhere,
     * and the second tap restores true.
     */
    private fun toggleAvailability(view: View) {
        available = !available
        binding.slideButton.setAvailability(available)
        binding.primaryLargeButton.setAvailability(available)
        binding.primarySmallButton.setAvailability(available)
        binding.primaryFixedLargeButton.setAvailability(available)
        binding.primaryFixedSmallButton.setAvailability(available)
        binding.pillFixedButton.setAvailability(available)
        binding.pillIntrinsicButton.setAvailability(available)
        binding.iconSquareButton.setAvailability(available)
        binding.longTextPillIntrinsicButton.setAvailability(available)
        binding.longTextPillFixedButton.setAvailability(available)
        binding.longTextPrimaryFixedSmallButton.setAvailability(available)
        binding.longTextPrimarySmallButton.setAvailability(available)
        binding.longSlideButton.setAvailability(available)
        binding.mediumSlideButton.setAvailability(available)
    }

    /**
     * This and the following show*Toast methods share one shape. Each ignores its view parameter
     * and shows a LENGTH_SHORT toast naming the button variant.
     */
    private fun showIntrinsicLargeToast(view: View) {
        Toast.makeText(this, "Intrinsic Large Button", Toast.LENGTH_SHORT).show()
    }

    private fun showIntrinsicSmallToast(view: View) {
        Toast.makeText(this, "Intrinsic Small Button", Toast.LENGTH_SHORT).show()
    }

    private fun showFixedLargeToast(view: View) {
        Toast.makeText(this, "Fixed Large Button", Toast.LENGTH_SHORT).show()
    }

    private fun showFixedSmallToast(view: View) {
        Toast.makeText(this, "Fixed Small Button", Toast.LENGTH_SHORT).show()
    }

    private fun showIntrinsicPillToast(view: View) {
        Toast.makeText(this, "Intrinsic Pill Button", Toast.LENGTH_SHORT).show()
    }

    private fun showFixedPillToast(view: View) {
        Toast.makeText(this, "Fixed Pill Button", Toast.LENGTH_SHORT).show()
    }

    private fun showSquareIconToast(view: View) {
        Toast.makeText(this, "Square Icon Button", Toast.LENGTH_SHORT).show()
    }

    private fun showLongTextIntrinsicPillToast(view: View) {
        Toast.makeText(this, "Long Text Intrinsic Pill Button", Toast.LENGTH_SHORT).show()
    }
    private fun showLongTextFixedPillToast(view: View) {
        Toast.makeText(this, "Long Text Fixed Pill Button", Toast.LENGTH_SHORT).show()
    }
    private fun showLongTextFixedToast(view: View) {
        Toast.makeText(this, "Long Text Fixed Button", Toast.LENGTH_SHORT).show()
    }
    private fun showLongTextIntrinsicToast(view: View) {
        Toast.makeText(this, "Long Text Intrinsic Button", Toast.LENGTH_SHORT).show()
    }

    /**
     * Covers ten buttons and leaves out iconSquareButton and the sliding buttons. GONE removes the
     * icon from layout entirely, unlike INVISIBLE, which would keep its space.
     */
    private fun updateIconVisibility(isVisible: Boolean) {
        if (!isVisible) {
            binding.primaryLargeButton.btnIcon.visibility = View.GONE
            binding.primarySmallButton.btnIcon.visibility = View.GONE
            binding.primaryFixedLargeButton.btnIcon.visibility = View.GONE
            binding.primaryFixedSmallButton.btnIcon.visibility = View.GONE
            binding.pillIntrinsicButton.btnIcon.visibility = View.GONE
            binding.pillFixedButton.btnIcon.visibility = View.GONE
            binding.longTextPillIntrinsicButton.btnIcon.visibility = View.GONE
            binding.longTextPillFixedButton.btnIcon.visibility = View.GONE
            binding.longTextPrimaryFixedSmallButton.btnIcon.visibility = View.GONE
            binding.longTextPrimarySmallButton.btnIcon.visibility = View.GONE

        } else {
            binding.primaryLargeButton.btnIcon.visibility = View.VISIBLE
            binding.primarySmallButton.btnIcon.visibility = View.VISIBLE
            binding.primaryFixedLargeButton.btnIcon.visibility = View.VISIBLE
            binding.primaryFixedSmallButton.btnIcon.visibility = View.VISIBLE
            binding.pillIntrinsicButton.btnIcon.visibility = View.VISIBLE
            binding.pillFixedButton.btnIcon.visibility = View.VISIBLE
            binding.longTextPillIntrinsicButton.btnIcon.visibility = View.VISIBLE
            binding.longTextPillFixedButton.btnIcon.visibility = View.VISIBLE
            binding.longTextPrimaryFixedSmallButton.btnIcon.visibility = View.VISIBLE
            binding.longTextPrimarySmallButton.btnIcon.visibility = View.VISIBLE
        }
    }

    // Button type: 0 = primary, 1 = secondary, 2 = tertiary
    private fun updateButtonType(checkedId: Int) {
        // Only the six primary-style buttons change type; the pill, square-icon and sliding
        // buttons keep theirs. The current `available` value is passed with each type so the
        // change does not rely on a separate availability call.
        if (checkedId == R.id.primaryOption) {
            binding.primaryLargeButton.setType(0, available)
            binding.primarySmallButton.setType(0, available)
            binding.primaryFixedLargeButton.setType(0, available)
            binding.primaryFixedSmallButton.setType(0, available)
            binding.longTextPrimaryFixedSmallButton.setType(0, available)
            binding.longTextPrimarySmallButton.setType(0, available)
        } else if (checkedId == R.id.secondaryOption) {
            binding.primaryLargeButton.setType(1, available)
            binding.primarySmallButton.setType(1, available)
            binding.primaryFixedLargeButton.setType(1, available)
            binding.primaryFixedSmallButton.setType(1, available)
            binding.longTextPrimaryFixedSmallButton.setType(1, available)
            binding.longTextPrimarySmallButton.setType(1, available)
        } else if (checkedId == R.id.tertiaryOption) {
            binding.primaryLargeButton.setType(2, available)
            binding.primarySmallButton.setType(2, available)
            binding.primaryFixedLargeButton.setType(2, available)
            binding.primaryFixedSmallButton.setType(2, available)
            binding.longTextPrimaryFixedSmallButton.setType(2, available)
            binding.longTextPrimarySmallButton.setType(2, available)
        }
    }

    /**
     * This and the lifecycle overrides below only delegate to super. Declaring them public widens
     * the protected visibility they have in the Activity base classes.
     */
    public override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onStart() {
        super.onStart()
    }
}
