/*
 * Runs the owner's uploader task query and upload with retry, if an uploader exists.
 */
package app.driver

/**
 * 轮询任务
 */
internal class QueryTaskAction(private val owner: OfflineFileHandler) : () -> Unit {
    override fun invoke() {
        owner.getUploader()?.queryTaskThenUploadWithRetry()
    }
}
