/*
 * Relative endpoint paths that the uploader appends to DeviceInfoProvider.logEnv.
 */
package app.driver

object ApiPaths {
    val POLLING_TASKS_PATH = "/log/pollingTasks/v2"
    val ENQUIRY_UPLOAD_BY_OSS_PATH = "/log/enquiryUploadByOss/v2"
    val REPORT_RESULT_PATH = "/log/reportResult/v2"
    val CREATE_TASKS_PATH = "/log/createTasks"
}
