/*
 * Converts raw wallet response data into a CanViewWalletDataResponse that carries only its
 * blocking-reason payload; a null input yields a response whose payload is null rather than an
 * exception.
 */
package app.driver;

import com.garterio.global.driver.remote.dapi.wallet.CanViewWalletRawResponse;

import kotlinx.serialization.json.JsonObject;

public final class WalletRawDataMapper {

  public static final CanViewWalletDataResponse toWalletRaw(CanViewWalletRawResponse.Data data) {
    JsonObject jsonObject;
    if (data != null) {
      jsonObject = data.getBlockingReasonPayload();
    } else {
      jsonObject = null;
    }
    return new CanViewWalletDataResponse(jsonObject);
  }
}
