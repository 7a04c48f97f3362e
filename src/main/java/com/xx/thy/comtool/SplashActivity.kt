/*
 * Launch screen with no layout of its own that decides whether the user must accept the agreements
 * before entering the app. It compares the installed version code with the version stored under
 * "agree". If the installed version is newer, it shows a dialog built from clickable agreement
 * text. Agreeing stores the version and routes to /app/home, and declining just closes the
 * activity. Otherwise it routes home at once. Each path calls finish, so this activity does not
 * stay in the back stack.
 */
package com.xx.thy.comtool

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.xx.thy.common.utils.SpUtils
import com.xx.thy.service.widget.DefaultDialog

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Example: on a first run the stored value defaults to 0, so version 5 shows the dialog.
        // Agreeing stores 5, and an update to version 6 shows it again.
        val versionCode = AppUtils.getAppVersionCode()
        // The agreement dialog is shown again whenever the app version is newer than the one last agreed to
        if (versionCode > SpUtils.getInt("agree", 0)) {
            DefaultDialog(this)
                .setTitleStr(getSpannable())
                .setTitleSize(15)
                .setTitleGravity(Gravity.LEFT)
                .setSureStr("同意")
                .setCancelStr("暂不使用")
                .onCancel {
                    // Nothing is stored on decline, so the dialog returns on the next launch.
                    finish()
                }
                .onSure {
                    SpUtils.put("agree", versionCode)
                    ARouter.getInstance()
                        .build("/app/home")
                        .navigation()
                    finish()
                }
                .show()
        } else {
            ARouter.getInstance()
                .build("/app/home")
                .navigation()
            finish()
        }
    }

    /**
     * Joins five pieces in order: the intro text, the first agreement title, a joining word, the
     * second title and the closing line. Only the two titles carry spans.
     */
    private fun getSpannable(): SpannableStringBuilder {
        val span1 =
            SpannableString("欢迎使用示例社区App！在您使用网络时，需要连接数据网络或者WLAN网络，产生的流量费用请咨询当地运营商。示例社区非常重视你的隐私保护和个人信息保护。在你使用示例社区App服务前，请认真阅读")
        val span2 = SpannableString("《示例社区服务使用协议》")
        span2.setSpan(ForegroundColorSpan(Color.parseColor("#FFD4943A")), 0, span2.length, 33)
        // The click span covers the whole title, so a tap anywhere on it opens the page through
        // the /user/webview route with the address in the "url" extra.
        span2.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // Removing the underline leaves the link marked only by the colour span set above.
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                ARouter.getInstance()
                    .build("/user/webview")
                    .withString("url", "https://mobile.app.example/protol.html")
                    .navigation()
            }
        }, 0, span2.length, 33)
        val span3 = SpannableString("和")
        val span4 = SpannableString("《示例社区APP隐私协议》")
        span4.setSpan(ForegroundColorSpan(Color.parseColor("#FFD4943A")), 0, span4.length, 33)
        // Same styling and click handling as the first title, but with a different page address.
        span4.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                ARouter.getInstance()
                    .build("/user/webview")
                    .withString("url", "https://mobile.app.example/private_protol.html")
                    .navigation()
            }
        }, 0, span4.length, 33)
        val span5 = SpannableString("全部条款。如您同意，请点击“同意”开始接受我们的服务。")
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(span1)
            .append(span2)
            .append(span3)
            .append(span4)
            .append(span5)
        return stringBuilder
    }
}
