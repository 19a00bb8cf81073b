/*
 * Defines two payment records, an entry configuration with its channel list and a saved card, as
 * Parcelable subclasses of one sealed type so they can be passed between Android components. Each
 * class writes its fields in a fixed order in writeToParcel, and its CREATOR reads them back in
 * exactly that order, so the writer and reader must always be changed together. Nested I18NData
 * values are written inline through their own writeToParcel and read back by calling their CREATOR
 * directly, with no type tag or null marker. A list is written as its size followed by each
 * element.
 */
package com.garterio.app_common.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The parent declares no fields or parceling logic; each subclass supplies its own
 * describeContents, writeToParcel and CREATOR.
 */
sealed class Payment : Parcelable {

    data class PaymentEntryConfig(
        val bizType: String = "",
        val entryKey: String = "",
        val i18nData: I18NData = I18NData(),
        val channelConfig: List<ChannelConfig> = emptyList()
    ) : Payment() {

        /**
         * Inside PaymentEntryConfig, the name I18NData resolves to the name/text class below, not
         * to PaymentCard's text/tips class.
         */
        data class ChannelConfig(
            val assetProductCode: String = "",
            val newBadge: String = "",
            val channelType: String = "",
            val i18nData: I18NData = I18NData(),
            val icon: String = "",
            val signType: String = ""
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(assetProductCode)
                parcel.writeString(newBadge)
                parcel.writeString(channelType)
                // The nested strings sit between channelType and icon in the stream; reading them
                // at any other point would shift every later string into the wrong field.
                i18nData.writeToParcel(parcel, flags)
                parcel.writeString(icon)
                parcel.writeString(signType)
            }

            companion object CREATOR : Parcelable.Creator<ChannelConfig> {
                override fun createFromParcel(parcel: Parcel) = ChannelConfig(
                    assetProductCode = parcel.readString()!!,
                    newBadge = parcel.readString()!!,
                    channelType = parcel.readString()!!,
                    i18nData = I18NData.CREATOR.createFromParcel(parcel),
                    icon = parcel.readString()!!,
                    signType = parcel.readString()!!
                )
                override fun newArray(size: Int): Array<ChannelConfig?> = arrayOfNulls(size)
            }
        }

        /**
         * Has the same stream shape as PaymentCard.I18NData (two strings), but here they are name
         * and text; the two classes are not interchangeable by meaning.
         */
        data class I18NData(
            val name: String = "",
            val text: String = ""
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
                parcel.writeString(text)
            }

            companion object CREATOR : Parcelable.Creator<I18NData> {
                override fun createFromParcel(parcel: Parcel) = I18NData(
                    name = parcel.readString()!!,
                    text = parcel.readString()!!
                )
                override fun newArray(size: Int): Array<I18NData?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bizType)
            parcel.writeString(entryKey)
            i18nData.writeToParcel(parcel, flags)
            // The count comes first so the reader knows how many entries follow; an empty list
            // writes only 0, and the reader then builds an empty list.
            parcel.writeInt(channelConfig.size)
            channelConfig.forEach { it.writeToParcel(parcel, flags) }
        }

        companion object CREATOR : Parcelable.Creator<PaymentEntryConfig> {
            override fun createFromParcel(parcel: Parcel): PaymentEntryConfig {
                val bizType = parcel.readString()!!
                val entryKey = parcel.readString()!!
                val i18nData = I18NData.CREATOR.createFromParcel(parcel)
                val channelConfigSize = parcel.readInt()
                // For a count of 3, the list is sized for 3 and repeat reads three ChannelConfig
                // blocks of 7 strings each: five own fields plus two from I18NData.
                val channelConfig = ArrayList<ChannelConfig>(channelConfigSize)
                repeat(channelConfigSize) {
                    channelConfig.add(ChannelConfig.CREATOR.createFromParcel(parcel))
                }
                return PaymentEntryConfig(bizType, entryKey, i18nData, channelConfig)
            }

            override fun newArray(size: Int): Array<PaymentEntryConfig?> = arrayOfNulls(size)
        }
    }


    data class PaymentCard(
        val contractNo: String = "",
        val signType: String = "",
        val assetProductCode: String = "",
        val channelType: String = "",
        val i18nData: I18NData = I18NData(),
        val binCode: String = "",
        val lastFour: String = "",
        val bankName: String = "",
        val validDate: String = "",
        val cardScheme: String = "",
        val schemeIconUrl: String = "",
        val icon: String = "",
        val channelName: String = "",
        val validStatus: String = ""
    ) : Payment() {

        /**
         * Within PaymentCard, I18NData refers to this text/tips class, which shadows the one in
         * PaymentEntryConfig.
         */
        data class I18NData(
            val text: String = "",
            val tips: String = ""
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(text)
                parcel.writeString(tips)
            }

            companion object CREATOR : Parcelable.Creator<I18NData> {
                override fun createFromParcel(parcel: Parcel) = I18NData(
                    text = parcel.readString()!!,
                    tips = parcel.readString()!!
                )
                override fun newArray(size: Int): Array<I18NData?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Writes 13 plain strings plus the two I18NData strings, 15 in total, and createFromParcel
         * reads them in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(contractNo)
            parcel.writeString(signType)
            parcel.writeString(assetProductCode)
            parcel.writeString(channelType)
            i18nData.writeToParcel(parcel, flags)
            parcel.writeString(binCode)
            parcel.writeString(lastFour)
            parcel.writeString(bankName)
            parcel.writeString(validDate)
            parcel.writeString(cardScheme)
            parcel.writeString(schemeIconUrl)
            parcel.writeString(icon)
            parcel.writeString(channelName)
            parcel.writeString(validStatus)
        }

        companion object CREATOR : Parcelable.Creator<PaymentCard> {
            /**
             * Named arguments keep the fields readable, but Kotlin still evaluates them left to
             * right, so the argument order sets the read order and must match writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel) = PaymentCard(
                contractNo = parcel.readString()!!,
                signType = parcel.readString()!!,
                assetProductCode = parcel.readString()!!,
                channelType = parcel.readString()!!,
                i18nData = I18NData.CREATOR.createFromParcel(parcel),
                binCode = parcel.readString()!!,
                lastFour = parcel.readString()!!,
                bankName = parcel.readString()!!,
                validDate = parcel.readString()!!,
                cardScheme = parcel.readString()!!,
                schemeIconUrl = parcel.readString()!!,
                icon = parcel.readString()!!,
                channelName = parcel.readString()!!,
                validStatus = parcel.readString()!!
            )
            /**
             * arrayOfNulls gives an array of the requested length with every slot null, as
             * Parcelable.Creator requires.
             */
            override fun newArray(size: Int): Array<PaymentCard?> = arrayOfNulls(size)
        }
    }

}
