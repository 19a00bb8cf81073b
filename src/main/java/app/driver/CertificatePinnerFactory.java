package app.driver;

import java.util.List;

import okhttp3.CertificatePinner;

/**
 * Turns the pinning config's host/pin entries into an OkHttp certificate pinner.
 */
final class CertificatePinnerFactory {

    /** Null when no entry is given; SslPinningManager then leaves the clients as they are. */
    CertificatePinner createCertificatePinner(List<?> pins) {
        if (pins == null || pins.isEmpty()) {
            SslLogger.log("createCertificatePinner: no pins");
            return null;
        }
        CertificatePinner.Builder builder = new CertificatePinner.Builder();
        for (Object item : pins) {
            PinEntry entry = (PinEntry) item;
            builder.add(entry.host, entry.pin);
        }
        return builder.build();
    }
}
