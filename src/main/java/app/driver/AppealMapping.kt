/*
 * Maps an appeal response to a result, copying only its nullable reviewDays.
 */
package app.driver

fun InfractionAppealDataResponse.toAppealData(): InfractionAppealResult =
    InfractionAppealResult(reviewDays = reviewDays)
