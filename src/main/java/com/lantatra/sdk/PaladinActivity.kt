/*
 * Hosts one script page. It reads a PLDJSBundle and an optional title from the launching Intent
 * and shows the title in the PaladinNavBar. Then, in a posted callback, it places a PanelFragment
 * built from the bundle and the nav bar's view id into the container view.
 */
package com.lantatra.sdk

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.driver.PanelFragment
import app.driver.TitleConfig
import com.lantatra.sdk.core.context.PLDJSBundle
import com.lantatra.sdk.module.nav.PaladinNavBar

class PaladinActivity: AppCompatActivity() {
    companion object {
        private const val PARAM_PAGE_NAV = "PARAM_PAGE_NAV"
        private const val PARAM_PAGE_TITLE = "PARAM_PAGE_TITLE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.paladin_activity)

        // The cast expects the launcher to have put a PLDJSBundle under PARAM_PAGE_NAV. The bundle
        // is captured here and handed to addNavFragment later.
        val jsBundle = intent.getSerializableExtra(PARAM_PAGE_NAV) as PLDJSBundle

        val navBar = findViewById<com.lantatra.sdk.module.nav.PaladinNavBar>(R.id.paladinNavBar)

        val titleConfig = TitleConfig().apply {
            // Falls back to "Paladin" when the Intent carries no title string.
            title = intent.getStringExtra(PARAM_PAGE_TITLE) ?: "Paladin"
        }
        // Passing a null listener means PaladinNavBar.setTitle attaches no click listener to the
        // title.
        navBar.setTitle(titleConfig, null)
        
        // 通过 post 添加 Fragment，确保 Activity 中 ContentView 已经初始化。
        val decorView = window?.decorView
        decorView?.findViewById<FrameLayout>(android.R.id.content)?.post {
            addNavFragment(jsBundle)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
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

    /**
     * replace swaps out whatever fragment R.id.container already holds, so the container ends up
     * with a single panel.
     */
    private fun addNavFragment(bundle: PLDJSBundle) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, PanelFragment.newInstance(bundle, R.id.paladinNavBar))
            .commit()
    }
}
