package com.ellenia.wp;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the QR code scanner screen, which is not rebuilt here (it needs the camera and a
 * barcode decoder): it closes at once with RESULT_CANCELED, so the page that asked gets no code.
 */
public class ScannerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
