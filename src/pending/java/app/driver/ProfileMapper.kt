package app.driver

/**
 * Null name or title becomes an empty string, so the dialog data always has non-null text.
 */
fun ProfileRecord.toProfile() = PromotionDialogData(
    name = name.orEmpty(),
    title = title.orEmpty()
)
