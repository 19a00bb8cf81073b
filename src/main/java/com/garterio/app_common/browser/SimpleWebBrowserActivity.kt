package com.garterio.app_common.browser

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.driver.ActivityComponents
import app.driver.SimpleWebBrowserBaseBinding
import com.garterio.app_common.R
import com.garterio.common_android.activity.AppCompatNotificationActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

/**
 * Plain in-app browser (route /appcommon/SimpleWebBrowserActivity, extras "url" and optional
 * "title"): the app bar shows the page's progress and [SimpleWebBrowserFragment] shows the page;
 * both share this activity's [SimpleWebBrowserViewModel].
 */
class SimpleWebBrowserActivity : AppCompatNotificationActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: SimpleWebBrowserBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityComponents.builder()
            .bindComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .bindModule(ActivityModule(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        val viewModel = ViewModelProvider(this, viewModelFactory)[SimpleWebBrowserViewModel::class.java]
        binding = DataBindingUtil.setContentView(this, R.layout.app_common_simple_web_browser_activity)
        binding.lifecycleOwner = this
        binding.setModel(viewModel)
        binding.appBar.toolbar.setNavigationOnClickListener { finish() }

        // A recreated activity gets its fragment back from the fragment manager.
        if (supportFragmentManager.findFragmentByTag("browser") == null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.webBrowserContainer,
                    SimpleWebBrowserFragment.newInstance(
                        intent.getStringExtra("url").orEmpty(),
                        intent.getStringExtra("title")
                    ),
                    "browser"
                )
                .commit()
        }
    }
}
