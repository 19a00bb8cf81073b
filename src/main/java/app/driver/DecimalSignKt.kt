/*
 * Sign tests for BigDecimal that compare signum, so scale never changes the result.
 */
@file:JvmName("DecimalSignKt")

package app.driver

import java.math.BigDecimal

fun BigDecimal.isZero(): Boolean = signum() == 0

fun BigDecimal.isPositive(): Boolean = signum() == 1

fun BigDecimal.isNegative(): Boolean = signum() == -1
