/*
 * Maps integer codes to text appearance entries, each pairing a weight with a text style resource.
 * Codes are grouped by tens. The tens digit picks the style group (0 for H1 up to 6 for Caption),
 * and the unit digit picks the weight variant within that group, counting from 1. fromCode
 * resolves a code to its entry, and callers then apply that entry's weight and style.
 */
package com.garterio.app_common.ui.common

import com.garterio.app_common.R
import kotlin.jvm.JvmStatic

class GlobalTypography {
    /**
     * REGULAR_STRIKE_THROUGH is used only by the Body2 and Caption entries.
     */
    enum class Weight {
        REGULAR_STRIKE_THROUGH,
        REGULAR,
        MEDIUM,
        BOLD,
        HEAVY,
    }

    /**
     * Several entries share one style resource and differ only in weight, so the style alone does
     * not identify an entry.
     */
    enum class Type(
        val weight: Weight,
        val style: Int
    ) {
        H1_MEDIUM(Weight.MEDIUM, R.style.Text_H1),
        H1_BOLD(Weight.BOLD, R.style.Text_H1),
        H1_HEAVY(Weight.HEAVY, R.style.Text_H1),

        H2_MEDIUM(Weight.MEDIUM, R.style.Text_H2),
        H2_BOLD(Weight.BOLD, R.style.Text_H2),
        H2_HEAVY(Weight.HEAVY, R.style.Text_H2),

        H3_MEDIUM(Weight.MEDIUM, R.style.Text_H3),
        H3_BOLD(Weight.BOLD, R.style.Text_H3),
        H3_HEAVY(Weight.HEAVY, R.style.Text_H3),

        H4_REGULAR(Weight.REGULAR, R.style.Text_H4),
        H4_MEDIUM(Weight.MEDIUM, R.style.Text_H4),
        H4_BOLD(Weight.BOLD, R.style.Text_H4),
        H4_HEAVY(Weight.HEAVY, R.style.Text_H4),

        BODY1_REGULAR(Weight.REGULAR, R.style.Text_Body1),
        BODY1_MEDIUM(Weight.MEDIUM, R.style.Text_Body1),
        BODY1_BOLD(Weight.BOLD, R.style.Text_Body1),

        BODY2_REGULAR(Weight.REGULAR, R.style.Text_Body2),
        BODY2_REGULAR_STRIKE(Weight.REGULAR_STRIKE_THROUGH, R.style.Text_Body2),
        BODY2_MEDIUM(Weight.MEDIUM, R.style.Text_Body2),
        BODY2_BOLD(Weight.BOLD, R.style.Text_Body2),

        CAPTION_REGULAR(Weight.REGULAR, R.style.Text_Caption),
        CAPTION_REGULAR_STRIKE(Weight.REGULAR_STRIKE_THROUGH, R.style.Text_Caption),
        CAPTION_MEDIUM(Weight.MEDIUM, R.style.Text_Caption),
        CAPTION_BOLD(Weight.BOLD, R.style.Text_Caption)
    }

    companion object {
        /**
         * Any code not listed falls back to H4_REGULAR, including 0, negatives and gaps such as 4
         * or 35. For example, 52 gives BODY2_REGULAR_STRIKE, while 44 lands in a gap after 43 and
         * gives H4_REGULAR.
         */
        @JvmStatic
        fun fromCode(code: Int): Type = when (code) {
            1 -> Type.H1_MEDIUM
            2 -> Type.H1_BOLD
            3 -> Type.H1_HEAVY

            11 -> Type.H2_MEDIUM
            12 -> Type.H2_BOLD
            13 -> Type.H2_HEAVY

            21 -> Type.H3_MEDIUM
            22 -> Type.H3_BOLD
            23 -> Type.H3_HEAVY

            31 -> Type.H4_REGULAR
            32 -> Type.H4_MEDIUM
            33 -> Type.H4_BOLD
            34 -> Type.H4_HEAVY

            41 -> Type.BODY1_REGULAR
            42 -> Type.BODY1_MEDIUM
            43 -> Type.BODY1_BOLD

            51 -> Type.BODY2_REGULAR
            52 -> Type.BODY2_REGULAR_STRIKE
            53 -> Type.BODY2_MEDIUM
            54 -> Type.BODY2_BOLD

            61 -> Type.CAPTION_REGULAR
            62 -> Type.CAPTION_REGULAR_STRIKE
            63 -> Type.CAPTION_MEDIUM
            64 -> Type.CAPTION_BOLD

            else -> Type.H4_REGULAR
        }
    }

}
