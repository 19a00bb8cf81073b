/*
 * Runs the owner's uploader to create a task and upload, sending a null key as empty.
 */
package app.driver

internal class CreateTaskAction(
    private val owner: OfflineFileHandler,
    private val taskKey: String?
) : () -> Unit {

    override fun invoke() {
        owner.getUploader()?.createTaskThenUpload(taskIds = taskKey.orEmpty())
    }
}
