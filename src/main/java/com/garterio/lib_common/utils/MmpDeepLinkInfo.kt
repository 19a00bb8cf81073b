/*
 * Models the possible outcomes of a deep link as a sealed hierarchy that can be carried between
 * Android components in a Parcel. Three singleton objects carry no data: each writes one
 * placeholder int, and its creator reads that int back and returns the same instance, so identity
 * survives parceling. The data subclasses write their string fields in declaration order, and
 * their creators read them back positionally in that same order, so any added or reordered field
 * must change both sides together. MmpWebSiteRedirect also derives navigation decisions from its
 * key and action.
 */
package com.garterio.lib_common.utils

import android.os.Parcel
import android.os.Parcelable

sealed class MmpDeepLinkInfo : Parcelable {

    object MmpOnBoarding : MmpDeepLinkInfo() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The int is only a marker; createFromParcel reads and discards it so the parcel
            // position stays aligned for anything written after this object.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<MmpOnBoarding> {
            override fun createFromParcel(parcel: Parcel): MmpOnBoarding {
                parcel.readInt()
                // Returns the existing singleton rather than constructing anything, so equality
                // checks against MmpOnBoarding keep working after unparceling.
                return MmpOnBoarding
            }

            override fun newArray(size: Int): Array<MmpOnBoarding?> {
                return arrayOfNulls(size)
            }
        }
    }

    object MmpRegistration : MmpDeepLinkInfo() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<MmpRegistration> {
            override fun createFromParcel(parcel: Parcel): MmpRegistration {
                parcel.readInt()
                return MmpRegistration
            }

            override fun newArray(size: Int): Array<MmpRegistration?> {
                return arrayOfNulls(size)
            }
        }
    }

    object NoMmpInfo : MmpDeepLinkInfo() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<NoMmpInfo> {
            override fun createFromParcel(parcel: Parcel): NoMmpInfo {
                parcel.readInt()
                return NoMmpInfo
            }

            override fun newArray(size: Int): Array<NoMmpInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class MmpRegistrationResume(val androidUri: String) : MmpDeepLinkInfo() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(androidUri)
        }

        companion object CREATOR : Parcelable.Creator<MmpRegistrationResume> {
            override fun createFromParcel(parcel: Parcel): MmpRegistrationResume {
                // The !! throws if the parcel holds a null string; writeToParcel only ever writes
                // the non-null androidUri, so a round trip through this class succeeds.
                return MmpRegistrationResume(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MmpRegistrationResume?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class MmpWebSiteRedirect(
        val deepLinkKey: String,
        val action: String?
    ) : MmpDeepLinkInfo() {
        // Index of the main screen tab to open for this deep link key
        val jumpMainIndex
            get() = when (deepLinkKey) {
                // Matching is exact and case-sensitive: "wallet" gives 3 and "orderhall" gives 0,
                // while "Wallet", "web" or "helpcenter" fall to else and give null, meaning no tab
                // mapping.
                MMP_WEBSITE_REDIRECT_DEEP_LINK_RECORD -> 1
                MMP_WEBSITE_REDIRECT_DEEP_LINK_MISSION -> 2
                MMP_WEBSITE_REDIRECT_DEEP_LINK_WALLET -> 3
                MMP_WEBSITE_REDIRECT_DEEP_LINK_PROFILE -> 4
                MMP_WEBSITE_REDIRECT_DEEP_LINK_ORDERHALL -> 0
                else -> null
            }

        /**
         * Requires both the "web" key and an action with non-whitespace text; for example ("web",
         * "  ") and ("web", null) both give false.
         */
        val isRedirectToWeb
            get() = deepLinkKey == MMP_WEBSITE_REDIRECT_DEEP_LINK_WEB && !action.isNullOrBlank()

        /**
         * Depends only on the key; action is not consulted.
         */
        val isRedirectToHelpCenter
            get() = deepLinkKey == MMP_WEBSITE_REDIRECT_DEEP_LINK_HELPCENTER

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // action may be null. writeString stores that null, and createFromParcel reads it back
            // without !!, unlike deepLinkKey.
            dest.writeString(deepLinkKey)
            dest.writeString(action)
        }

        companion object {
            private const val MMP_WEBSITE_REDIRECT_DEEP_LINK_RECORD = "record"
            private const val MMP_WEBSITE_REDIRECT_DEEP_LINK_MISSION = "mission"
            private const val MMP_WEBSITE_REDIRECT_DEEP_LINK_WEB = "web"
            private const val MMP_WEBSITE_REDIRECT_DEEP_LINK_HELPCENTER = "helpcenter"
            private const val MMP_WEBSITE_REDIRECT_DEEP_LINK_WALLET = "wallet"
            private const val MMP_WEBSITE_REDIRECT_DEEP_LINK_PROFILE = "profile"
            private const val MMP_WEBSITE_REDIRECT_DEEP_LINK_ORDERHALL = "orderhall"

            @JvmField
            val CREATOR = object : Parcelable.Creator<MmpWebSiteRedirect> {
                override fun createFromParcel(parcel: Parcel): MmpWebSiteRedirect {
                    return MmpWebSiteRedirect(
                        parcel.readString()!!,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<MmpWebSiteRedirect?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
    data class MmpDeepLinkPathInfo(val deepLinkPath: String, val action:String) : MmpDeepLinkInfo() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(deepLinkPath)
            parcel.writeString(action)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MmpDeepLinkPathInfo> {
            override fun createFromParcel(parcel: Parcel): MmpDeepLinkPathInfo {
                // Both values are read with !!, path first and then action, matching the write
                // order above; a null in either slot throws here.
                return MmpDeepLinkPathInfo(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MmpDeepLinkPathInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Every field defaults to an empty string, so a referral can be built from partial data while
     * writeToParcel still never writes null.
     */
    data class MmpReferralInfo(
        val code: String = "",
        val ic: String = "",
        val u: String = "",
        val fromShare: String = "",
        val threePart: String = "",
        val ref: String = "",
        val action: String = "",
        val rc: String = ""
    ) : MmpDeepLinkInfo() {
        /**
         * Exports six of the eight fields; ref and action are left out. threePart goes under the
         * key "$3p", where the backslash only escapes Kotlin's string-template dollar sign.
         */
        fun toMap(): Map<String, String> = mapOf(
            "code" to code,
            "ic" to ic,
            "u" to u,
            "fromShare" to fromShare,
            "\$3p" to threePart,
            "rc" to rc
        )

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The eight strings are written in constructor order; createFromParcel passes them
         * positionally, so this order and the parameter list must stay identical.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(ic)
            parcel.writeString(u)
            parcel.writeString(fromShare)
            parcel.writeString(threePart)
            parcel.writeString(ref)
            parcel.writeString(action)
            parcel.writeString(rc)
        }

        companion object CREATOR : Parcelable.Creator<MmpReferralInfo> {
            override fun createFromParcel(parcel: Parcel): MmpReferralInfo {
                // Each read uses !!, which is safe only for parcels written by the method above,
                // since none of its fields can be null.
                return MmpReferralInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MmpReferralInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
