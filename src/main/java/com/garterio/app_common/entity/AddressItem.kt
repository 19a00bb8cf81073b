/*
 * Describes one address row as an immutable data class in which each visual part is a sealed
 * choice between a hidden and a shown variant, with color and drawable ids marked as Android
 * resource ids. Code that uses it reads each field and branches on its variant.
 */
package com.garterio.app_common.entity

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * Apart from the two Boolean flags, every optional part is expressed through a sealed type rather
 * than null, so no field here is nullable.
 */
data class AddressItem(
    val stopId : String,
    val title: String,
    @ColorRes val titleTint: Int,
    val primaryDetails : Text,
    val secondaryDetails: Text,
    val icon : Icon,
    val label : Label,
    val badge : Badge,
    val banner : Banner,
    val action : Action,
    val shouldShowDash : Boolean,
    val toolTip: Tooltip,
    val isClickable : Boolean,
    val parcelText : Text
){
    /** Holds the call forms of AddressItem's builders (e.g. PickUpStaticInfoForms.kt). */
    companion object;

    /**
     * NoColorNeeded carries only a drawable, while ColorNeeded pairs it with a color resource.
     */
    sealed class Icon {
        data class NoColorNeeded(
            @DrawableRes val drawableId : Int
        ) : Icon()

        data class ColorNeeded(
            @DrawableRes val drawableId : Int,
            @ColorRes val colorId: Int
        ) : Icon()
    }

    sealed class Text {
        object Hide : Text()

        data class Show(
            val content: String
        ) : Text()

    }

    sealed class Label {
        object Hide : Label()

        data class Show(
            val labelText : String,
            @ColorRes val labelTint : Int
        ) : Label()
    }

    sealed class Badge {
        object Hide : Badge()

        data class Show(
            val text: String,
            @ColorRes val textColor : Int,
            @ColorRes val backgroundColor : Int,

        ) : Badge()
    }
    /**
     * Within this file, only ShowColoredBanner uses this type.
     */
    data class BannerIcon(
        @DrawableRes val drawableId: Int,
        @ColorRes val colorId: Int
    )
    sealed class Banner {
        object Hide : Banner()

        data class ShowGreyBanner(
            val content : String
        ) : Banner()

        data class  ShowColoredBanner(
            val icon : BannerIcon,
            @ColorRes val backgroundColor: Int,
            val title : String,
            val content : String
        ) : Banner()
    }

    sealed class Action {
        object None : Action()
        object Arrow : Action()

        /**
         * Both buttons expose text through the abstract property, so a consumer can read the label
         * without checking whether the button is Go or Retry.
         */
        sealed class Button : Action() {
            abstract val text: String

            data class Go(override val text: String) : Button()
            data class Retry(override val text: String) : Button()
        }
    }

    sealed class Tooltip {
        object NoToolTip : Tooltip()

        /**
         * The constructors accept any tag string, and the companion constants below supply the one
         * for each variant.
         */
        sealed class ShowToolTip : Tooltip() {
            abstract val tag: String
            abstract val text: String

            data class RetryToolTip(override val tag: String,override val text: String): ShowToolTip()
            data class GoToolTip(override val tag: String,override val text: String): ShowToolTip()
        }
        companion object{
            const val GO_TOOLTIP_TAG = "GO_TOOLTIP_TAG"
            const val RETRY_TOOLTIP_TAG = "RETRY_TOOLTIP_TAG"
        }
    }
}
