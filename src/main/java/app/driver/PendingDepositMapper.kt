/*
 * Turns a pending-deposit fetch result into the state the screen shows. Only a HasPendingDeposit
 * result yields content. It supplies the type, description and bullets, and this class adds the
 * localized title, button labels, image and help link using Context, the URL config and the price
 * formatter.
 */
package app.driver

import javax.inject.Inject

import android.content.Context
import app.driver.PendingDepositFetcher.PendingDepositResult
import com.garterio.global.driver.common.entity.PendingDepositType
import com.garterio.global.driver.domain.price.PriceType
import com.garterio.global.driver.onboarding.R
import java.math.RoundingMode
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class PendingDepositMapper @Inject constructor(
    private val context: Context,
    private val urlConfig: CommonConfigStore,
    private val priceFormatter: PriceTransformer,
){

    fun map(result: PendingDepositResult): PendingDepositState {
        // Any result other than HasPendingDeposit maps to Empty, so a new result subtype shows
        // nothing until it gets a branch here.
        return when (result) {
            is PendingDepositResult.HasPendingDeposit -> {
                // The primary label embeds the total, formatted with its symbol and rounded down.
                // The help link is the configured base URL with the common query parameters added.
                // An unparseable base URL gives null, which goes to orAboutBlank().
                PendingDepositState.PendingDeposit(
                    imageRes = R.drawable.onboarding_pay_deposit_landing_img,
                    title = result.pendingDepositType.toUiTitle(),
                    descTitle = result.descTitle,
                    descBullets = result.descBullets,
                    primaryButton = context.getString(
                        R.string.onboarding_payment_deposit_landing_primary,
                        priceFormatter.formatDisplayWithSymbol(
                            result.totalPendingDeposit,
                            PriceType.NORMAL,
                            RoundingMode.DOWN
                        )
                    ),
                    secondaryButton = context.getString(R.string.onboarding_payment_deposit_landing_secondary),
                    helpUrl = urlConfig.baseUrl.toHttpUrlOrNull()
                        ?.addCommonQueryParams()
                        ?.toString()
                        .orAboutBlank(),
                    pendingDepositType = result.pendingDepositType
                )
            }
            else -> PendingDepositState.Empty
        }
    }

    private fun PendingDepositType.toUiTitle(): String {
        // This when has no else, so every PendingDepositType needs its own branch and title
        // string.
        return when (this) {
            PendingDepositType.DEPOSIT -> context.getString(R.string.onboarding_payment_deposit_landing_title_type_deposit)
            PendingDepositType.ACTIVATION -> context.getString(R.string.onboarding_payment_deposit_landing_title_type_activation)
            PendingDepositType.DEPOSIT_AND_ACTIVATION -> context.getString(R.string.onboarding_payment_deposit_landing_title_type_activation_and_deposit)
        }
    }
}
