package app.driver

/**
 * OtpGetConfigUseCase under the name the screen components type their providers with; AppComponent.otpGetConfigUseCase()
 * provides it as [OtpCodeRequester], which implements it.
 */
interface OtpGetConfigUseCase
