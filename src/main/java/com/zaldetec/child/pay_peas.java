/*
 * Shows an edit dialog for a whole-yuan amount, checks it, and opens PayActivity with the peas
 * count and fee derived from it, using payment type 1.
 */
package com.zaldetec.child;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldetec.Util.Util;

//购买豌豆: 输入要花的元数, 1元100豌豆, 支付宝支付
public class pay_peas extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guagua_popup_edit);
		((TextView) findViewById(R.id.title)).setText("购买豌豆(元)");
		final EditText edit = (EditText) findViewById(R.id.edit);
		edit.setInputType(InputType.TYPE_CLASS_NUMBER);
		findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String yuan = edit.getText().toString();
				// isAllNum rejects empty input, signs and decimals. The toast is long because
				// -3000 ms is over 2000.
				if (!Util.isAllNum(yuan)) {
					Util.toastMsg("请输入购买的金额!", -3000);
					return;
				}
				Intent intent = new Intent(pay_peas.this, PayActivity.class);
				intent.putExtra("goods", "peas");
				// At 100 peas per yuan, entering 5 sends peas "500" and fee "500", since the fee
				// is the typed text with "00" appended for cents. "05" gives peas 500 but fee
				// "0500".
				intent.putExtra("peas", Integer.parseInt(yuan) * 100 + "");
				intent.putExtra("fee", yuan + "00");
				intent.putExtra("type", "1");
				startActivity(intent);
				finish();
			}
		});
	}
}
