package app.driver

import com.garterio.common_android.view.SlideButton
import com.garterio.driver.module_record.mvvm.ridehailingemergency.SosFragmentViewModel

/**
 * Call forms of the SOS screen: the names SosFragment reads where its page binding, view model and
 * slide button declare another. Each hands on to the declared member.
 */

val EmergencyPageBinding.rootLayout get() = root

val EmergencyPageBinding.locationGroup get() = locationUiGrp

val EmergencyPageBinding.slideButton get() = slideBtn

val SosFragmentViewModel.viewState get() = viewStateFlow

val SosFragmentViewModel.ViewState.Show.text get() = content

/** The slide button's background layer, declared as background_2. */
val SlideButton.backgroundView get() = background_2
