/*
 * Maps integer typography codes, such as those read from XML attributes, to named text styles.
 * Each Type pairs a Weight with an Android style resource. fromCode translates codes, grouped by
 * tens, into Types, and any unlisted code falls back to H4_REGULAR.
 */
package com.garterio.ui

import com.garterio.globalui.R

class GlobalTypography {

    /**
     * The tens digit picks the family (0 H1, 1 H2, 2 H3, 3 H4, 4 Body1, 5 Body2, 6 Caption) and
     * the units digit picks the variant. For example, 22 gives H3_BOLD and 52 gives
     * BODY2_REGULAR_STRIKE. Unit numbering differs by family: 1 is H1_MEDIUM but 31 is H4_REGULAR.
     * Codes outside the listed set, such as 0, 14 or -1, return H4_REGULAR.
     */
    companion object {
        /**
         * Different codes for every [Type]
         */
        @JvmStatic
        fun fromCode(code: Int) = when (code) {
            //H1
            1 -> GlobalTypography.Type.H1_MEDIUM
            2 -> GlobalTypography.Type.H1_BOLD
            3 -> GlobalTypography.Type.H1_HEAVY
            //H2
            11 -> GlobalTypography.Type.H2_MEDIUM
            12 -> GlobalTypography.Type.H2_BOLD
            13 -> GlobalTypography.Type.H2_HEAVY
            //H3
            21 -> GlobalTypography.Type.H3_MEDIUM
            22 -> GlobalTypography.Type.H3_BOLD
            23 -> GlobalTypography.Type.H3_HEAVY
            //H4
            31 -> GlobalTypography.Type.H4_REGULAR
            32 -> GlobalTypography.Type.H4_MEDIUM
            33 -> GlobalTypography.Type.H4_BOLD
            34 -> GlobalTypography.Type.H4_HEAVY
            //Body1
            41 -> GlobalTypography.Type.BODY1_REGULAR
            42 -> GlobalTypography.Type.BODY1_REGULAR_STRIKE
            43 -> GlobalTypography.Type.BODY1_MEDIUM
            44 -> GlobalTypography.Type.BODY1_BOLD
            //Body2
            51 -> GlobalTypography.Type.BODY2_REGULAR
            52 -> GlobalTypography.Type.BODY2_REGULAR_STRIKE
            53 -> GlobalTypography.Type.BODY2_MEDIUM
            54 -> GlobalTypography.Type.BODY2_BOLD
            //Caption
            61 -> GlobalTypography.Type.CAPTION_REGULAR
            62 -> GlobalTypography.Type.CAPTION_REGULAR_STRIKE
            63 -> GlobalTypography.Type.CAPTION_MEDIUM
            64 -> GlobalTypography.Type.CAPTION_BOLD
            //default
            else -> GlobalTypography.Type.H4_REGULAR
        }
    }

    /**
     * Strike-through is modelled as its own weight rather than as a separate flag, so a Type
     * cannot be both strike-through and bold.
     */
    enum class Weight {
        REGULAR_STRIKE_THROUGH, REGULAR, MEDIUM, BOLD, HEAVY
    }

    /**
     * Several Types share one style resource and differ only by weight. Only H4 offers all of
     * REGULAR through HEAVY, and H1 to H3 lack REGULAR. The body and caption families lack HEAVY
     * and are the only ones with strike-through.
     */
    enum class Type(val weight: Weight, val style: Int) {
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
        BODY1_REGULAR_STRIKE(Weight.REGULAR_STRIKE_THROUGH, R.style.Text_Body1),
        BODY1_MEDIUM(Weight.MEDIUM, R.style.Text_Body1),
        BODY1_BOLD(Weight.BOLD, R.style.Text_Body1),

        BODY2_REGULAR(Weight.REGULAR, R.style.Text_Body2),
        BODY2_REGULAR_STRIKE(Weight.REGULAR_STRIKE_THROUGH, R.style.Text_Body2),
        BODY2_MEDIUM(Weight.MEDIUM, R.style.Text_Body2),
        BODY2_BOLD(Weight.BOLD, R.style.Text_Body2),

        CAPTION_REGULAR(Weight.REGULAR, R.style.Text_Caption),
        CAPTION_REGULAR_STRIKE(Weight.REGULAR_STRIKE_THROUGH, R.style.Text_Caption),
        CAPTION_MEDIUM(Weight.MEDIUM, R.style.Text_Caption),
        CAPTION_BOLD(Weight.BOLD, R.style.Text_Caption);
    }
}
