/*
 * Reports either extracted text with its confidence info, or a failure described by two strings.
 */
package app.driver;

public interface TextCallback {
    void onSuccess(String extractedText, String confidenceInfo);

    void onFailure(String errorMessage, String resultLine2);
}
