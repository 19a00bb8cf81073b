/*
 * Holds one driver's profile as immutable data: account state, rating, identity, counts, optional
 * banners, a program menu, service quality and a document grace period, with each section in its
 * own nested class. Statuses are enums that carry the raw string or int they stand for. Two
 * companion lookups turn raw values back into constants and fall back to a default on null or
 * unknown input. Some classes add read-only properties that only return another field, and several
 * override toString with their own labels.
 */
package com.garterio.global.driver.domain.profile

/**
 * The nullable sections may be absent independently; every other field must be supplied.
 */
data class ProfileDetail(
    val accountStatus: AccountStatusDisplay,
    val avgRating: Float,
    val cityName: String,
    val depositWithdrawBanner: DepositWithdrawBanner?,
    val driverName: String,
    val driverPhotoUrl: String,
    val favoriteCount: Long,
    val membershipBanner: MembershipBanner?,
    val onboardingBanner: OnboardingBanner?,
    val program: List<ProgramListEntity2>,
    val rideHailingBanner: RideHailingBanner?,
    val serviceQuality: ServiceQualityDisplay?,
    val documentGracePeriod: DocumentGracePeriod?
) {

    data class AccountStatusDisplay(
        val timestamp: Long,
        val status: Status,
        val reason: String?
    ) {
        enum class Status(val value: String) {
            NORMAL("NORMAL"),
            SUSPENDED("SUSPENDED"),
            BANNED("BANNED"),
            PENDING_TO_DELETE("PENDING_TO_DELETE"),
            INACTIVE("INACTIVE"),
            UNDER_INVESTIGATION("UNDER_INVESTIGATION"),
            PRE_BAN("PRE_BAN"),
            PAUSE("PAUSE");

            /**
             * True for five of the eight statuses; NORMAL, PENDING_TO_DELETE and PAUSE return
             * false. A new array is built on every call, and the check is a linear scan over it.
             */
            fun isRestrict() =
                arrayOf(
                    SUSPENDED,
                    PRE_BAN,
                    BANNED,
                    INACTIVE,
                    UNDER_INVESTIGATION
                ).contains(this)
        }

        /**
         * Replaces the data-class default: field names are masked with fixed labels, but the
         * values, reason included, are still printed.
         */
        override fun toString() = "AccountStatusDisplay(OOoo=$timestamp, OOOo=$status, OOOO=$reason)"

        /**
         * Declares nothing itself; it gives a receiver for companion extension functions.
         */
        companion object
    }

    data class DepositWithdrawBanner(
        val status: Status
    ) {

        enum class Status(val value: String) {
            PENDING("PENDING"),
            COMPLETED("COMPLETED")
        }

        override fun toString() = "DepositWithdrawBanner(OOOo=$status)"

        companion object
    }

    data class DocumentGracePeriod(
        val title: String,
        val badgeStatus: BadgeStatus,
        val detail: Detail?
    ) {
        enum class BadgeStatus(val value: String) {
            ACTION_REQUIRED("ACTION_REQUIRED"),
            UNDER_REVIEW("UNDER_REVIEW"),
            REJECTED("REJECTED");

            companion object {
                /**
                 * Matching is exact and case-sensitive against each constant's value, so null,
                 * "rejected" or any unknown string all give ACTION_REQUIRED.
                 */
                fun fromValue(value: String?) =
                    BadgeStatus.values().firstOrNull { it.value == value } ?: ACTION_REQUIRED
            }
        }
        data class Detail(
            val title: String,
            val description: String,
            val remainingActions: List<RemainingActions>
        ) {

            data class RemainingActions(
                val title: String,
                val tips: String,
                val status: ActionStatus,
                val redirectUrl: String
            ) {
                /**
                 * Unlike the other statuses here, this one is keyed by an int code from 1 to 3.
                 */
                enum class ActionStatus(val value: Int) {
                    PENDING(1),
                    EXPIRED(2),
                    SUBMITTED(3);

                    companion object {
                        /**
                         * Null or any code without a match, such as 0 or 4, gives PENDING.
                         */
                        fun fromValue(value: Int?) =
                            ActionStatus.values().firstOrNull { it.value == value } ?: PENDING
                    }
                }
            }
        }

        override fun toString() = "DocumentGracePeriod(OOOO=$title, OOOo=$badgeStatus, OOO0=$detail)"

        companion object
    }

    data class MembershipBanner(
        val iconUrl: String,
        val pageUrl: String,
        val statement: String,
        val title: String
    ) {
        // The names the profile screen's mapper reads: the statement is the banner's subtitle,
        // url is the icon the profile tab loads into the banner (a tap opens pageUrl).
        val subtitle: String get() = statement
        val url: String get() = iconUrl
    }

    data class OnboardingBanner(
        val button: String,
        val subtitle: String,
        val title: String
    ) {
        // The mapper hands this third value on as the banner's button text.
        val url: String get() = button
    }

    data class ProgramListEntity2(
        val list: List<ProgramItem>
    ) {
        // The menu rows, under the name the profile mapper reads.
        val items: List<ProgramItem> get() = list


        data class ProgramItem(
            val id: String,
            val name: String,
            @JvmField val isEnabled: Boolean,
            val iconUrl: String,
            @JvmField val position: Int,
            val description: String,
            @JvmField val count:Int
        ){
            // The menu row's label, under the name the profile menu adapter reads.
            val title: String get() = name

            /**
             * Only constructor properties are printed, so the title alias is not included, and the
             * label differs from the class name.
             */
            override fun toString() =
                "OOOO(OOO0=$id, OOOO=$name, OOoO=$isEnabled, OOOo=$iconUrl, OOoo=$position, OO00=$description, OoOO=$count)"

            companion object
        }

        /**
         * Prints under the label ProgramListEntity rather than ProgramListEntity2, with each item
         * in its own masked format.
         */
        override fun toString() = "ProgramListEntity(list=$list)"
    }

    /**
     * Either banner may be null, so one, both or neither may be present.
     */
    data class RideHailingBanner(
        val documentBanner: DocumentBanner?,
        val trainingBanner: TrainingBanner?,
    ) {
        /**
         * There is no toString override here, so the data-class default prints real field names
         * and values.
         */
        data class DocumentBanner(
            val status: Status,
            val title: String,
            val subtitle: String,
            val url: String
        ) {
            enum class Status(val value: String) {
                NOT_APPLIED("NOT_APPLIED"),
                PENDING_REVIEW("PENDING_REVIEW"),
                DOCUMENT_REJECTED("DOCUMENT_REJECTED");
            }
        }

        data class TrainingBanner(
            val status: Status,
            val title: String,
            val subtitle: String,
            val url: String
        ) {
            enum class Status(val value: String) {
                PENDING("PENDING"),
                COMPLETED("COMPLETED"),
                FAILED("FAILED");
            }
        }

        override fun toString() = "RideHailingBanner(OOOO=$documentBanner, OOoo=$trainingBanner)"

        companion object
    }

    data class ServiceQualityDisplay(
        val scores: List<Int>,
        val rating: Int,
        val level: Level,
        val comment: String?
    ) {

        /**
         * The codes rise as quality falls: 1 is EXCELLENT and 5 is AT_RISK. Nothing in this file
         * maps an int back to a Level.
         */
        enum class Level(val value: Int) {
            EXCELLENT(1),
            GOOD(2),
            FAIR(3),
            POOR(4),
            AT_RISK(5)
        }

        /**
         * Like the other overrides, this masks the field names but prints the score list, rating,
         * level and comment in full.
         */
        override fun toString() = "ServiceQualityDisplay(OOO0=$scores, OOOo=$rating, OOoo=$level, OOoO=$comment)"

        companion object
    }
}
