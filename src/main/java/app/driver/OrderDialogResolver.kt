/*
 * Decides which onboarding or pricing dialogs an order should trigger, and records when the driver
 * completes one. resolveDialogs picks at most one dialog from the order's flow type and at most
 * one from its pricing model, each gated by its own store or checker. Every shown dialog carries a
 * DetailPanelState key in orderTypeCheck. handleDialogAction receives that key back and updates
 * the matching store, so the caller must pass the key of the dialog actually completed. The
 * pairing of keys to dialogs (Idle, Loading, Failed, Loaded) is fixed both in the builders and in
 * handleDialogAction, so it must be changed in both places together.
 */
package app.driver

import com.garterio.driver.module_home.R
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

/**
 * Evaluates which dialogs must be shown for a given [OrderInfo] and records
 * the user's completion of each dialog step.
 */
class OrderDialogResolver @Inject constructor(
    private val saverChecker: CashOutEligibilityChecker,
    private val priceDisplayHandler: SaverDialogShowTimesUseCase,
    private val priceNegotiationChecker: DialogEnabledStore,
    private val sameDayChecker: FlagToggleStore,
    private val stringProvider: ResourceResolver,
    private val logger: DriverLogger,
    private val rideHailingChecker: RhOnboardingDialogGate,
) {

    /**
     * Collects all applicable onboarding/pricing dialogs for the order.
     *
     * - Flow-type dialogs (pooled / ride-hailing) are independent of pricing type.
     * - Dialogs from [orderInfo.orderPricingModel] (negotiation / saver) and the
     *   flow-type dialog are concatenated and returned together.
     * - Only [DialogState.Show] entries are included; hidden dialogs are filtered out.
     *
     * @return List of [DialogState.Show] to present to the driver, in display order.
     */
    suspend fun resolveDialogs(orderInfo: OrderInfo): List<DialogState.Show> {

        // Both lookups run one after the other in this coroutine; the flow dialog is computed
        // first and is also listed first.
        val flowDialog = getOrderFlowTypeDialogType(orderInfo.orderFlowType)
        val pricingDialog = getPricingTypeDialogType(
            orderInfo.orderPricingModel,
            orderInfo.saverTranslationConfig,
        )
        // Casting with as? drops NoDialog, so the result holds zero, one or two entries. E.g. a
        // RIDE_HAILING order with the SAVER model and both gates open yields the ride-hailing
        // dialog, then the saver dialog.
        return listOfNotNull(
            (flowDialog as? DialogState.Show),
            (pricingDialog as? DialogState.Show),
        )
    }

    /**
     * Records that the user completed the dialog step identified by [action].
     */
    suspend fun handleDialogAction(action: DetailPanelState) {
        // Each branch writes to the same store whose check gates the dialog built with that key.
        // For example, Failed goes to sameDayChecker, which getSameDayDialog reads.
        when (action) {
            DetailPanelState.Idle -> {
                priceNegotiationChecker.enable()
            }

            DetailPanelState.Loading -> {
                rideHailingChecker.recordRhDialogShown()
            }

            DetailPanelState.Failed -> {
                sameDayChecker.enable()
            }

            DetailPanelState.Loaded -> {
                // Loaded belongs to the saver dialog, but this records a show time through
                // priceDisplayHandler, not through the saverChecker that gates that dialog.
                priceDisplayHandler.saveDialogShowTimes()
            }
        }
    }

    // ── Private helpers ──────────────────────────────────────────────────────

    /** Checks whether the same-day onboarding dialog should be shown. */
    private suspend fun getSameDayDialog(): DialogState = sameDayChecker.isEnabled().fold(
        onSuccess = { isDone ->
            if (!isDone) {
                // Shown only when isEnabled() succeeds with false. A failed check is logged and
                // treated as NoDialog, so a read error shows nothing rather than the dialog.
                DialogState.Show(
                    orderTypeCheck = DetailPanelState.Failed,
                    displayData = DisplayData(
                        imageRes = R.drawable.maps_route,
                        title = stringProvider.getFormattedString(
                            R.string.same_day_onboarding_dialog_title,
                        ),
                        subTitle = stringProvider.getFormattedString(
                            R.string.same_day_onboarding_dialog_message,
                        ),
                        buttonText = stringProvider.getFormattedString(
                            R.string.same_day_onboarding_dialog_positive_button,
                        ),
                        showTopImageView = true,
                        buttonEnabled = true,
                    ),
                )
            } else {
                DialogState.NoDialog
            }
        },
        onFailure = { e ->
            logger.warn(e, "Failed to check same day onboarding")
            DialogState.NoDialog
        },
    )

    /** Checks whether the ride-hailing onboarding dialog should be shown. */
    private suspend fun getRideHailingDialog(): DialogState {
        // Unlike the Result-based gates, this call returns a plain boolean, so any exception it
        // throws propagates out of resolveDialogs.
        return if (rideHailingChecker.shouldShowRhDialog()) {
            DialogState.Show(
                orderTypeCheck = DetailPanelState.Loading,
                displayData = DisplayData(
                    imageRes = R.drawable.ic_ride_driver,
                    title = stringProvider.getFormattedString(
                        R.string.ride_hailing_onboarding_dialog_title
                    ),
                    subTitle = stringProvider.getFormattedString(
                        R.string.ride_hailing_onboarding_dialog_message
                    ),
                    buttonText = stringProvider.getFormattedString(
                        R.string.ride_hailing_onboarding_dialog_positive_button
                    ),
                    showTopImageView = true,
                    buttonEnabled = true,
                )
            )
        } else {
            DialogState.NoDialog
        }
    }

    private suspend fun getOrderFlowTypeDialogType(
        flowType: OrderInfo.OrderFlowType,
    ): DialogState = when (flowType) {
        // The when has no else branch, so a new flow type must get a case here to compile. UNKNOWN
        // and NORMAL_ORDER show nothing.
        OrderInfo.OrderFlowType.UNKNOWN        -> DialogState.NoDialog
        OrderInfo.OrderFlowType.NORMAL_ORDER   -> DialogState.NoDialog
        OrderInfo.OrderFlowType.POOLED_ORDER   -> getSameDayDialog()
        OrderInfo.OrderFlowType.RIDE_HAILING   -> getRideHailingDialog()
    }

    private suspend fun getNegotiationDialog(): DialogState = priceNegotiationChecker.isEnabled().fold(
        onSuccess = { status ->
            if (!status) {
                // Shown while the negotiation flag reads false, and handleDialogAction(Idle) calls
                // enable() on this same store. A failed read returns NoDialog without logging,
                // unlike the same-day check.
                DialogState.Show(
                    orderTypeCheck = DetailPanelState.Idle,
                    displayData = DisplayData(
                        imageRes = R.drawable.ic_quote_by_user,
                        title = stringProvider.getFormattedString(R.string.price_negotiation_dialog_title),
                        subTitle = stringProvider.getFormattedString(R.string.price_negotiation_dialog_content),
                        buttonText = stringProvider.getFormattedString(R.string.price_negotiation_dialog_btn),
                        showTopImageView = true,
                        buttonEnabled = true,
                    ),
                )
            } else {
                DialogState.NoDialog
            }
        },
        onFailure = { DialogState.NoDialog },
    )

    private suspend fun getSaverDialog(saverTranslationConfig: OrderInfo.SaverTranslationConfig): DialogState = when {
        saverChecker.isEligible() -> {
            // The title and subtitle come from the order's saverTranslationConfig rather than from
            // string resources; only the button text is looked up locally.
            DialogState.Show(
                orderTypeCheck = DetailPanelState.Loaded,
                displayData = DisplayData(
                    imageRes = R.drawable.feature_select_saver,
                    title = saverTranslationConfig.dialogTitle,
                    subTitle = saverTranslationConfig.dialogContent,
                    buttonText = stringProvider.getFormattedString(R.string.tier_pricing_order_saver_dialog_button),
                    showTopImageView = true,
                    buttonEnabled = true,
                ),
            )
        }
        else -> DialogState.NoDialog
    }

    private suspend fun getPricingTypeDialogType(
        pricingType: OrderInfo.OrderPricingModel,
        saverTranslationConfig: OrderInfo.SaverTranslationConfig,
    ): DialogState = when (pricingType) {
        // Only PRICE_NEGOTIATION and SAVER can produce a dialog; the other three models always
        // return NoDialog.
        OrderInfo.OrderPricingModel.DEFAULT                -> DialogState.NoDialog
        OrderInfo.OrderPricingModel.REGULAR                -> DialogState.NoDialog
        OrderInfo.OrderPricingModel.PRICE_NEGOTIATION      -> getNegotiationDialog()
        OrderInfo.OrderPricingModel.SAVER                  -> getSaverDialog(saverTranslationConfig)
        OrderInfo.OrderPricingModel.PRIORITY_DELIVER_FIRST -> DialogState.NoDialog
    }
}
