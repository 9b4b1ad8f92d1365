/*
 * Reuses the PayAgentActivity screen, relabels each batch's price per account, shows the account
 * box and replaces both pay buttons' handlers. On click it counts the usable account lines,
 * multiplies that count by the selected batch's price and opens PayActivity with the order. It
 * then closes itself.
 */
package com.zaldetec.child;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 多账号续费: 与购买激活码相同的批次(字段1为天数, 字段3为每个账号的价格)与支付方式,
 * 另填要续费的账号(每行一个).
 */
public class PayBatchActivity extends PayAgentActivity {

	@Override
	void initView() {
		super.initView();
		String[] batches = batches();
		// These arrays are indexed in step with batches(), so they cover exactly the five batch
		// slots.
		int[] nums = { R.id.tv_num1, R.id.tv_num2, R.id.tv_num3, R.id.tv_num4, R.id.tv_num5 };
		int[] fees = { R.id.tv_fee1, R.id.tv_fee2, R.id.tv_fee3, R.id.tv_fee4, R.id.tv_fee5 };
		for (int i = 0; i < batches.length; i++) {
			String[] ss = batches[i].split("=");
			// Only rows with exactly four "="-separated fields are relabeled; other rows keep the
			// parent's text.
			if (ss.length == 4) {
				((TextView) findViewById(nums[i])).setText("");
				((TextView) findViewById(fees[i])).setText(ss[3] + "元/账号");
			}
		}
		findViewById(R.id.edit_users).setVisibility(View.VISIBLE);
		findViewById(R.id.go_pay).setOnClickListener(new payBatchClick(0));
		findViewById(R.id.qr_pay).setOnClickListener(new payBatchClick(3));
	}

	//去支付(扫码支付时类型加3)
	class payBatchClick implements View.OnClickListener {
		private final int mAddType;

		payBatchClick(int addType) {
			mAddType = addType;
		}

		@Override
		public void onClick(View v) {
			String users = ((EditText) findViewById(R.id.edit_users)).getText().toString();
			//与PayActivity相同的计数: 6到35个字符的行
			int num = 0;
			// CRLF is normalised first so Windows line endings don't add a character to each line.
			// For example, lines "abcdef", "ab" and a 40-character account count as 1.
			for (String user : users.replace("\r\n", "\n").split("\n"))
				if (user.length() >= 6 && user.length() < 36)
					num++;
			// mBatchIndex is 1-based. The fourth field of that batch must be an integer for
			// parseInt.
			int price = Integer.parseInt(batches()[mBatchIndex - 1].split("=")[3]);

			Intent intent = new Intent(PayBatchActivity.this, PayActivity.class);
			intent.putExtra("goods", "packagingBatch");
			intent.putExtra("users", users);
			intent.putExtra("batchIndex", mBatchIndex + "");
			// Appending "00" to the yuan total gives cents: 3 accounts at 25 yuan gives "7500".
			intent.putExtra("fee", num * price + "00");
			intent.putExtra("type", (PaySelectActivity.m_pay_sel + mAddType) + "");
			startActivity(intent);
			// The screen closes once PayActivity has been started.
			finish();
		}
	}

	private static String[] batches() {
		return new String[] { PaySelectActivity.mBatch1, PaySelectActivity.mBatch2, PaySelectActivity.mBatch3,
				PaySelectActivity.mBatch4, PaySelectActivity.mBatch5 };
	}
}
