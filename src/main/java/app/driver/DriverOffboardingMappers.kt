/*
 * Converts deactivation arguments and offboarding options into CtaItem and CtaDetails values.
 */
package app.driver

/**
 * The SMS code becomes the label, and the selected reason becomes the title.
 */
fun DeactivationArgs.SmsCodeArgs.toCtaItem(): CtaItem =
    CtaItem(
        label = smsCode,
        details = CtaDetails(
            options = deactivateReasonsArgs.options,
            title = deactivateReasonsArgs.selected
        )
    )

fun OffBoardingOptions.toCtaDetails(): CtaDetails =
    CtaDetails(
        options = options,
        title = selected
    )
