/*
 * Backs a screen for choosing an additional fee item, entering its amount and optionally attaching
 * an uploaded photo, then publishing the result over EventBus. Fee configurations, existing bill
 * items, the add-or-edit flag and order info are all read from the SavedStateHandle.
 * refreshItemList fills the selectable list first. Later selections, amount edits and photo
 * uploads each end in validateAmount. That method sets the amount-valid StateFlow and posts dialog
 * events, and saveEnable combines it with the chosen item and the photo. Analytics events are sent
 * only when order info is present.
 */
package com.garterio.driver.module_record.mvvm.sendbill

import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.AmountValidationError
import app.driver.AnalyticsEvent2.BackButtonTappedDefault
import app.driver.Triple3Holder as CoroutineDispatcherProvider
import app.driver.ErrorResolver
import app.driver.Event
import app.driver.EventSink
import app.driver.FeeEvent
import app.driver.InboxDataSource
import app.driver.Logger
import app.driver.OrderEventDataFiller
import app.driver.PriceFormatter as PriceConfigRepository
import app.driver.PriceTransformer as PriceFormatter
import app.driver.TimeProvider
import app.driver.getUptimeMillis
import app.driver.Visibility
import app.driver.isZero
import com.garterio.app_common.entity.BillPriceItem
import com.garterio.app_common.entity.LoadingState
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sendbill.model.OrderPostPaidEntity
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.domain.price.PriceType
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus

class RecordAdditionalFeeViewModel @Inject constructor(
    private val logger: Logger,
    private val savedStateHandle: SavedStateHandle,
    private val imageUploader: InboxDataSource,
    private val trackingHelper: EventSink,
    private val clock: TimeProvider,
    private val imageUploadMonitor: ImageUploadMonitor,
    private val errorParser: ErrorResolver,
    private val imageCompressHelper: ImageCompressHelper,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val priceFormatter: PriceFormatter,
    private val configRepository: PriceConfigRepository,

    ) : ViewModel() {

    /**
     * The two EVENT_ tags are the EventBus tags that subscribers must use to receive added or
     * deleted BillPriceItem posts. FEE_TYPE is the label passed to every tracking event here.
     */
    companion object {
        private const val EVENT_ADD_ON_FEE_ITEM = "event_add_on_fee_item"
        private const val EVENT_DEL_FEE_ITEM = "event_del_fee_item"
        private const val FEE_TYPE = "additional_fee"
        private const val TAG = "RecordAdditionalFeeViewModel"
    }

    /**
     * Holds the local path and uploaded URL of the attached photo; null means no photo. It is
     * exposed as imagePathFlow, which maps each value to Visible(path) or Hidden.
     */
    private val imagePathFlow1 = MutableStateFlow<ImagePathInfo?>(null)
    val imagePathFlow = imagePathFlow1.selectedImagePathFlow()
    private val isSaveEnableFlow1 =
        MutableStateFlow(false)
    private val selectedAmountItemFlow1 = MutableStateFlow<String?>(null)
    val selectedAmountItemFlow = selectedAmountItemFlow1.asStateFlow()
    /**
     * Recomputed only when one of the three flows changes; selectedFee is read at that moment and
     * is not itself observed. Example: selected item "A", fee is_required == 1, no photo, valid
     * amount gives false; attaching a photo then emits true.
     */
    val saveEnable = combine(
        imagePathFlow1,
        isSaveEnableFlow1,
        selectedAmountItemFlow1
    ) { imagePath, isAmountValid, selectedAmount ->
        if (selectedAmount.isNullOrBlank()) return@combine false

        // Copied into a local val so the mutable property can be smart-cast and read once per
        // combination.
        val selectedFee = selectedFee
        if (selectedFee?.is_required == 1) {
            val hasPhoto = imagePath != null
            hasPhoto && isAmountValid
        } else {
            isAmountValid
        }
    }
    /**
     * Set by selectFeeItem and selectFeeIndex; validateAmount, submitFee and saveEnable read it
     * for limits and photo flags.
     */
    private var selectedFee: OrderPostPaidEntity? = null
    private val itemFlow = MutableLiveData<ItemSelectionMode>()
    val itemListFlow: LiveData<ItemSelectionMode> = itemFlow
    private val loadingFlow1 = MutableLiveData(LoadingState.IDLE)
    val loadingFlow: LiveData<LoadingState> = loadingFlow1
    private val photoRequiredFlow1 = MutableLiveData<Boolean>()
    val photoRequiredFlow: LiveData<Boolean> = photoRequiredFlow1
    /**
     * Public and mutable so the view can write the typed amount; validateAmount and submitFee read
     * it from here.
     */
    val amountFlow = MutableLiveData<String>()
    private val dialogFlow1 = MutableLiveData<Event<AmountValidationError>>()
    val dialogFlow: LiveData<Event<AmountValidationError>> = dialogFlow1
    private val resultFlow1 = MutableLiveData<Event<Pair<Boolean, String>>>()
    val resultFlow: LiveData<Event<Pair<Boolean, String>>> = resultFlow1

    /**
     * Add mode lists only configs whose display_name matches no bill item name, e.g. configs [A,
     * B, C] with bill [B] give [A, C]. Any other flag value, including null, means edit mode,
     * which uses only the first bill item, so an empty bill list throws.
     */
    fun refreshItemList() {
        val feeCfgList = getFeeConfigList()
        val billList = getBillPriceList()
        val isAddMode = savedStateHandle.get<Boolean>("extra_is_in_add_new_item_mode")

        // if add fee item, add fee item page list is no contain deleted and already added,
        // if edit fee item, item list page show when already exist fee item.
        if (isAddMode == true) {
            // for new
            val newItemList = feeCfgList.filterNot { dfItem ->
                billList.any { it.name == dfItem.display_name }
            }.map { it.display_name }
            itemFlow.value = ItemSelectionMode.AddingMode(newItemList)
        } else {
            // for edit
            val selectedItem = selectFeeItem(feeCfgList, billList[0])
            itemFlow.value = ItemSelectionMode.EditingMode(selectedItem, billList[0].name)
        }
        // In add mode selectedFee is normally still null here, so the photo flag reads false until
        // an item is picked.
        photoRequiredFlow1.value = selectedFee?.is_photo_upload == 1
    }

    /**
     * If no config matches the bill item's name, the selection and selectedFee stay as they were,
     * but the amount and photo are still loaded from the item. Save is enabled whenever the
     * formatted amount is non-blank, without running validateAmount.
     */
    private fun selectFeeItem(
        itemList: List<OrderPostPaidEntity>,
        item: BillPriceItem,
    ): List<String> {

        itemList.find { it.display_name == item.name }?.let {
            selectedAmountItemFlow1.value = it.display_name
            selectedFee = it
        }
        amountFlow.value = priceFormatter.formatPrice(
            item.decimalValue,
            PriceType.NORMAL,
            RoundingMode.HALF_EVEN
        )
        isSaveEnableFlow1.value = amountFlow.value?.isNotBlank() == true
        // The photo is restored only when both the local path and the URL are present.
        imagePathFlow1.value =
            if (item.imagePath == null || item.imgUrl == null) null else ImagePathInfo(
                item.imagePath,
                item.imgUrl
            )
        return itemList.map { it.display_name }
    }

    /**
     * Read afresh on every call. A missing extra makes requireNotNull throw
     * IllegalArgumentException; the bill list below behaves the same.
     */
    fun getFeeConfigList(): List<OrderPostPaidEntity> {
        @Suppress("UNCHECKED_CAST")
        return requireNotNull(
            savedStateHandle.get<ArrayList<OrderPostPaidEntity>>(
                "extra_additional_fee_config"
            )
        )
    }

    fun getBillPriceList(): List<BillPriceItem> {
        @Suppress("UNCHECKED_CAST")
        return requireNotNull(
            savedStateHandle.get<ArrayList<BillPriceItem>>(
                "extra_additional_bill_list"
            )
        )
    }

    /**
     * The index points into the list last set by refreshItemList; an index out of range throws.
     * With no list, nothing matches. Picking a different item clears the amount, while re-picking
     * the same one keeps it.
     */
    fun selectFeeIndex(index: Int) {
        val selectedAmount = itemFlow.value?.list?.get(index)
        for (fee in getFeeConfigList()) {
            if (fee.display_name == selectedAmount) {
                if (selectedAmount != selectedAmountItemFlow1.value) {
                    amountFlow.value = ""
                }
                selectedFee = fee
                selectedAmountItemFlow1.value = selectedAmount
                dialogFlow1.postValue(Event(AmountValidationError.AmountValid))
                break
            }
        }
        // no photo associated for the user selection
        imagePathFlow1.value = null
        validateAmount()
        sendCancelEvent()
    }

    /**
     * Checks in order: empty, unparseable, zero, above the fee maximum, not a multiple of the
     * step. The first failure disables save and returns. Only the maximum and step failures post a
     * dialog; the others just log.
     */
    fun validateAmount() {
        // LiveData is updated with postValue here and below because this method is also called
        // from the IO coroutine in setImagePath. StateFlow values can be set from any thread.
        photoRequiredFlow1.postValue(selectedFee?.is_photo_upload == 1)
        val amount = amountFlow.value
        if (amount.isNullOrBlank()) {
            logger.info(TAG, "amount is empty")
            isSaveEnableFlow1.value = false
            return
        }

        // runCatching turns a parse exception into null, so bad input disables save instead of
        // crashing.
        val parsed = runCatching {
            priceFormatter.parseDisplay(amount, PriceType.NORMAL, RoundingMode.HALF_EVEN)
        }.getOrNull()
        if (parsed == null) {
            logger.info(TAG, "parsed amount '$amount' is not a valid number")
            isSaveEnableFlow1.value = false
            return
        }

        if (parsed.isZero()) {
            logger.info(TAG, "parsed amount '$amount' is zero")
            isSaveEnableFlow1.value = false
            return
        }

        // check exceeds
        val max = priceFormatter.toDecimal(selectedFee?.maximum ?: 0L)
        val exceeds = parsed > max
        if (exceeds) {
            isSaveEnableFlow1.value = false
            val formatted = priceFormatter.formatDisplayWithSymbol(max, PriceType.NORMAL)
            dialogFlow1.postValue(
                Event(AmountValidationError.AmountCannotExceed(formatted, R.string.record_amount_cannot_exceed_s))
            )
            return
        }

        // checkRound
        val step = configRepository.getMaxDecimalDigits()
        if (step >= 100) {
            val mod = parsed.remainder(BigDecimal.valueOf(step / 100L))
            if (!mod.isZero()) {
                isSaveEnableFlow1.value = false
                dialogFlow1.postValue(
                    Event(AmountValidationError.AmountNotRound(step / 100, R.string.record_please_enter_a_multiple_of))
                )
                return
            }
        }
        dialogFlow1.postValue(Event(AmountValidationError.AmountValid))
        isSaveEnableFlow1.value = true
    }

    /**
     * The amount is parsed without runCatching, so an unparseable amount throws here. Callers rely
     * on saveEnable gating this. The save tracking event is sent even when no fee is selected.
     */
    fun submitFee() {
        selectedFee?.let {
            val amount = amountFlow.value ?: ""
            val priceDecimal = priceFormatter.parseDisplay(amount, PriceType.NORMAL, RoundingMode.HALF_EVEN)
            postAddFeeItem(it.display_name, priceDecimal)
        }
        sendSubmitEvent()
    }

    /**
     * Builds the item from the first config whose name matches. The photo URL goes into the
     * constructor, while the local path is set afterwards as a property. If nothing matches,
     * nothing is posted.
     */
    private fun postAddFeeItem(itemName: String?, amount: BigDecimal) {
        for (fee in getFeeConfigList()) {
            if (fee.display_name == itemName) {
                val item = BillPriceItem(
                    fee.item_id.toInt(),
                    amount,
                    imagePathFlow1.value?.url,
                    fee.display_name,
                    fee.is_commission,
                    fee.is_taxable
                )
                item.imagePath = imagePathFlow1.value?.path
                EventBus.getDefault().post(item, EVENT_ADD_ON_FEE_ITEM)
                break
            }
        }
    }

    fun onPhotoRequiredChanged(isRequired: Boolean) {
        if (isRequired) {
            sendPhotoEvent()
        }
    }

    /**
     * Posts the first bill item for removal; an empty list throws.
     */
    fun postDeleteFeeItem() {
        EventBus.getDefault().post(getBillPriceList()[0], EVENT_DEL_FEE_ITEM)
    }

    /**
     * The pattern string comes from configRepository.formatPrice; an invalid pattern makes toRegex
     * throw PatternSyntaxException.
     */
    fun getAmountRegex(): Regex {
        val regex = configRepository.formatPrice(PriceType.NORMAL)
        return regex.toRegex()
    }

    /**
     * Retryable errors post (true, "") with no message; other errors post false with the resolved
     * message.
     */
    private fun postError(error: Throwable) {
        resultFlow1.postValue(
            if (errorParser.isRetryable(error)) {
                Event(Pair(true, ""))
            } else {
                Event(Pair(false, errorParser.getErrorMessage(error)))
            }
        )
    }

    private fun getOrderInfo(): OrderInfo? =
        savedStateHandle.get<OrderInfo>("order_info")

    /**
     * This and the three helpers below each wrap a FeeEvent or BackButtonTappedDefault with the
     * order data. Each skips the send when order_info is absent.
     */
    private fun sendSubmitEvent() {
        getOrderInfo()?.let {
            trackingHelper.sendDescribedEvent(
                OrderEventDataFiller.fillOrderEventData(
                    FeeEvent.FeeSaveTapped(
                        FEE_TYPE
                    ), it
                )
            )
        }
    }

    private fun sendCancelEvent() {
        getOrderInfo()?.let {
            trackingHelper.sendDescribedEvent(
                OrderEventDataFiller.fillOrderEventData(
                    FeeEvent.FeeDescriptionSelected(
                        FEE_TYPE
                    ), it
                )
            )
        }
    }

    private fun sendPhotoEvent() {
        getOrderInfo()?.let {
            trackingHelper.sendDescribedEvent(
                OrderEventDataFiller.fillOrderEventData(
                    FeeEvent.FeeAmountTapped(
                        FEE_TYPE
                    ), it
                )
            )
        }
    }

    fun sendRemoveEvent() {
        getOrderInfo()?.let {
            trackingHelper.sendDescribedEvent(
                OrderEventDataFiller.fillOrderEventData(
                    BackButtonTappedDefault(
                        FEE_TYPE
                    ), it
                )
            )
        }
    }

    /**
     * An empty or null path clears the photo and revalidates at once. Otherwise decoding,
     * compressing and uploading run on the IO dispatcher. Loading returns to IDLE once the upload
     * returns, whether it succeeded or failed.
     */
    fun setImagePath(path: String?, fileType: String = "") {
        if (path.isNullOrEmpty()) {
            imagePathFlow1.value = null
            validateAmount()
        } else {
            viewModelScope.launch(dispatcherProvider.io) {
                loadingFlow1.postValue(LoadingState.LOADING)
                // The reported duration starts here, so it includes decoding and compression as
                // well as the upload.
                val uploadTime = clock.getUptimeMillis()
                val bitmap = BitmapFactory.decodeFile(path)
                val useCase = ImageUploadMonitor.UseCase.ADDITIONAL_FEE
                val service = ImageUploadMonitor.Service.UIMG
                imageCompressHelper.compress(bitmap, useCase = useCase, service = service)
                    .let { byteArray ->
                        imageUploader.uploadBytes(byteArray, fileType)
                    }
                    .let { result ->
                        loadingFlow1.postValue(LoadingState.IDLE)
                        result
                            .onSuccess { imageUrl ->
                                imageUploadMonitor.reportUploadDuration(
                                    service = service,
                                    useCase = useCase,
                                    duration = clock.getUptimeMillis() - uploadTime
                                )
                                // An empty URL leaves the previous photo in place and posts no
                                // error.
                                if (imageUrl.isNotEmpty()) {
                                    imagePathFlow1.value = ImagePathInfo(path, imageUrl)
                                    validateAmount()
                                }
                            }
                            .onFailure {
                                logger.warn(it)
                                postError(it)
                            }
                    }
            }
        }
    }

    private data class ImagePathInfo(
        val path: String,
        val url: String,
    )

    /**
     * AddingMode carries only names to choose from. EditingMode also carries the bill item's name,
     * which refreshItemList takes from the first bill item.
     */
    sealed class ItemSelectionMode {
        abstract val list: List<String>

        data class AddingMode(
            override val list: List<String>,
        ) : ItemSelectionMode()

        data class EditingMode(
            override val list: List<String>,
            val selectedItem: String,
        ) : ItemSelectionMode()
    }

    private fun Flow<ImagePathInfo?>.selectedImagePathFlow(): Flow<Visibility<String>> =
        SelectedImagePathFlow(this)

    /**
     * Maps every upstream value to Visible(path) or Hidden, without skipping repeats. Each
     * collector collects the upstream StateFlow separately.
     */
    private class SelectedImagePathFlow(
        private val flow: Flow<ImagePathInfo?>,
    ) : Flow<Visibility<String>> {

        override suspend fun collect(collector: FlowCollector<Visibility<String>>) {
            flow.collect(SelectedImagePathCollector(collector))
        }

        private class SelectedImagePathCollector(
            private val collector: FlowCollector<Visibility<String>>,
        ) : FlowCollector<ImagePathInfo?> {

            override suspend fun emit(value: ImagePathInfo?) {
                collector.emit(
                    if (value != null) {
                        Visibility.Visible(value.path)
                    } else {
                        Visibility.Hidden
                    }
                )
            }
        }
    }
}
