/*
 * Shows a full-screen WebView that loads the URL stored under customer_service_url in AppSettings;
 * start opens it from any Context.
 */
package com.google.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import unnamed.AppSettings

/**
 * 在线客服网页，地址为设置项 customer_service_url
 */
class OnlineCustomerServiceWebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.loadUrl(AppSettings.get("customer_service_url"))
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity, such as an
            // application context.
            context.startActivity(Intent(context, OnlineCustomerServiceWebViewActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
