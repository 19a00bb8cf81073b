package app.driver

/**
 * A screen is either Empty or fully described by Show; Show carries its banner as a nested state.
 */
sealed class DisplayState2 {
  object Empty : DisplayState2()
  data class Show(
      val priceIcon: IconState,
      val price: String,
      val paymentMethodIcon: IconState,
      val paymentMethod: TextSource,
      val banner: BannerState
  ) : DisplayState2()

  /**
   * None hides the banner entirely; Show needs every field present.
   */
  sealed class BannerState {
    object None : BannerState()
    data class Show(
        val title: ToastState2,
        val content: ToastState2,
        val backgroundColorResId: Int,
        val icon: IconState,
        val actionIcon: IconState
    ) : BannerState()
  }
}
