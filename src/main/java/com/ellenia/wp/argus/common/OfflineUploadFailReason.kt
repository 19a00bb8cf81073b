package com.ellenia.wp.argus.common

/**
 * Each constant carries a readable message describing why an offline upload was refused.
 */
enum class OfflineUploadFailReason(val message: String) {
    FILE_NOT_EXISTS("File not exists"),
    EXCEED_SIZE_LIMIT("File size exceed max value"),
    INVALID_EXTENSION("Invalid file extension")
}
