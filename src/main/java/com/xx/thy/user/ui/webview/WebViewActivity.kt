/*
 * Displays a web page inside the app. The route's url extra is injected into webUrl during
 * initConfig, and initViews configures the WebView and loads that address.
 */
package com.xx.thy.user.ui.webview

import android.os.Build
import android.webkit.WebSettings
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.user.R
import com.xx.thy.user.databinding.UserActivityWebviewBinding

@Route(path = "/user/webview")
class WebViewActivity : BaseActivity<UserActivityWebviewBinding>() {

    @JvmField
    var webUrl: String = ""

    override fun getLayoutRes(): Int = R.layout.user_activity_webview

    override fun initConfig() {
        super.initConfig()
        // Fills webUrl from the launching intent through the generated injector.
        ARouter.getInstance().inject(this)
    }

    override fun initViews() {
        mBinding.webView.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and above, HTTP resources on an HTTPS page are blocked.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
        }
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.webView.loadUrl(webUrl)
    }
}
