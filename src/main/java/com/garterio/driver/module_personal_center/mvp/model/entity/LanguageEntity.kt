package com.garterio.driver.module_personal_center.mvp.model.entity

/**
 * One row of the language list: the name shown, the locale code stored when it is picked, the
 * name in the language itself, and whether it is the current choice.
 */
class LanguageEntity {
    var language: String = ""
    var locale: String = ""
    var sourceLanguage: String = ""
    var isSelected: Boolean = false
}
