/*
 * Creates a new recognizer on every call. Each one is returned as an ImageProcessor typed by its
 * thresholds and output, so callers do not depend on the concrete classes. Instances share nothing
 * through this object, so each recognizer needs its own prepare, process and reset calls.
 */
package app.driver

import com.ellenia.wp.ai.wrapper.output.AntiFraudFaceRecognitionOutput
import com.ellenia.wp.ai.wrapper.output.DriverKitOutput
import com.ellenia.wp.ai.wrapper.output.FaceRecognitionOutput
import com.ellenia.wp.ai.wrapper.output.LicenseRecognitionOutput
import com.ellenia.wp.ai.wrapper.output.StickerOutput

object RecognizerFactory {

    fun driverKitRecognizer()
            : ImageProcessor<DriverKitThresholds, List<DriverKitOutput>> = DriverKitTask()

    fun stickerRecognizer()
            : ImageProcessor<StickerThresholds, List<StickerOutput>> = StickerDetector()

    fun faceRecognizer()
            : ImageProcessor<FaceRecognitionThresholds, FaceRecognitionOutput> =
        FaceRecognitionTask()

    fun antiFraudFaceRecognizer()
            : ImageProcessor<FaceRecognitionThresholds, AntiFraudFaceRecognitionOutput> =
        AntiFraudFaceRecognizer()

    fun licenseRecognizer()
            : ImageProcessor<LicenseRecognitionThresholds, LicenseRecognitionOutput> =
        LicenseRecognizer()

}
