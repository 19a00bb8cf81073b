package com.ellenia.wp.foundation.oss

/**
 * 上传者
 *
 */
interface IUploader {

    /**
     * The type string is a var, so it can be changed at runtime for every user of the constant.
     */
    enum class UploadType (var type: String) {
        SDK(""),
        DEFAULT("app"),
        DYNAMIC("dynamic"),
    }
}
