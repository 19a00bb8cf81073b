package app.driver

import androidx.annotation.ColorRes

/**
 * A colour given as a colour resource id, resolved later against an Activity (resolveColor).
 */
data class ColorSource(@param:ColorRes val colorRes: Int)
