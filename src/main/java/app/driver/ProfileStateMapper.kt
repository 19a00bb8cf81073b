/*
 * Turns a loaded driver profile into the screen state that the profile view renders. mapToUiState
 * passes Loading straight through. For Success it hands the profile detail's fields to private
 * builders, each making one independent slice: header quality, account notice, onboarding banner,
 * ride-hailing and training banners, membership block, grace-period menu action and menu items. It
 * then assembles them into ScreenState.Success. The builders keep no state and share only the
 * injected resolver for strings and colors, so their call order does not matter. Some inputs feed
 * more than one slice: account status drives both the header badge and the account notice, and the
 * deposit-withdraw status drives both the account notice and the onboarding banner.
 */
package app.driver

import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.customview.DriverQualityTextView.DriverQualityStatus
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileViewModel.DisplayStyle
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileViewModel.OnboardingBannerStyle
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileViewModel.ProfileBannerStyle
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileViewModel.ProfileMenuAction
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileViewModel.QualityState
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileViewModel.RideHailingBannerStyle
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileViewModel.StatusBadge
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileViewModel.TrainingBannerStyle
import com.garterio.global.driver.domain.home.BannerClickResult
import com.garterio.global.driver.domain.profile.ProfileDetail
import java.util.Date
import javax.inject.Inject

/**
 * Holds no mutable state, so one instance can map any number of profile updates; resourceProvider
 * turns string and color resource ids into display values for the builders that need them resolved
 * right away.
 */
class ProfileStateMapper @Inject constructor(
    private val resourceProvider: ResourceResolver
) {

    /**
     * The when has no else branch, so ProfileDetailState can have no subtypes beyond Loading and
     * Success; adding one means adding a branch here. showQualityAndStatus picks the Rated or
     * Unrated header, and isNewRideHailingUiEnabled affects only the not-applied ride-hailing
     * banner.
     */
    fun mapToUiState(
        detail: DriverProfileViewModel.ProfileDetailState,
        showQualityAndStatus: Boolean,
        isNewRideHailingUiEnabled: Boolean
    ): DriverProfileViewModel.ScreenState {
        return when(detail) {
            DriverProfileViewModel.ProfileDetailState.Loading -> DriverProfileViewModel.ScreenState.Loading
            is DriverProfileViewModel.ProfileDetailState.Success -> {
                val profileData = detail.detail
                val driverInfo = DriverProfileViewModel.DriverInfoItem(
                    profileData.driverName,
                    profileData.cityName,
                    profileData.driverPhotoUrl
                )
                val qualityState = buildHeaderInfo(
                    profileData.favoriteCount,
                    profileData.avgRating,
                    showQualityAndStatus,
                    profileData.accountStatus,
                    profileData.serviceQuality
                )
                // Receives the whole deposit-withdraw banner, while buildDepositBanner below gets
                // only its status; a PENDING status makes this notice show the restriction message
                // and also suppresses the onboarding banner.
                val displayStyle = buildAccountBanner(
                    profileData.accountStatus,
                    profileData.depositWithdrawBanner,
                    profileData.serviceQuality
                )
                val depositBanner = buildDepositBanner(
                    profileData.depositWithdrawBanner?.status,
                    profileData.onboardingBanner
                )
                // The same ride-hailing banner feeds both this slice and the training slice, each
                // reading a different nested banner from it.
                val rideHailingBanner = buildRideHailingBanner(profileData.rideHailingBanner, isNewRideHailingUiEnabled)
                val trainingBanner = buildTrainingBanner(profileData.rideHailingBanner)
                val infoBlock = buildInfoBlock(profileData.membershipBanner)
                val gracePeriodBanner = buildGracePeriodBanner(profileData.documentGracePeriod)
                // Flattens the items of every program group in order, and distinct drops later
                // repeats by equality, so groups [[A, B], [B, C]] give [A, B, C].
                val menuItems = profileData.program.flatMap { it.items }.distinct()

                DriverProfileViewModel.ScreenState.Success(
                    driverInfo,
                    qualityState,
                    displayStyle,
                    depositBanner,
                    rideHailingBanner,
                    trainingBanner,
                    infoBlock,
                    gracePeriodBanner,
                    menuItems
                )
            }
        }
    }

    /**
     * Badge and scores are worked out once and shared by both header variants. Rated shows the raw
     * toString of both numbers, so 12 followers and a 4.8f rating become "12" and "4.8". Unrated
     * drops the rating and shows followers only when there are some.
     */
    private fun buildHeaderInfo(
        totalGuests: Long,
        score: Float,
        showQualityAndStatus: Boolean,
        accountStatusDisplay: ProfileDetail.AccountStatusDisplay,
        serviceQualityDisplay: ProfileDetail.ServiceQualityDisplay?,
    ): QualityState {
        val badge = mapAccountStatusBadge(accountStatusDisplay.status, serviceQualityDisplay?.level)
        // With no service quality data the header gets Scores.None; otherwise each score is
        // widened to Float and isLimited follows the same isRestrict check that Rated uses for
        // isLimitedString.
        val scores: QualityState.Scores = serviceQualityDisplay?.let {
            val rating = it.rating
            val scores = it.scores.map { score -> score.toFloat() }
            QualityState.Scores.Data(
                riderRating = rating,
                scores = scores,
                isLimited = accountStatusDisplay.status.isRestrict()
            )
        } ?: QualityState.Scores.None

        return if (showQualityAndStatus) {
            QualityState.Rated(
                numberOfFollowers = totalGuests.toString(),
                rating = score.toString(),
                isLimitedString = accountStatusDisplay.status.isRestrict(),
                badge = badge,
                scores = scores
            )
        } else {
            QualityState.Unrated(
                fansCount = if (totalGuests > 0) {
                    QualityState.Unrated.FansCount.Count(
                        totalGuests.toString() + " " + resourceProvider.getFormattedString(R.string.personal_driver_profile_fans)
                    )
                } else {
                    QualityState.Unrated.FansCount.Empty
                },
                badge = badge,
                scores = scores
            )
        }
    }

    /**
     * Restriction statuses take precedence over service quality: for them the level is ignored.
     * The quality level decides the badge only for NORMAL, PENDING_TO_DELETE and PAUSE, and a null
     * level there hides the badge. Both whens have no else, so a new status or level value will
     * not compile until it is mapped here.
     */
    private fun mapAccountStatusBadge(
        status: ProfileDetail.AccountStatusDisplay.Status,
        qualityLevel: ProfileDetail.ServiceQualityDisplay.Level?
    ): QualityState.Badge {
        return when (status) {
            // Four different restriction states share one suspended badge, while BANNED gets its
            // own.
            ProfileDetail.AccountStatusDisplay.Status.SUSPENDED,
            ProfileDetail.AccountStatusDisplay.Status.INACTIVE,
            ProfileDetail.AccountStatusDisplay.Status.UNDER_INVESTIGATION,
            ProfileDetail.AccountStatusDisplay.Status.PRE_BAN -> {
                QualityState.Badge.Visible(DriverQualityStatus.BanStatus.SuspendedStatus)
            }

            ProfileDetail.AccountStatusDisplay.Status.BANNED -> {
                QualityState.Badge.Visible(DriverQualityStatus.BanStatus.BannedStatus)
            }

            ProfileDetail.AccountStatusDisplay.Status.NORMAL,
            ProfileDetail.AccountStatusDisplay.Status.PENDING_TO_DELETE,
            ProfileDetail.AccountStatusDisplay.Status.PAUSE -> {
                when (qualityLevel) {
                    null -> {
                        QualityState.Badge.Hidden
                    }

                    ProfileDetail.ServiceQualityDisplay.Level.EXCELLENT -> {
                        QualityState.Badge.Visible(DriverQualityStatus.ProfileRatingStatus.ExcellentStatus)
                    }

                    ProfileDetail.ServiceQualityDisplay.Level.GOOD -> {
                        QualityState.Badge.Visible(DriverQualityStatus.ProfileRatingStatus.GoodStatus)
                    }

                    ProfileDetail.ServiceQualityDisplay.Level.FAIR -> {
                        QualityState.Badge.Visible(DriverQualityStatus.ProfileRatingStatus.FairStatus)
                    }

                    ProfileDetail.ServiceQualityDisplay.Level.POOR -> {
                        QualityState.Badge.Visible(DriverQualityStatus.ProfileRatingStatus.PoorStatus)
                    }

                    ProfileDetail.ServiceQualityDisplay.Level.AT_RISK -> {
                        QualityState.Badge.Visible(DriverQualityStatus.ProfileRatingStatus.AtRiskStatus)
                    }
                }
            }
        }
    }

    /**
     * Picks at most one notice, in priority order: a status reason gives the ban notice; otherwise
     * a pending withdrawal gives the restricted-from-orders notice; otherwise a POOR or AT_RISK
     * quality level shows the quality comment; otherwise nothing is shown.
     */
    private fun buildAccountBanner(
        accountStatusDisplay: ProfileDetail.AccountStatusDisplay,
        depositWithdrawBanner: ProfileDetail.DepositWithdrawBanner?,
        serviceQualityDisplay: ProfileDetail.ServiceQualityDisplay?
    ): DisplayStyle {
        // The return inside let leaves the function, so the run block after ?: executes only when
        // reason is null.
        accountStatusDisplay.reason?.let { reason ->
            // timestamp is given in seconds
            val date = accountStatusDisplay.timestamp.let {
                // Seconds are scaled to milliseconds for Date; the formatted text replaces every
                // %datetime% placeholder in the reason, and a reason without the placeholder is
                // shown unchanged.
                formatDate(Date(it * 1000))
            }
            return DisplayStyle.ColorDisplayStyle(
                message = reason.replace("%datetime%", date),
                backgroundRes = R.drawable.personal_driver_profile_ban_notice_bg,
                iconRes = R.drawable.content_stop_outline_thick,
                iconColor = resourceProvider.getColorValue(R.color.valencia_400)
            )
        } ?: run {
            // A withdrawal still pending outranks any quality warning, but only when the account
            // status carries no reason.
            return if (depositWithdrawBanner?.status == ProfileDetail.DepositWithdrawBanner.Status.PENDING) {
                DisplayStyle.ColorDisplayStyle(
                    message = resourceProvider.getFormattedString(R.string.driver_profile_you_are_restricted_from_taking_orders),
                    backgroundRes = R.drawable.personal_driver_profile_withdrawal_pending_notice_bg,
                    iconRes = R.drawable.alerts_warning_fill_thick,
                    iconColor = resourceProvider.getColorValue(R.color.secondary_700),
                )
            } else {
                // A null service quality makes the level null, so it falls to NoDisplayStyle like
                // EXCELLENT, GOOD and FAIR; for POOR or AT_RISK a missing comment becomes an empty
                // message rather than hiding the notice.
                when (serviceQualityDisplay?.level) {
                    ProfileDetail.ServiceQualityDisplay.Level.POOR,
                    ProfileDetail.ServiceQualityDisplay.Level.AT_RISK -> {
                        DisplayStyle.ColorDisplayStyle(
                            message = serviceQualityDisplay.comment.orEmpty(),
                            backgroundRes = R.drawable.personal_driver_profile_driver_quality_poor_notice_bg,
                            iconRes = R.drawable.alerts_warning_fill_thick,
                            iconColor = resourceProvider.getColorValue(R.color.secondary_700),
                        )
                    }

                    else -> {
                        DisplayStyle.NoDisplayStyle
                    }
                }
            }
        }
    }

    /**
     * A pending withdrawal hides the onboarding banner even when one is present; without it, any
     * non-null onboarding banner is copied through as title, subtitle and url.
     */
    private fun buildDepositBanner(
        status: ProfileDetail.DepositWithdrawBanner.Status?,
        onboardingBanner: ProfileDetail.OnboardingBanner?
    ): OnboardingBannerStyle {
        return when {
            status == ProfileDetail.DepositWithdrawBanner.Status.PENDING -> {
                OnboardingBannerStyle.NoBanner
            }

            onboardingBanner == null -> {
                OnboardingBannerStyle.NoBanner
            }

            else -> {
                OnboardingBannerStyle.Banner(onboardingBanner.title, onboardingBanner.subtitle, onboardingBanner.url)
            }
        }
    }

    /**
     * Needs both the grace period and its detail, or the menu gets NoProfileMenuAction. Two or
     * more remaining actions give MultiAction, which carries every action for the click handler.
     * Zero or one action gives SingleAction, which links straight to the first action's URL, or to
     * an empty string when there are none. For any status the badge is still mapped, but showBadge
     * is false only for UNDER_REVIEW.
     */
    private fun buildGracePeriodBanner(gracePeriod: ProfileDetail.DocumentGracePeriod?): ProfileMenuAction {
        // Both branches return from the function inside let, so the final return is reached only
        // when the grace period or its detail is null.
        gracePeriod?.detail?.let { detail ->
            return if (detail.remainingActions.size >= 2) {
                // Each action's status is carried across by its value through STATUS.fromValue
                // rather than by enum identity.
                ProfileMenuAction.ProfileMenuItemAction.MultiAction(
                    badgeStatus = mapBadgeStatus(gracePeriod.badgeStatus),
                    title = gracePeriod.title,
                    showBadge = gracePeriod.badgeStatus != ProfileDetail.DocumentGracePeriod.BadgeStatus.UNDER_REVIEW,
                    gracePeriodData = BannerClickResult.GracePeriod(
                        detail.title,
                        detail.description,
                        detail.remainingActions.map { action ->
                            BannerClickResult.RemainingAction(
                                action.tips,
                                action.title,
                                action.redirectUrl,
                                BannerClickResult.RemainingAction.STATUS.fromValue(action.status.value)
                            )
                        }
                    )
                )
            } else {
                ProfileMenuAction.ProfileMenuItemAction.SingleAction(
                    badgeStatus = mapBadgeStatus(gracePeriod.badgeStatus),
                    title = gracePeriod.title,
                    showBadge = gracePeriod.badgeStatus != ProfileDetail.DocumentGracePeriod.BadgeStatus.UNDER_REVIEW,
                    targetUrl = if (detail.remainingActions.isNotEmpty()) {
                        detail.remainingActions[0].redirectUrl
                    } else {
                        ""
                    }
                )
            }
        }

        return ProfileMenuAction.NoProfileMenuAction
    }

    /**
     * Unlike the ride-hailing builders, this returns resource references (TextSource.Resource and
     * ColorSource) rather than values resolved through resourceProvider, leaving the lookup to
     * whoever renders the badge.
     */
    private fun mapBadgeStatus(status: ProfileDetail.DocumentGracePeriod.BadgeStatus): StatusBadge {
        return when (status) {
            ProfileDetail.DocumentGracePeriod.BadgeStatus.UNDER_REVIEW -> {
                StatusBadge(
                    textSource = TextSource.Resource(R.string.personal_driver_ride_hailing_status_under_review),
                    textColor = ColorSource(R.color.picton_blue_700),
                    backgroundColor = ColorSource(R.color.picton_blue_050)
                )
            }

            ProfileDetail.DocumentGracePeriod.BadgeStatus.ACTION_REQUIRED -> {
                StatusBadge(
                    textSource = TextSource.Resource(R.string.personal_driver_ride_hailing_action_required),
                    textColor = ColorSource(R.color.white),
                    backgroundColor = ColorSource(R.color.global_primary_500)
                )

            }

            ProfileDetail.DocumentGracePeriod.BadgeStatus.REJECTED -> {
                StatusBadge(
                    textSource = TextSource.Resource(R.string.personal_driver_ride_hailing_status_rejected),
                    textColor = ColorSource(R.color.valencia_700),
                    backgroundColor = ColorSource(R.color.valencia_050)
                )
            }
        }
    }

    /**
     * Gives NoBanner when either the ride-hailing banner or its nested document banner is null.
     * Every status makes the banner clickable only when its url is not blank. Only NOT_APPLIED can
     * show the new ribbon, and only when the flag is on; it is also the only status with no text
     * label badge.
     */
    private fun buildRideHailingBanner(
        rideHailingBanner: ProfileDetail.RideHailingBanner?,
        isNewRideHailingUiEnabled: Boolean
    ): RideHailingBannerStyle {
        return rideHailingBanner?.let {
            it.documentBanner?.let { banner ->
                when (banner.status) {
                    ProfileDetail.RideHailingBanner.DocumentBanner.Status.NOT_APPLIED -> {
                        RideHailingBannerStyle.DocumentBanner(
                            badge = RideHailingBannerStyle.DocumentBanner.Badge.NotApplied,
                            title = banner.title,
                            titleColor = resourceProvider.getColorValue(R.color.mine_shaft_900),
                            subTitle = banner.subtitle,
                            subTitleColor = resourceProvider.getColorValue(R.color.mine_shaft_600),
                            iconColor = resourceProvider.getColorValue(R.color.global_primary_500),
                            isClickable = banner.url.isNotBlank(),
                            showNewRibbon = isNewRideHailingUiEnabled,
                        )
                    }

                    // Under review uses muted grey title, subtitle and icon colors plus a blue
                    // label, while the other two statuses keep the darker text and primary icon
                    // color.
                    ProfileDetail.RideHailingBanner.DocumentBanner.Status.PENDING_REVIEW -> {
                        RideHailingBannerStyle.DocumentBanner(
                            badge = RideHailingBannerStyle.DocumentBanner.Badge.Label(
                                text = resourceProvider.getFormattedString(R.string.personal_driver_ride_hailing_status_under_review),
                                textColor = resourceProvider.getColorValue(R.color.picton_blue_700),
                                backgroundColor = resourceProvider.getColorValue(R.color.picton_blue_050)
                            ),
                            title = banner.title,
                            titleColor = resourceProvider.getColorValue(R.color.mine_shaft_500),
                            subTitle = banner.subtitle,
                            subTitleColor = resourceProvider.getColorValue(R.color.mine_shaft_500),
                            iconColor = resourceProvider.getColorValue(R.color.nobel_300),
                            isClickable = banner.url.isNotBlank(),
                            showNewRibbon = false,
                        )
                    }

                    ProfileDetail.RideHailingBanner.DocumentBanner.Status.DOCUMENT_REJECTED -> {
                        RideHailingBannerStyle.DocumentBanner(
                            badge = RideHailingBannerStyle.DocumentBanner.Badge.Label(
                                text = resourceProvider.getFormattedString(R.string.personal_driver_ride_hailing_status_rejected),
                                textColor = resourceProvider.getColorValue(R.color.valencia_700),
                                backgroundColor = resourceProvider.getColorValue(R.color.valencia_050)
                            ),
                            title = banner.title,
                            titleColor = resourceProvider.getColorValue(R.color.mine_shaft_900),
                            subTitle = banner.subtitle,
                            subTitleColor = resourceProvider.getColorValue(R.color.mine_shaft_600),
                            iconColor = resourceProvider.getColorValue(R.color.global_primary_500),
                            isClickable = banner.url.isNotBlank(),
                            showNewRibbon = false,
                        )
                    }
                }
            } ?: RideHailingBannerStyle.NoBanner
        } ?: RideHailingBannerStyle.NoBanner
    }

    /**
     * Gives NoBanner when the ride-hailing banner or its training banner is null, when training is
     * COMPLETED, or when a FAILED or PENDING training has a blank url. Otherwise it shows an
     * action-required badge, and isClickable is always true because the url was just checked.
     */
    private fun buildTrainingBanner(rideHailingBanner: ProfileDetail.RideHailingBanner?): TrainingBannerStyle {
        return rideHailingBanner?.let {
            rideHailingBanner.trainingBanner?.let { trainingBanner ->
                when (trainingBanner.status) {
                    ProfileDetail.RideHailingBanner.TrainingBanner.Status.FAILED,
                    ProfileDetail.RideHailingBanner.TrainingBanner.Status.PENDING -> {
                        if (trainingBanner.url.isNotBlank()) {
                            TrainingBannerStyle.Banner(
                                badge = TrainingBannerStyle.Banner.Badge.ActionRequired(
                                    resourceProvider.getFormattedString(R.string.personal_driver_ride_hailing_action_required),
                                    resourceProvider.getColorValue(R.color.white),
                                    resourceProvider.getColorValue(R.color.global_primary_500),
                                ),
                                title = trainingBanner.title,
                                titleColor = resourceProvider.getColorValue(R.color.mine_shaft_900),
                                subTitle = trainingBanner.subtitle,
                                subTitleColor = resourceProvider.getColorValue(R.color.mine_shaft_600),
                                isClickable = true
                            )
                        } else {
                            TrainingBannerStyle.NoBanner
                        }
                    }

                    ProfileDetail.RideHailingBanner.TrainingBanner.Status.COMPLETED -> {
                        TrainingBannerStyle.NoBanner
                    }
                }
            }
        } ?: TrainingBannerStyle.NoBanner
    }

    /**
     * Copies a non-null membership banner field for field, with no check on blank title or url; a
     * null one gives NoBanner.
     */
    private fun buildInfoBlock(membershipBanner: ProfileDetail.MembershipBanner?): ProfileBannerStyle {
        return membershipBanner?.let {
            ProfileBannerStyle.Banner(
                title = it.title,
                subtitle = it.subtitle,
                url = it.url
            )
        } ?: ProfileBannerStyle.NoBanner
    }

}
