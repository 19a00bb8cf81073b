/*
 * Models the answer to whether an order may be viewed: either CanView, or one CannotView variant
 * carrying the text, amounts or rules needed to respond. Every variant implements Parcelable by
 * hand. Each writeToParcel writes its fields in a fixed order, and the matching Creator reads them
 * back in exactly that order. The singleton objects write one placeholder int and return the same
 * instance when read. TopUpRequired embeds Rules by writing it inline and reading it through
 * Rules.CREATOR.
 */
package com.garterio.driver.module_home.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The sealed parent has no CREATOR of its own, so reading back needs the concrete variant's
 * CREATOR, found by class or called directly.
 */
sealed class CanViewOrderOutput : Parcelable {
    object CanView : CanViewOrderOutput() {
        @JvmField
        val CREATOR: Parcelable.Creator<CanView> = CanViewCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Writes one placeholder int, which CanViewCreator reads and discards so that both
            // sides consume the same number of bytes.
            dest.writeInt(1)
        }

        class CanViewCreator : Parcelable.Creator<CanView> {
            override fun createFromParcel(parcel: Parcel): CanView {
                parcel.readInt()
                // Returns the singleton rather than a new instance, so identity checks and when
                // branches on CanView still match after a round trip.
                return CanView
            }

            /**
             * arrayOfNulls meets the Creator contract of returning an array of the requested size
             * filled with nulls.
             */
            override fun newArray(size: Int): Array<CanView?> = arrayOfNulls(size)
        }
    }

    sealed class CannotView : CanViewOrderOutput() {
        data class SettleBalanceRequired(
            val walletBalanceFen: Long,
            val title: String,
            val content: String,
            val buttonLabel: String,
        ) : CannotView() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(
                dest: Parcel,
                flags: Int,
            ) {
                // The write order is long, title, content, buttonLabel, and
                // SettleBalanceRequiredCreator reads in the same order; changing only one side
                // shifts every later read.
                dest.writeLong(walletBalanceFen)
                dest.writeString(title)
                dest.writeString(content)
                dest.writeString(buttonLabel)
            }

            class SettleBalanceRequiredCreator : Parcelable.Creator<SettleBalanceRequired> {
                override fun createFromParcel(parcel: Parcel): SettleBalanceRequired {
                    // Each !! throws NullPointerException if the parcel holds a null string at
                    // that position. The matching writeToParcel writes only non-null properties,
                    // so a round trip through it never reaches that case.
                    return SettleBalanceRequired(
                        walletBalanceFen = parcel.readLong(),
                        title = parcel.readString()!!,
                        content = parcel.readString()!!,
                        buttonLabel = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<SettleBalanceRequired?> = arrayOfNulls(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SettleBalanceRequired> = SettleBalanceRequiredCreator()
            }
        }

        data class InsufficientFleetWalletBalance(
            val title: String,
            val content: String,
            val buttonLabel: String,
        ) : CannotView() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(
                dest: Parcel,
                flags: Int,
            ) {
                // There is no leading long here, unlike SettleBalanceRequired; the creator below
                // reads exactly the three strings in this order.
                dest.writeString(title)
                dest.writeString(content)
                dest.writeString(buttonLabel)
            }

            class InsufficientFleetWalletBalanceCreator : Parcelable.Creator<InsufficientFleetWalletBalance> {
                override fun createFromParcel(parcel: Parcel): InsufficientFleetWalletBalance {
                    return InsufficientFleetWalletBalance(
                        title = parcel.readString()!!,
                        content = parcel.readString()!!,
                        buttonLabel = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<InsufficientFleetWalletBalance?> = arrayOfNulls(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<InsufficientFleetWalletBalance> = InsufficientFleetWalletBalanceCreator()
            }
        }

        data class TopUpRequired(
            val title: String,
            val content: String,
            val rule: Rules,
        ) : CannotView() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(
                dest: Parcel,
                flags: Int,
            ) {
                dest.writeString(title)
                dest.writeString(content)
                // Rules is written inline, with no class name or null marker, so its three longs
                // follow content directly.
                rule.writeToParcel(dest, flags)
            }

            class TopUpRequiredCreator : Parcelable.Creator<TopUpRequired> {
                override fun createFromParcel(parcel: Parcel): TopUpRequired {
                    // Reads title and content, then hands the same parcel to Rules.CREATOR, which
                    // consumes the next three longs exactly where writeToParcel placed them.
                    return TopUpRequired(
                        title = parcel.readString()!!,
                        content = parcel.readString()!!,
                        rule = Rules.CREATOR.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<TopUpRequired?> = arrayOfNulls(size)
            }

            /**
             * Holds three long values that are parceled in the order min, max, increment and read
             * back by RulesCreator in that same order.
             */
            data class Rules(
                val minAmountFen: Long,
                val maxAmountFen: Long,
                val incrementAmountFen: Long,
            ) : Parcelable {
                override fun describeContents(): Int = 0

                override fun writeToParcel(
                    dest: Parcel,
                    flags: Int,
                ) {
                    dest.writeLong(minAmountFen)
                    dest.writeLong(maxAmountFen)
                    dest.writeLong(incrementAmountFen)
                }

                class RulesCreator : Parcelable.Creator<Rules> {
                    override fun createFromParcel(parcel: Parcel): Rules {
                        return Rules(
                            minAmountFen = parcel.readLong(),
                            maxAmountFen = parcel.readLong(),
                            incrementAmountFen = parcel.readLong(),
                        )
                    }

                    override fun newArray(size: Int): Array<Rules?> = arrayOfNulls(size)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Rules> = RulesCreator()
                }
            }

            /**
             * This CREATOR belongs to TopUpRequired, while Rules has its own CREATOR in its own
             * companion object; they are separate fields on separate classes.
             */
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TopUpRequired> = TopUpRequiredCreator()
            }
        }

        object CodRestrictionServerError : CannotView() {
            @JvmField
            val CREATOR: Parcelable.Creator<CodRestrictionServerError> = CodRestrictionServerErrorCreator()

            override fun describeContents(): Int = 0

            override fun writeToParcel(
                dest: Parcel,
                flags: Int,
            ) {
                // Uses the same placeholder pattern as CanView: one int is written here, then read
                // and ignored by the creator, which returns the singleton.
                dest.writeInt(1)
            }

            class CodRestrictionServerErrorCreator : Parcelable.Creator<CodRestrictionServerError> {
                override fun createFromParcel(parcel: Parcel): CodRestrictionServerError {
                    parcel.readInt()
                    return CodRestrictionServerError
                }

                override fun newArray(size: Int): Array<CodRestrictionServerError?> = arrayOfNulls(size)
            }
        }
    }
}
