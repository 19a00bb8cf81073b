/*
 * Converts a profile payload whose fields may all be null into a ProfileDetail domain object,
 * filling absent strings, numbers and lists with defaults. Each nested response class implements
 * ValueHolder by delegating getValue to its own converter, and toProfileDetail calls those
 * converters on whichever sections are present. Status strings and integer levels are matched
 * against the value property of the domain enums, and an unmatched input drops to a fixed fallback
 * constant, or to null for the deposit banner. The classes only hold immutable vals, so any
 * converter can be called at any time and any number of times.
 */
package app.driver

import com.garterio.global.driver.domain.profile.ProfileDetail
import com.garterio.global.driver.domain.profile.ProfileDetail.RideHailingBanner

/**
 * Every property is private and nullable, so the converter methods are the only way to read the
 * data, and they decide the default for each absent value.
 */
data class ProfileDetailDataResponse(
    private val accountStatus: AccountStatusDisplayResponse?,
    private val avgRating: Float?,
    private val cityName: String?,
    private val depositWithdrawBanner: DepositWithdrawBannerResponse?,
    private val driverName: String?,
    private val driverPhotoUrl: String?,
    private val fansCount: Long?,
    private val membershipBanner: MembershipBannerResponse?,
    private val onboardingBanner: OnboardingBannerResponse?,
    private val program: List<ProgramListEntityResponse>?,
    private val rideHailingBanner: RideHailingBannerResponse?,
    private val serviceQuality: ServiceQualityDisplayResponse?,
    private val documentGracePeriod: DocumentGracePeriodResponse?,
) : ValueHolder<ProfileDetail> {
    /**
     * Callers that work through ValueHolder get exactly the result of toProfileDetail.
     */
    override fun getValue(): ProfileDetail = toProfileDetail()

    /**
     * Absent sections get different treatment: a missing accountStatus becomes a NORMAL status
     * with timestamp 0 and reason null; avgRating defaults to 0f; fansCount is renamed to
     * favoriteCount and defaults to 0; a null program list becomes an empty list. The banners,
     * serviceQuality and documentGracePeriod stay null when missing. For example, a payload with
     * only driverName set yields empty cityName and driverPhotoUrl, rating 0f and no banners.
     */
    fun toProfileDetail(): ProfileDetail {
        return this.run {
            ProfileDetail(
                accountStatus = accountStatus?.toAccountStatusDisplay() ?: ProfileDetail.AccountStatusDisplay(
                    timestamp = 0,
                    status = ProfileDetail.AccountStatusDisplay.Status.NORMAL,
                    reason = null,
                ),
                avgRating = avgRating ?: 0f,
                cityName = cityName.orEmpty(),
                depositWithdrawBanner = depositWithdrawBanner?.toDepositWithdrawBanner(),
                driverName = driverName.orEmpty(),
                driverPhotoUrl = driverPhotoUrl.orEmpty(),
                favoriteCount = fansCount ?: 0,
                membershipBanner = membershipBanner?.toMembershipBanner(),
                onboardingBanner = onboardingBanner?.toOnboardingBanner(),
                program = program?.map { it.toProgramList() }.orEmpty(),
                rideHailingBanner = rideHailingBanner?.toRideHailingBanner(),
                serviceQuality = serviceQuality?.toServiceQualityDisplay(),
                documentGracePeriod = documentGracePeriod?.toDocumentGracePeriod()
            )
        }
    }

    /**
     * Document and training sections are independent; a banner is still built when both are null,
     * holding two null sub-banners.
     */
    data class RideHailingBannerResponse(
        private val document: RideHailingDocumentResponse?,
        private val training: RideHailingTrainingResponse?
    ) : ValueHolder<RideHailingBanner> {
        data class RideHailingDocumentResponse(
            val status: String?,
            val title: String?,
            val subtitle: String?,
            val url: String?
        )

        data class RideHailingTrainingResponse(
            val status: String?,
            val title: String?,
            val subtitle: String?,
            val url: String?
        )

        override fun getValue(): RideHailingBanner = toRideHailingBanner()

        fun toRideHailingBanner(): RideHailingBanner {
            return this.run {
                RideHailingBanner(
                    documentBanner = this.document?.run {
                        // Each when branch compares the raw status string with an enum's value; a
                        // string that matches none of the three falls to the else branch and
                        // becomes NOT_APPLIED, so the result cannot be told apart from an explicit
                        // NOT_APPLIED.
                        RideHailingBanner.DocumentBanner(
                            status = when (status) {
                                RideHailingBanner.DocumentBanner.Status.NOT_APPLIED.value -> RideHailingBanner.DocumentBanner.Status.NOT_APPLIED
                                RideHailingBanner.DocumentBanner.Status.PENDING_REVIEW.value -> RideHailingBanner.DocumentBanner.Status.PENDING_REVIEW
                                RideHailingBanner.DocumentBanner.Status.DOCUMENT_REJECTED.value -> RideHailingBanner.DocumentBanner.Status.DOCUMENT_REJECTED
                                else -> RideHailingBanner.DocumentBanner.Status.NOT_APPLIED
                            },
                            title = title.orEmpty(),
                            subtitle = subtitle.orEmpty(),
                            url = url.orEmpty()
                        )
                    },
                    trainingBanner = this.training?.run {
                        // Same matching as the document banner, but the fallback for an unmatched
                        // status is PENDING; the url default of an empty string works just like
                        // orEmpty.
                        RideHailingBanner.TrainingBanner(
                            status = when (status) {
                                RideHailingBanner.TrainingBanner.Status.PENDING.value -> RideHailingBanner.TrainingBanner.Status.PENDING
                                RideHailingBanner.TrainingBanner.Status.COMPLETED.value -> RideHailingBanner.TrainingBanner.Status.COMPLETED
                                RideHailingBanner.TrainingBanner.Status.FAILED.value -> RideHailingBanner.TrainingBanner.Status.FAILED
                                else -> RideHailingBanner.TrainingBanner.Status.PENDING
                            },
                            title = title.orEmpty(),
                            subtitle = subtitle.orEmpty(),
                            url = url ?: ""
                        )
                    }
                )
            }
        }
    }

    /**
     * One group of program items; the top-level converter maps a list of these groups, so an empty
     * or null list here still gives a group with an empty item list.
     */
    data class ProgramListEntityResponse(
        private val list: List<ProgramDetailItemResponse>?
    ) : ValueHolder<ProfileDetail.ProgramListEntity2> {
        data class ProgramDetailItemResponse(
            val iconUrl: String?,
            val name: String?,
            val isH5: Int?,
            val h5Url: String?,
            val option: Int?,
            val optionKey: String?,
            val redpoint: Int?,
        )

        override fun getValue(): ProfileDetail.ProgramListEntity2 = toProgramList()

        fun toProgramList(): ProfileDetail.ProgramListEntity2 {
            /**
             * Fields are renamed on the way in: optionKey becomes id, option becomes position,
             * h5Url becomes description and redpoint becomes count. isEnabled is true only when
             * isH5 equals exactly 1, so 0, 2 or null all give false.
             */
            return ProfileDetail.ProgramListEntity2(
                list = list?.map {
                    ProfileDetail.ProgramListEntity2.ProgramItem(
                        iconUrl = it.iconUrl.orEmpty(),
                        name = it.name.orEmpty(),
                        isEnabled = it.isH5 == 1,
                        id = it.optionKey.orEmpty(),
                        position = it.option ?: 0,
                        description = it.h5Url.orEmpty(),
                        count = it.redpoint ?: 0
                    )
                }.orEmpty()
            )
        }
    }

    /**
     * All four strings default to empty, so once the section is present the domain banner is
     * always created, even if every field was null.
     */
    data class MembershipBannerResponse(
        private val iconUrl: String?,
        private val pageUrl: String?,
        private val statement: String?,
        private val title: String?,
    ) : ValueHolder<ProfileDetail.MembershipBanner> {
        override fun getValue(): ProfileDetail.MembershipBanner = toMembershipBanner()

        fun toMembershipBanner(): ProfileDetail.MembershipBanner {
            return this.run {
                ProfileDetail.MembershipBanner(
                    iconUrl = iconUrl.orEmpty(),
                    pageUrl = pageUrl.orEmpty(),
                    statement = statement.orEmpty(),
                    title = title.orEmpty(),
                )
            }
        }
    }

    /**
     * Same pattern as the membership banner: a present section always yields a banner, with null
     * texts turned into empty strings.
     */
    data class OnboardingBannerResponse(
        private val button: String?,
        private val subtitle: String?,
        private val title: String?,
    ) : ValueHolder<ProfileDetail.OnboardingBanner> {
        override fun getValue(): ProfileDetail.OnboardingBanner = toOnboardingBanner()

        fun toOnboardingBanner(): ProfileDetail.OnboardingBanner {
            return this.run {
                ProfileDetail.OnboardingBanner(
                    button = button.orEmpty(),
                    subtitle = subtitle.orEmpty(),
                    title = title.orEmpty(),
                )
            }
        }
    }

    data class DepositWithdrawBannerResponse(
        private val status: String?,
    ) : ValueHolder<ProfileDetail.DepositWithdrawBanner?> {
        /**
         * The type parameter is nullable because the converter can return null even when the
         * section itself is present.
         */
        override fun getValue(): ProfileDetail.DepositWithdrawBanner? = toDepositWithdrawBanner()

        /**
         * Only PENDING and COMPLETED produce a banner; any other string, or a null status, gives
         * null. The top-level depositWithdrawBanner is therefore null both when the section is
         * missing and when its status is unrecognised.
         */
        fun toDepositWithdrawBanner(): ProfileDetail.DepositWithdrawBanner? {
            return when (status) {
                ProfileDetail.DepositWithdrawBanner.Status.PENDING.value -> {
                    ProfileDetail.DepositWithdrawBanner(status = ProfileDetail.DepositWithdrawBanner.Status.PENDING)
                }

                ProfileDetail.DepositWithdrawBanner.Status.COMPLETED.value -> {
                    ProfileDetail.DepositWithdrawBanner(status = ProfileDetail.DepositWithdrawBanner.Status.COMPLETED)
                }

                else -> null
            }
        }
    }

    data class AccountStatusDisplayResponse(
        private val validUntil: Long?,
        private val status: String?,
        private val banner: String?,
    ) : ValueHolder<ProfileDetail.AccountStatusDisplay> {
        override fun getValue(): ProfileDetail.AccountStatusDisplay = toAccountStatusDisplay()

        /**
         * validUntil becomes timestamp, defaulting to 0. The banner text is passed through
         * unchanged as reason and may stay null. Any status matching none of the listed values
         * becomes NORMAL, the same result as the explicit NORMAL branch and the same default the
         * top level uses for a missing section.
         */
        fun toAccountStatusDisplay(): ProfileDetail.AccountStatusDisplay {
            return this.run {
                ProfileDetail.AccountStatusDisplay(
                    timestamp = validUntil ?: 0,
                    status = when (status) {
                        ProfileDetail.AccountStatusDisplay.Status.SUSPENDED.value -> ProfileDetail.AccountStatusDisplay.Status.SUSPENDED
                        ProfileDetail.AccountStatusDisplay.Status.BANNED.value -> ProfileDetail.AccountStatusDisplay.Status.BANNED
                        ProfileDetail.AccountStatusDisplay.Status.PENDING_TO_DELETE.value -> ProfileDetail.AccountStatusDisplay.Status.PENDING_TO_DELETE
                        ProfileDetail.AccountStatusDisplay.Status.INACTIVE.value -> ProfileDetail.AccountStatusDisplay.Status.INACTIVE
                        ProfileDetail.AccountStatusDisplay.Status.UNDER_INVESTIGATION.value -> ProfileDetail.AccountStatusDisplay.Status.UNDER_INVESTIGATION
                        ProfileDetail.AccountStatusDisplay.Status.PRE_BAN.value -> ProfileDetail.AccountStatusDisplay.Status.PRE_BAN
                        ProfileDetail.AccountStatusDisplay.Status.PAUSE.value -> ProfileDetail.AccountStatusDisplay.Status.PAUSE
                        ProfileDetail.AccountStatusDisplay.Status.NORMAL.value -> ProfileDetail.AccountStatusDisplay.Status.NORMAL
                        else -> ProfileDetail.AccountStatusDisplay.Status.NORMAL
                    },
                    reason = banner,
                )
            }
        }
    }

    data class ServiceQualityDisplayResponse(
        private val level: List<Int>?,
        private val score: Int?,
        private val scoreLevel: Int?,
        private val banner: String?,
    ) : ValueHolder<ProfileDetail.ServiceQualityDisplay> {
        override fun getValue(): ProfileDetail.ServiceQualityDisplay = toServiceQualityDisplay()

        /**
         * Names shift here: the level list becomes scores, score becomes rating, scoreLevel
         * becomes level and banner becomes comment. Unlike the other status mappings, the fallback
         * is not the first case: any scoreLevel that matches none of the four values, null
         * included, maps to AT_RISK.
         */
        fun toServiceQualityDisplay(): ProfileDetail.ServiceQualityDisplay {
            return this.run {
                ProfileDetail.ServiceQualityDisplay(
                    scores = level.orEmpty(),
                    rating = score ?: 0,
                    level = when (scoreLevel) {
                        ProfileDetail.ServiceQualityDisplay.Level.EXCELLENT.value -> ProfileDetail.ServiceQualityDisplay.Level.EXCELLENT
                        ProfileDetail.ServiceQualityDisplay.Level.GOOD.value -> ProfileDetail.ServiceQualityDisplay.Level.GOOD
                        ProfileDetail.ServiceQualityDisplay.Level.FAIR.value -> ProfileDetail.ServiceQualityDisplay.Level.FAIR
                        ProfileDetail.ServiceQualityDisplay.Level.POOR.value -> ProfileDetail.ServiceQualityDisplay.Level.POOR
                        else -> ProfileDetail.ServiceQualityDisplay.Level.AT_RISK
                    },
                    comment = banner,
                )
            }
        }
    }

    /**
     * Status is handed raw, possibly null, to BadgeStatus.fromValue, so the matching and fallback
     * for the badge live in that domain enum rather than in this class.
     */
    data class DocumentGracePeriodResponse(
        private val title: String?,
        private val status: String?,
        private val detail: DocumentGracePeriodDetailResponse?
    ) : ValueHolder<ProfileDetail.DocumentGracePeriod> {
        /**
         * Every parameter defaults to null, so an instance can be constructed with no arguments
         * and still convert to a Detail with empty strings and no actions.
         */
        data class DocumentGracePeriodDetailResponse(
            val title: String? = null,
            val description: String? = null,
            val remainingActions: List<RemainingActionsResponse>? = null,
        ) : ValueHolder<ProfileDetail.DocumentGracePeriod.Detail> {
            /**
             * Unlike the other statuses in this file, this one arrives as an Int and is converted
             * by ActionStatus.fromValue.
             */
            data class RemainingActionsResponse(
                private val title: String?,
                private val tips: String?,
                private val status: Int?,
                private val redirectUrl: String?
            ) : ValueHolder<ProfileDetail.DocumentGracePeriod.Detail.RemainingActions> {
                override fun getValue(): ProfileDetail.DocumentGracePeriod.Detail.RemainingActions =
                    toRemainingActions()

                fun toRemainingActions(): ProfileDetail.DocumentGracePeriod.Detail.RemainingActions {
                    return this.run {
                        ProfileDetail.DocumentGracePeriod.Detail.RemainingActions(
                            title = title.orEmpty(),
                            tips =  tips.orEmpty(),
                            status = ProfileDetail.DocumentGracePeriod.Detail.RemainingActions.ActionStatus.fromValue(status),
                            redirectUrl = redirectUrl.orEmpty()
                        )
                    }
                }
            }

            override fun getValue(): ProfileDetail.DocumentGracePeriod.Detail = toDetail()

            /**
             * A null remainingActions list becomes an empty list; map keeps the payload order of
             * the actions.
             */
            fun toDetail(): ProfileDetail.DocumentGracePeriod.Detail {
                return this.run {
                    ProfileDetail.DocumentGracePeriod.Detail(
                        title = title.orEmpty(),
                        description = description.orEmpty(),
                        remainingActions = remainingActions?.map { it.toRemainingActions() }.orEmpty()
                    )
                }
            }
        }

        override fun getValue(): ProfileDetail.DocumentGracePeriod = toDocumentGracePeriod()

        /**
         * detail stays null when the section has no detail, while title falls back to an empty
         * string.
         */
        fun toDocumentGracePeriod(): ProfileDetail.DocumentGracePeriod {
            return this.run {
                ProfileDetail.DocumentGracePeriod(
                    title = title.orEmpty(),
                    badgeStatus = ProfileDetail.DocumentGracePeriod.BadgeStatus.fromValue(status),
                    detail = detail?.toDetail()
                )
            }
        }
    }
}
