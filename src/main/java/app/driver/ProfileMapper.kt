package app.driver

/**
 * Null title or content becomes an empty string, so the dialog data always has non-null text.
 */
fun ProfileRecord.toProfile() = PromotionDialogData(
    title = title.orEmpty(),
    content = content.orEmpty()
)
