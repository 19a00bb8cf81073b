/*
 * Holds one onboarding text set, and toString prints its five values under fixed short labels
 * instead of property names.
 */
package app.driver

data class OnboardingTextData(
    val code: Int,
    val title: String,
    val subtitle: String,
    val message: String,
    val footer: String
) {
    override fun toString(): String {
        return "iln(OOOO=$code, OOoo=$title, OOO0=$subtitle, OOoO=$message, OOOo=$footer)"
    }
}
