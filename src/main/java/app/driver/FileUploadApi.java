/*
 * Suspending transfer calls: uploadFile and uploadBytes resume with a String, uploadAttachment
 * with an UploadFileResult, and downloadFile, given a path, with a ResetTokenResponse.
 */
package app.driver;

import java.io.File;

import kotlin.coroutines.Continuation;

public interface FileUploadApi {
    Object downloadFile(String path, Continuation<? super ResetTokenResponse> $completion);

    Object uploadAttachment(String name, byte[] bytes, String type, Continuation<? super UploadFileResult> $completion);

    Object uploadBytes(byte[] bytes, String type, Continuation<? super String> $completion);

    Object uploadFile(File file, String type, Continuation<? super String> $completion);
}
