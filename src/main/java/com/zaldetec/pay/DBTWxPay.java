/*
 * Hosts a full-screen WebView with JavaScript on and opens the page given in the "url" extra. The
 * plain WebViewClient keeps link navigation inside this view instead of handing it to a browser.
 */
package com.zaldetec.pay;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

//微信支付页面: 在WebView中打开"url"
public class DBTWxPay extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView web = new WebView(this);
		web.getSettings().setJavaScriptEnabled(true);
		web.setWebViewClient(new WebViewClient());
		setContentView(web);
		web.loadUrl(getIntent().getStringExtra("url"));
	}
}
