/*
 * Stand-in for the Alipay SDK's PayTask (the SDK is not served here). No payment can be made
 * through it: every order answers unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

	public PayTask(Activity activity) {
	}

	public Map<String, String> payV2(String orderInfo, boolean showLoading) {
		Map<String, String> result = new HashMap<String, String>();
		result.put("resultStatus", "6001");
		// The real SDK's result map also carries a memo entry.
		result.put("result", "");
		return result;
	}
}
