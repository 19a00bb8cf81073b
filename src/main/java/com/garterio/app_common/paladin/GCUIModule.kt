/*
 * Serves the app's design tokens to script code: colors returns every palette shade as a hex
 * string, and fontStyles returns size, weight and spacing for each text style. Each method builds
 * one JSON object in full and resolves its callback once with it. Color values come from
 * getColorHex, which resolves a resource and drops its alpha. Font values come from getStyleValue,
 * which reads a fixed attribute set from a style and converts pixel dimensions back to scaled
 * units with the display's scaledDensity.
 */
package com.garterio.app_common.paladin

import com.garterio.app_common.R

import kotlin.math.roundToInt

import app.driver.HostComponent
import app.driver.JsCallbackSender
import app.driver.JsMethod
import app.driver.JsModule
import app.driver.PaladinHost

import org.json.JSONObject

@JsModule(moduleName = "GCUIBridge")
class GCUIModule(host: PaladinHost) : HostComponent(host) {
    /**
     * colors output format: {colors: {paletteName: {50: "#112233", ...}, ...}}
    */
    @JsMethod(methodName = "colors")
    fun getColors(callback: JsCallbackSender) {
        // With no host the method returns without resolving, so the caller gets no reply.
        host ?: return
        // The keys written here are the whole output; renaming a palette or shade key changes the
        // JSON that the caller receives.
        JSONObject().apply {
            put("colors", JSONObject().apply {
                // mine shaft
                put("mineShaft", JSONObject().apply {
                    // Shade keys are strings, not numbers, and every palette carries the same ten
                    // shades, "50" through "900".
                    put("50", getColorHex(R.color.mine_shaft_050))
                    put("100", getColorHex(R.color.mine_shaft_100))
                    put("200", getColorHex(R.color.mine_shaft_200))
                    put("300", getColorHex(R.color.mine_shaft_300))
                    put("400", getColorHex(R.color.mine_shaft_400))
                    put("500", getColorHex(R.color.mine_shaft_500))
                    put("600", getColorHex(R.color.mine_shaft_600))
                    put("700", getColorHex(R.color.mine_shaft_700))
                    put("800", getColorHex(R.color.mine_shaft_800))
                    put("900", getColorHex(R.color.mine_shaft_900))
                })
                // nobel
                put("nobel", JSONObject().apply {
                    put("50", getColorHex(R.color.nobel_050))
                    put("100", getColorHex(R.color.nobel_100))
                    put("200", getColorHex(R.color.nobel_200))
                    put("300", getColorHex(R.color.nobel_300))
                    put("400", getColorHex(R.color.nobel_400))
                    put("500", getColorHex(R.color.nobel_500))
                    put("600", getColorHex(R.color.nobel_600))
                    put("700", getColorHex(R.color.nobel_700))
                    put("800", getColorHex(R.color.nobel_800))
                    put("900", getColorHex(R.color.nobel_900))
                })
                // mountain meadows
                put("mountainMedows", JSONObject().apply {
                    // The JSON key is mountainMedows while the resources are mountain_meadows_*,
                    // so a caller must use the key as written above.
                    put("50", getColorHex(R.color.mountain_meadows_050))
                    put("100", getColorHex(R.color.mountain_meadows_100))
                    put("200", getColorHex(R.color.mountain_meadows_200))
                    put("300", getColorHex(R.color.mountain_meadows_300))
                    put("400", getColorHex(R.color.mountain_meadows_400))
                    put("500", getColorHex(R.color.mountain_meadows_500))
                    put("600", getColorHex(R.color.mountain_meadows_600))
                    put("700", getColorHex(R.color.mountain_meadows_700))
                    put("800", getColorHex(R.color.mountain_meadows_800))
                    put("900", getColorHex(R.color.mountain_meadows_900))
                })
                // picton_blue
                put("pictonBlue", JSONObject().apply {
                    put("50", getColorHex(R.color.picton_blue_050))
                    put("100", getColorHex(R.color.picton_blue_100))
                    put("200", getColorHex(R.color.picton_blue_200))
                    put("300", getColorHex(R.color.picton_blue_300))
                    put("400", getColorHex(R.color.picton_blue_400))
                    put("500", getColorHex(R.color.picton_blue_500))
                    put("600", getColorHex(R.color.picton_blue_600))
                    put("700", getColorHex(R.color.picton_blue_700))
                    put("800", getColorHex(R.color.picton_blue_800))
                    put("900", getColorHex(R.color.picton_blue_900))
                })
                // primary
                put("primary", JSONObject().apply {
                    // These global_primary_* resources are published under the plain key primary.
                    put("50", getColorHex(R.color.global_primary_050))
                    put("100", getColorHex(R.color.global_primary_100))
                    put("200", getColorHex(R.color.global_primary_200))
                    put("300", getColorHex(R.color.global_primary_300))
                    put("400", getColorHex(R.color.global_primary_400))
                    put("500", getColorHex(R.color.global_primary_500))
                    put("600", getColorHex(R.color.global_primary_600))
                    put("700", getColorHex(R.color.global_primary_700))
                    put("800", getColorHex(R.color.global_primary_800))
                    put("900", getColorHex(R.color.global_primary_900))
                })
                // secondary
                put("secondary", JSONObject().apply {
                    put("50", getColorHex(R.color.secondary_050))
                    put("100", getColorHex(R.color.secondary_100))
                    put("200", getColorHex(R.color.secondary_200))
                    put("300", getColorHex(R.color.secondary_300))
                    put("400", getColorHex(R.color.secondary_400))
                    put("500", getColorHex(R.color.secondary_500))
                    put("600", getColorHex(R.color.secondary_600))
                    put("700", getColorHex(R.color.secondary_700))
                    put("800", getColorHex(R.color.secondary_800))
                    put("900", getColorHex(R.color.secondary_900))
                })
                // tree poppy
                put("treePoppy", JSONObject().apply {
                    put("50", getColorHex(R.color.tree_poppy_050))
                    put("100", getColorHex(R.color.tree_poppy_100))
                    put("200", getColorHex(R.color.tree_poppy_200))
                    put("300", getColorHex(R.color.tree_poppy_300))
                    put("400", getColorHex(R.color.tree_poppy_400))
                    put("500", getColorHex(R.color.tree_poppy_500))
                    put("600", getColorHex(R.color.tree_poppy_600))
                    put("700", getColorHex(R.color.tree_poppy_700))
                    put("800", getColorHex(R.color.tree_poppy_800))
                    put("900", getColorHex(R.color.tree_poppy_900))
                })
                // valencia
                put("valencia", JSONObject().apply {
                    put("50", getColorHex(R.color.valencia_050))
                    put("100", getColorHex(R.color.valencia_100))
                    put("200", getColorHex(R.color.valencia_200))
                    put("300", getColorHex(R.color.valencia_300))
                    put("400", getColorHex(R.color.valencia_400))
                    put("500", getColorHex(R.color.valencia_500))
                    put("600", getColorHex(R.color.valencia_600))
                    put("700", getColorHex(R.color.valencia_700))
                    put("800", getColorHex(R.color.valencia_800))
                    put("900", getColorHex(R.color.valencia_900))
                })
            })

            // Resolved inside the outer apply, so this is the finished root object holding all
            // eight palettes.
            callback.resolve(this)
        }
    }

    @JsMethod(methodName = "fontStyles")
    fun getFontStyles(callback: JsCallbackSender) {
        host ?: return
        // scaledDensity is pixels per sp and includes the user's font scale; it is read once and
        // passed to every getStyleValue call so all styles use the same factor.
        val scaledDensity = host.context.resources.displayMetrics.scaledDensity
        JSONObject().apply {
            // fontStyles
            put("fontStyles", JSONObject().apply {
                // Each key names a style and its weight variant, e.g. body1Medium reads
                // Common_UI_Text_Body1_medium.
                put("body1Regular", getStyleValue(R.style.Common_UI_Text_Body1_regular, scaledDensity, false))
                put("body1Medium", getStyleValue(R.style.Common_UI_Text_Body1_medium, scaledDensity, false))
                put("body1Bold", getStyleValue(R.style.Common_UI_Text_Body1_bold, scaledDensity, false))
                put("body2Regular", getStyleValue(R.style.Common_UI_Text_Body2_regular, scaledDensity, false))
                // Strikethrough variants reuse the regular style and differ only in the flag,
                // since strikethrough is not read from the style.
                put("body2RegularStrikethrough", getStyleValue(R.style.Common_UI_Text_Body2_regular, scaledDensity, true))
                put("body2Medium", getStyleValue(R.style.Common_UI_Text_Body2_medium, scaledDensity, false))
                put("body2Bold", getStyleValue(R.style.Common_UI_Text_Body2_bold, scaledDensity, false))
                put("captionRegular", getStyleValue(R.style.Common_UI_Text_Caption_regular, scaledDensity, false))
                put("captionRegularStrikethrough", getStyleValue(R.style.Common_UI_Text_Caption_regular, scaledDensity, true))
                put("captionMedium", getStyleValue(R.style.Common_UI_Text_Caption_medium, scaledDensity, false))
                put("captionBold", getStyleValue(R.style.Common_UI_Text_Caption_bold, scaledDensity, false))
                // Headings follow the same pattern; H4 is the only level with a regular variant.
                put("h1Medium", getStyleValue(R.style.Common_UI_Text_H1_medium, scaledDensity, false))
                put("h1Heavy", getStyleValue(R.style.Common_UI_Text_H1_heavy, scaledDensity, false))
                put("h1Bold", getStyleValue(R.style.Common_UI_Text_H1_bold, scaledDensity, false))
                put("h2Medium", getStyleValue(R.style.Common_UI_Text_H2_medium, scaledDensity, false))
                put("h2Heavy", getStyleValue(R.style.Common_UI_Text_H2_heavy, scaledDensity, false))
                put("h2Bold", getStyleValue(R.style.Common_UI_Text_H2_bold, scaledDensity, false))
                put("h3Medium", getStyleValue(R.style.Common_UI_Text_H3_medium, scaledDensity, false))
                put("h3Heavy", getStyleValue(R.style.Common_UI_Text_H3_heavy, scaledDensity, false))
                put("h3Bold", getStyleValue(R.style.Common_UI_Text_H3_bold, scaledDensity, false))
                put("h4Regular", getStyleValue(R.style.Common_UI_Text_H4_regular, scaledDensity, false))
                put("h4Medium", getStyleValue(R.style.Common_UI_Text_H4_medium, scaledDensity, false))
                put("h4Heavy", getStyleValue(R.style.Common_UI_Text_H4_heavy, scaledDensity, false))
                put("h4Bold", getStyleValue(R.style.Common_UI_Text_H4_bold, scaledDensity, false))
            })

            // Resolved once, after all twenty-four styles are in place.
            callback.resolve(this)
        }
    }

    /**
     * Takes any color resource id, not only mine shaft ones. Masking with 0xFFFFFF drops the alpha
     * byte, and %06x pads to six lowercase digits: 0xFF112233 gives #112233 and 0x800000FF gives
     * #0000ff, so transparency never reaches the caller.
     */
    private fun getColorHex(mineShaft: Int): String {
        return String.format("#%06x", host.context.resources.getColor(mineShaft) and 0xFFFFFF)
    }

    private fun getStyleValue(
        styleId: Int,
        scaledDensity: Float,
        strikethrough: Boolean,
    ): JSONObject {
        // Starts empty and is returned as is when host is null, so that style then maps to {}.
        val json = JSONObject()
        host ?.run {
            // Reads only the attributes listed in the GCFont styleable from the given style,
            // applying the defaults below for any the style leaves unset.
            val attributes = context.obtainStyledAttributes(styleId, R.styleable.GCFont)
            json.apply {
                put("strikethrough", strikethrough)
                // Falls back to 500 when the style sets no fontWeight.
                put("fontWeight", attributes.getInteger(R.styleable.GCFont_android_fontWeight, 500))
                // getDimension returns pixels, so dividing by scaledDensity gives sp: 48px at 3.0
                // gives 16. The size is rounded to an Int, while lineSpacing below stays a Float.
                put("fontSize", (attributes.getDimension(R.styleable.GCFont_android_textSize, 0f) / scaledDensity).roundToInt())
                // Both default to 0 when unset, so a caller sees 0 here rather than the platform's
                // usual 1.0 line multiplier.
                put("lineHeightMultiple", attributes.getFloat(R.styleable.GCFont_android_lineSpacingMultiplier, 0f))
                put("letterSpacing", attributes.getFloat(R.styleable.GCFont_android_letterSpacing, 0f))
                // Uses the same factor as fontSize: 6px of extra spacing at 3.0 gives 2.0.
                put("lineSpacing", (attributes.getDimension(R.styleable.GCFont_android_lineSpacingExtra, 0f) / scaledDensity))
                // getString returns null when fontFamily is unset, and Android's JSONObject.put
                // with a null value removes the key, so fontName is then absent from the object.
                put("fontName", attributes.getString(R.styleable.GCFont_android_fontFamily))
                // Android's textStyle flags are 0 normal, 1 bold, 2 italic and 3 both; 0 is used
                // when unset.
                put("textStyle", attributes.getInt(R.styleable.GCFont_android_textStyle, 0))
            }
            // Recycled only after the last read, since a recycled TypedArray must not be read
            // again.
            attributes.recycle()
        }
        // Returned even when empty, so every style key in fontStyles always gets an object.
        return json
    }
}
