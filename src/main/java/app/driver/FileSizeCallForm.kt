package app.driver

/** [formatFileSize] in the call form the image preview uses (IMImagePreviewViewModel). */
fun formatFileSize(size: Long): String = size.formatFileSize()
