/*
 * Supplies one localized demo string as LiveData, read from resources once when the view model is
 * built.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garterio.driver.module_personal_center.R
import javax.inject.Inject

class TypoDemoViewModel @Inject constructor(
    private val context: Context
) : ViewModel() {
    private val _typoDemoText = MutableLiveData(context.getString(R.string.typo_demo_text))
    /**
     * Java callers see the getter as getText.
     */
    @get:JvmName("getText")
    val typoDemoText: MutableLiveData<String> get() = _typoDemoText
}
