/*
 * Turns a pick-up order's queuing status and countdown progress into a FooterState. The
 * FooterState says whether the queuing panel and the side button are shown, and with what content.
 * resolveFooter picks the layout from the PkInfo status and copies the countdown's percent and
 * seconds into the panel. The other builders return fixed layouts, or a side button whose label
 * depends on the order flow type. The mapper keeps no state between calls, so its methods can be
 * called in any order.
 */
package app.driver

import android.content.Context
import com.garterio.driver.module_home.R
import com.garterio.driver.module_home.mvvm.viewmodel.HomeOrderDetailViewModel
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.domain.order.OrderPickUpStatusResult.PkOrderStatus
import javax.inject.Inject

/**
 * Only the injected Context is held, and only buildSideButtonFooter reads it, to load label
 * strings.
 */
class PickUpFooterMapper
    @Inject
    constructor(
        private val context: Context,
    ) {
        // Content for the visible queuing panel; canQuitPk is true only when the status is
        // DRIVER_ENROLLED and PkInfo allows quitting.
        data class QueuingInfo(val canQuitPk: Boolean, val headerText: String, val descriptionText: String, val progress: Int, val countdown: Int)

        data class FooterState(val pkViewGroupVisibility: Visibility<QueuingInfo>, val sideButtonVisibility: Visibility<String>)

        fun resolveFooter(
            orderDetail: HomeOrderDetailViewModel.PickUpState.PkInfo,
            progress: PickUpCountdownController.Progress,
        ): FooterState {
            val percent = progress.percent
            val countdown = progress.seconds
            /**
             * The when has no else branch, so every PkOrderStatus must be listed. Before enrolment
             * the side button shows PkInfo's label and quitting is off; once enrolled, the side
             * button is hidden and quitting follows PkInfo.
             */
            return when (orderDetail.pkOrderStatus) {
                PkOrderStatus.NOT_STARTED ->
                    FooterState(
                        Visibility.Visible(
                            QueuingInfo(
                                canQuitPk = false,
                                headerText = orderDetail.headerText,
                                descriptionText = orderDetail.descriptionText,
                                progress = percent,
                                countdown = countdown,
                            ),
                        ),
                        Visibility.Visible(orderDetail.sideButtonText),
                    )

                PkOrderStatus.NOT_ENROLLED ->
                    FooterState(
                        Visibility.Visible(
                            QueuingInfo(
                                canQuitPk = false,
                                headerText = orderDetail.headerText,
                                descriptionText = orderDetail.descriptionText,
                                progress = percent,
                                countdown = countdown,
                            ),
                        ),
                        Visibility.Visible(orderDetail.sideButtonText),
                    )

                PkOrderStatus.DRIVER_ENROLLED ->
                    FooterState(
                        Visibility.Visible(
                            QueuingInfo(
                                canQuitPk = orderDetail.canQuitPk,
                                headerText = orderDetail.headerText,
                                descriptionText = orderDetail.descriptionText,
                                progress = percent,
                                countdown = countdown,
                            ),
                        ),
                        Visibility.Hidden,
                    )

                // Finished, cancelled and unknown states hide both the panel and the side button.
                PkOrderStatus.DRIVER_LOST_ORDER,
                PkOrderStatus.DRIVER_GOT_ORDER,
                PkOrderStatus.CANCELLED,
                PkOrderStatus.UNKNOWN,
                -> defaultFooter()
            }
        }

        fun defaultFooter(): FooterState = FooterState(Visibility.Hidden, Visibility.Hidden)

        // Side button is shown but without a label
        fun hiddenFooter(): FooterState = FooterState(Visibility.Hidden, Visibility.Visible(""))

        fun buildSideButtonFooter(info: OrderInfo): FooterState {
            // Ride-hailing orders get their own take-order label, and every other flow type gets
            // the home_16 string.
            val text =
                if (info.orderFlowType == OrderInfo.OrderFlowType.RIDE_HAILING) {
                    context.getString(R.string.ride_hailing_take_order_btn)
                } else {
                    context.getString(R.string.home_16)
                }
            return FooterState(Visibility.Hidden, Visibility.Visible(text))
        }
    }
