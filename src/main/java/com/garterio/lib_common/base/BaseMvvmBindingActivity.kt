/*
 * Adds view binding to the base activity. After the base onCreate has injected and registered, the
 * constructor's inflate function builds the binding from the layout inflater and sets its root as
 * the content view.
 */
package com.garterio.lib_common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class BaseMvvmBindingActivity<VB: ViewBinding>(
    private val inflate: (LayoutInflater) -> VB
) : BaseMvvmActivity() {

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }
}
