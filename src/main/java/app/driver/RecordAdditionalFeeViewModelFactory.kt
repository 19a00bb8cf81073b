/*
 * Builds a RecordAdditionalFeeViewModel from dependencies injected once into the factory plus the
 * SavedStateHandle passed to each create call. The factory keeps only these references, so every
 * call returns a new view model that shares the same injected collaborators.
 */
package app.driver

import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle

import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import com.garterio.driver.module_record.mvvm.sendbill.RecordAdditionalFeeViewModel

class RecordAdditionalFeeViewModelFactory @Inject constructor(private val logger: DriverLogger, private val inboxDataSource: InboxDataSource, private val eventSink: EventSink, private val errorResolver: ErrorResolver, private val triple3Holder: Triple3Holder, private val timeProvider: TimeProvider, private val imageUploadMonitor: ImageUploadMonitor, private val imageCompressHelper: ImageCompressHelper, private val priceFormatter2: PriceTransformer, private val priceFormatter: PriceFormatter) : ViewModelFactory<RecordAdditionalFeeViewModel> {
  override fun create(savedStateHandle: SavedStateHandle): RecordAdditionalFeeViewModel = buildViewModel(savedStateHandle)

  /**
   * Arguments are positional and follow the view model's constructor order rather than this
   * class's order, so the handle goes second and triple3Holder ninth.
   */
  fun buildViewModel(savedStateHandle: SavedStateHandle): RecordAdditionalFeeViewModel =
      RecordAdditionalFeeViewModel(logger, savedStateHandle, inboxDataSource, eventSink, timeProvider,
      imageUploadMonitor, errorResolver, imageCompressHelper, triple3Holder, priceFormatter2, priceFormatter)
}
