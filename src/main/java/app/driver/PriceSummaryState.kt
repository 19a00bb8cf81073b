package app.driver

/**
 * A screen is either Empty or fully described by PaymentSummary, which carries its banner as a nested state.
 */
sealed class PriceSummaryState {
  object Empty : PriceSummaryState()
  data class PaymentSummary(
      val iconState: IconState,
      val subtitle: String,
      val trailingIconState: IconState,
      val title: DisplayText,
      val bannerState: BannerState
  ) : PriceSummaryState()

  /**
   * None hides the banner entirely; Content2 needs every field present.
   */
  sealed class BannerState {
    object None : BannerState()
    data class Content2(
        val message: ColoredTextState,
        val tertiaryText: ColoredTextState,
        val containerColorId: Int,
        val primaryIconState: IconState,
        val secondaryIconState: IconState
    ) : BannerState()
  }
}
