/*
 * A payment-selection screen: it shows day, week, month and up to three custom period prices, lets
 * the user pick one period and one payment channel, and hands off to payment screens. Pricing and
 * option data arrive through public static fields that onCreate reads; the click listeners write
 * the current choice back into m_day_sel, mDayNum, mPayMoney and m_pay_sel. setScriptPrice must
 * run after setContentView and before initView: it fills the price labels and sets the default
 * choice, and initView then wires the remaining listeners and hides rows that have no data. The
 * pay buttons read the static selection when they build their intents.
 */
package com.zaldetec.child;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.login.login_save;
import com.my.tool.log.Log;
import com.zaldetec.Util.Util;

/**
 * The lint suppression covers the new Integer(...) calls in the custom period listeners.
 */
@SuppressLint("UseValueOf")
public class PaySelectActivity extends Activity {
	/**
	 * Number of days in the current period choice: 1, 7 or 30 for the fixed rows, or the parsed
	 * day count of a custom row.
	 */
	public static int m_day_sel = 1;
	/**
	 * Current payment channel: 0 for the peas row, 1 for the zfb row, 3 for the wx row; payClick
	 * sends it as is and qrClick sends it plus 3.
	 */
	public static int m_pay_sel = 0;
	public static String mUserName;
	public static String mAdminName;
	public static String mUid;
	public static String mScriptName;
	/**
	 * Prices are kept as text and concatenated directly; a null price shows up as the literal text
	 * "null" in labels and amounts.
	 */
	public static String mDayPrice;
	public static String mWeekPrice;
	public static String mMonthPrice;
	/**
	 * Text form of m_day_sel; every period listener sets the two together so they stay in step.
	 */
	public static String mDayNum;
	public static String mPayNum;
	/**
	 * Amount for the chosen period, built by appending "00" to the price text, so a price of "5"
	 * becomes "500".
	 */
	public static String mPayMoney;
	/**
	 * Custom period entries in the form a=days=price; only a three-part split shows the row, so
	 * the default empty string keeps the row hidden.
	 */
	public static String mCustom1 = "";
	public static String mCustom2 = "";
	public static String mCustom3 = "";
	/**
	 * The empty check in initView tests only the first five batch fields; mBatch6 is parsed
	 * separately as a two-part key=value entry.
	 */
	public static String mBatch1 = "";
	public static String mBatch2 = "";
	public static String mBatch3 = "";
	public static String mBatch4 = "";
	public static String mBatch5 = "";
	public static String mBatch6 = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set first, because both setup methods look up views in it.
		this.setContentView(R.layout.guagua_pay);
		Log.writePrompt("11111111116:");
		// Runs before initView so that the default selection exists before any listener can change
		// it.
		setScriptPrice();

		initView();
	}

	/**
	 * Fills the three fixed price labels and chooses the default channel from the stored peas
	 * balance, then selects the day period by default. It also shows the balance and wires the
	 * peas-pay, batch and agent buttons.
	 */
	private void setScriptPrice() {
		Log.writePrompt("11111111117:");
		int peasNum = login_save.getPeasNum(this);
		TextView fee_day = (TextView) this.findViewById(R.id.fee_day);
		TextView fee_week = (TextView) this.findViewById(R.id.fee_week);
		TextView fee_month = (TextView) this.findViewById(R.id.fee_month);

		// With a positive balance each label shows the price twice, the second time with "00"
		// appended: a week price of "20" reads as 20元/2000豌豆.
		if (peasNum > 0) {
			m_pay_sel = 0;
			fee_day.setText(mDayPrice + "元/" + mDayPrice + "00豌豆");
			fee_week.setText(mWeekPrice + "元/" + mWeekPrice + "00豌豆");
			fee_month.setText(mMonthPrice + "元/" + mMonthPrice + "00豌豆");
		} else {
			// With a zero or negative balance the zfb channel is preselected and the peas row is
			// hidden, so the peas channel cannot be picked.
			m_pay_sel = 1;
			ImageButton but_peas = (ImageButton) findViewById(R.id.but_peas);
			ImageButton but_wx = (ImageButton) findViewById(R.id.but_wx);
			ImageButton but_zfb = (ImageButton) findViewById(R.id.but_zfb);
			but_peas.setBackgroundResource(R.drawable.guagua_check_false2);
			but_wx.setBackgroundResource(R.drawable.guagua_check_false2);
			but_zfb.setBackgroundResource(R.drawable.guagua_check_true2);

			RelativeLayout layout_peas_pay = (RelativeLayout) findViewById(R.id.pay_peas);
			layout_peas_pay.setVisibility(View.GONE);
			fee_day.setText(mDayPrice + "元");
			fee_week.setText(mWeekPrice + "元");
			fee_month.setText(mMonthPrice + "元");
		}

		// The day row is the default selection, matching the values dayClick would set.
		mDayNum = "1";
		mPayMoney = mDayPrice + "00";
		m_day_sel = 1;

		Log.writePrompt("11111111118:");
		String peas = "当前豌豆数量:" + peasNum;
		TextView tv_peas = (TextView) findViewById(R.id.tv_peas_num);
		tv_peas.setText(peas);
		TextView but_pay = (TextView) findViewById(R.id.but_peas_pay);
		but_pay.setOnClickListener(new payPeasClick());

		// Listeners are attached here even if initView later hides these views; a view set to GONE
		// does not receive clicks.
		View but_batch = findViewById(R.id.but_batch);
		but_batch.setOnClickListener(new batchClick());

		View but_agent = findViewById(R.id.but_agent);
		but_agent.setOnClickListener(new agentClick());
	}

	/**
	 * Wires the back button, the period and channel rows, and both pay buttons. It then shows only
	 * the custom rows whose data is valid and hides the batch and agent actions when the script
	 * data has none.
	 */
	void initView() {
		ImageButton quitBut;
		Log.writePrompt("11111111119:");
		quitBut = (ImageButton) findViewById(R.id.imbtn_back);
		quitBut.setOnClickListener(new backPay());

		// Each choice listens on both its row and its check button, so a tap on either updates the
		// selection and the check marks.
		RelativeLayout layout1,layout2,layout3,layout4,layout5,layout6;
		layout1 = (RelativeLayout) findViewById(R.id.date_day);
		layout2 = (RelativeLayout) findViewById(R.id.date_week);
		layout3 = (RelativeLayout) findViewById(R.id.date_month);
		layout4 = (RelativeLayout) findViewById(R.id.pay_wx);
		layout5 = (RelativeLayout) findViewById(R.id.pay_zfb);
		layout6 = (RelativeLayout) findViewById(R.id.pay_peas);
		layout1.setOnClickListener(new dayClick());
		layout2.setOnClickListener(new weekClick());
		layout3.setOnClickListener(new monthClick());
		layout4.setOnClickListener(new wxClick());
		layout5.setOnClickListener(new zfbClick());
		layout6.setOnClickListener(new peasClick());
		
		ImageButton but1,but2,but3,but4,but5,but6;
		but1 = (ImageButton) findViewById(R.id.but_day);
		but2 = (ImageButton) findViewById(R.id.but_week);
		but3 = (ImageButton) findViewById(R.id.but_month);
		but4 = (ImageButton) findViewById(R.id.but_wx);
		but5 = (ImageButton) findViewById(R.id.but_zfb);
		but6 = (ImageButton) findViewById(R.id.but_peas);
		but1.setOnClickListener(new dayClick());
		but2.setOnClickListener(new weekClick());
		but3.setOnClickListener(new monthClick());
		but4.setOnClickListener(new wxClick());
		but5.setOnClickListener(new zfbClick());
		but6.setOnClickListener(new peasClick());

		Button pay = (Button) findViewById(R.id.go_pay);
		pay.setOnClickListener(new payClick());
		Button qr = (Button) findViewById(R.id.qr_pay);
		qr.setOnClickListener(new qrClick());

		RelativeLayout custom1, custom2, custom3;
		custom1 = (RelativeLayout) findViewById(R.id.date_custom1);
		custom2 = (RelativeLayout) findViewById(R.id.date_custom2);
		custom3 = (RelativeLayout) findViewById(R.id.date_custom3);
		// All three custom rows start hidden; each becomes visible below only if its entry parses
		// into exactly three parts.
		custom1.setVisibility(View.GONE);
		custom2.setVisibility(View.GONE);
		custom3.setVisibility(View.GONE);
		// "x=15=30" splits into three parts and shows 15天 and 30元; an empty string splits into one
		// empty part and the row stays hidden.
		String[] ss1 = mCustom1.split("=");
		String[] ss2 = mCustom2.split("=");
		String[] ss3 = mCustom3.split("=");
		Log.writePrompt("1111111111a:");
		if (ss1.length == 3) {
			custom1.setVisibility(View.VISIBLE);
			TextView tv_day = (TextView) findViewById(R.id.leftText3);
			TextView tv_fee = (TextView) findViewById(R.id.fee_custom1);
			tv_day.setText(ss1[1] + "天");
			tv_fee.setText(ss1[2] + "元");
			ImageButton bt1 = (ImageButton) findViewById(R.id.but_custom1);
			custom1.setOnClickListener(new custom1Click());
			bt1.setOnClickListener(new custom1Click());
		}
		if (ss2.length == 3) {
			custom2.setVisibility(View.VISIBLE);
			TextView tv_day = (TextView) findViewById(R.id.leftText4);
			TextView tv_fee = (TextView) findViewById(R.id.fee_custom2);
			tv_day.setText(ss2[1] + "天");
			tv_fee.setText(ss2[2] + "元");
			ImageButton bt2 = (ImageButton) findViewById(R.id.but_custom2);
			custom2.setOnClickListener(new custom2Click());
			bt2.setOnClickListener(new custom2Click());
		}
		if (ss3.length == 3) {
			custom3.setVisibility(View.VISIBLE);
			TextView tv_day = (TextView) findViewById(R.id.leftText5);
			TextView tv_fee = (TextView) findViewById(R.id.fee_custom3);
			tv_day.setText(ss3[1] + "天");
			tv_fee.setText(ss3[2] + "元");
			ImageButton bt3 = (ImageButton) findViewById(R.id.but_custom3);
			custom3.setOnClickListener(new custom3Click());
			bt3.setOnClickListener(new custom3Click());
		}

		// When batch fields one to five are all empty, both the batch and agent buttons are hidden
		// and replaced by notice text.
		if (mBatch1.equals("") && mBatch2.equals("") && mBatch3.equals("")
				&& mBatch4.equals("") && mBatch5.equals("")) {
			View but_batch = findViewById(R.id.but_batch);
			but_batch.setVisibility(View.GONE);
			TextView tv_batch = (TextView) findViewById(R.id.tv_batch);
			tv_batch.setText("此脚本开发者没有设置多账号续费!");

			View but_agent = findViewById(R.id.but_agent);
			but_agent.setVisibility(View.GONE);
			TextView tv_agent = (TextView) findViewById(R.id.tv_agent);
			tv_agent.setText("此脚本开发者没有设置激活码购买!");
		} else {
			// Otherwise the agent button is hidden only when mBatch6 has exactly two parts and the
			// second is "0", for example "k=0"; any other form leaves it visible.
			String[] ss6 = mBatch6.split("=");
			if (ss6.length == 2 && ss6[1].equals("0")) {
				View but_agent = findViewById(R.id.but_agent);
				but_agent.setVisibility(View.GONE);
				TextView tv_agent = (TextView) findViewById(R.id.tv_agent);
				tv_agent.setText("此脚本开发者没有设置激活码购买!");
			}
		}
		Log.writePrompt("1111111111b:");
	}

	/**
	 * Opens the payment screen for the current channel and closes this one. The intent carries
	 * only goods and type; the chosen days and amount stay in the static fields.
	 */
	public class payClick implements View.OnClickListener {
		public void onClick(View v) {
			Intent intent = new Intent(v.getContext(), PayActivity.class);
			intent.putExtra("goods", "packaging");
			intent.putExtra("type", m_pay_sel + "");
			v.getContext().startActivity(intent);
			PaySelectActivity.this.finish();
		}
	}

	/**
	 * Marks custom row 1 as checked and clears the other five period marks. The selection changes
	 * only if the entry still has three parts and the day text passes Util.isAllNum; otherwise a
	 * toast appears and the previous period stays selected while the check mark has already moved.
	 */
	public class custom1Click implements View.OnClickListener {
		public void onClick(View v) {
			ImageButton but1, but2, but3, but4, but5, but6;
			but1 = (ImageButton) findViewById(R.id.but_day);
			but2 = (ImageButton) findViewById(R.id.but_week);
			but3 = (ImageButton) findViewById(R.id.but_month);
			but4 = (ImageButton) findViewById(R.id.but_custom1);
			but5 = (ImageButton) findViewById(R.id.but_custom2);
			but6 = (ImageButton) findViewById(R.id.but_custom3);
			but1.setBackgroundResource(R.drawable.guagua_check_false2);
			but2.setBackgroundResource(R.drawable.guagua_check_false2);
			but3.setBackgroundResource(R.drawable.guagua_check_false2);
			but4.setBackgroundResource(R.drawable.guagua_check_true2);
			but5.setBackgroundResource(R.drawable.guagua_check_false2);
			but6.setBackgroundResource(R.drawable.guagua_check_false2);

			String[] ss1 = mCustom1.split("=");
			if (ss1.length == 3) {
				if (Util.isAllNum(ss1[1])) {
					// The day text is parsed into an int; with "x=15=30" this gives m_day_sel 15,
					// mDayNum "15" and mPayMoney "3000".
					m_day_sel = new Integer(ss1[1]);
					mDayNum = ss1[1];
					mPayMoney = ss1[2] + "00";
				} else {
					Util.toastMsg("天数格式错误!", -3000);
				}
			} else {
				Util.toastMsg("参数格式错误!", -3000);
			}
		}
	}

	/**
	 * Same as custom1Click, but for row 2 and mCustom2.
	 */
	public class custom2Click implements View.OnClickListener {
		public void onClick(View v) {
			ImageButton but1, but2, but3, but4, but5, but6;
			but1 = (ImageButton) findViewById(R.id.but_day);
			but2 = (ImageButton) findViewById(R.id.but_week);
			but3 = (ImageButton) findViewById(R.id.but_month);
			but4 = (ImageButton) findViewById(R.id.but_custom1);
			but5 = (ImageButton) findViewById(R.id.but_custom2);
			but6 = (ImageButton) findViewById(R.id.but_custom3);
			but1.setBackgroundResource(R.drawable.guagua_check_false2);
			but2.setBackgroundResource(R.drawable.guagua_check_false2);
			but3.setBackgroundResource(R.drawable.guagua_check_false2);
			but4.setBackgroundResource(R.drawable.guagua_check_false2);
			but5.setBackgroundResource(R.drawable.guagua_check_true2);
			but6.setBackgroundResource(R.drawable.guagua_check_false2);

			String[] ss1 = mCustom2.split("=");
			if (ss1.length == 3) {
				if (Util.isAllNum(ss1[1])) {
					m_day_sel = new Integer(ss1[1]);
					mDayNum = ss1[1];
					mPayMoney = ss1[2] + "00";
				} else {
					Util.toastMsg("天数格式错误!", -3000);
				}
			} else {
				Util.toastMsg("参数格式错误!", -3000);
			}
		}
	}

	/**
	 * Same as custom1Click, but for row 3 and mCustom3.
	 */
	public class custom3Click implements View.OnClickListener {
		public void onClick(View v) {
			ImageButton but1, but2, but3, but4, but5, but6;
			but1 = (ImageButton) findViewById(R.id.but_day);
			but2 = (ImageButton) findViewById(R.id.but_week);
			but3 = (ImageButton) findViewById(R.id.but_month);
			but4 = (ImageButton) findViewById(R.id.but_custom1);
			but5 = (ImageButton) findViewById(R.id.but_custom2);
			but6 = (ImageButton) findViewById(R.id.but_custom3);
			but1.setBackgroundResource(R.drawable.guagua_check_false2);
			but2.setBackgroundResource(R.drawable.guagua_check_false2);
			but3.setBackgroundResource(R.drawable.guagua_check_false2);
			but4.setBackgroundResource(R.drawable.guagua_check_false2);
			but5.setBackgroundResource(R.drawable.guagua_check_false2);
			but6.setBackgroundResource(R.drawable.guagua_check_true2);

			String[] ss1 = mCustom3.split("=");
			if (ss1.length == 3) {
				if (Util.isAllNum(ss1[1])) {
					m_day_sel = new Integer(ss1[1]);
					mDayNum = ss1[1];
					mPayMoney = ss1[2] + "00";
				} else {
					Util.toastMsg("天数格式错误!", -3000);
				}
			} else {
				Util.toastMsg("参数格式错误!", -3000);
			}
		}
	}

	/**
	 * Selects the one-day period and clears all other period marks, including the custom ones, so
	 * only one period is ever shown as checked.
	 */
	public class dayClick implements View.OnClickListener {
		public void onClick(View v) {
			ImageButton but1, but2, but3, but4, but5, but6;
			but1 = (ImageButton) findViewById(R.id.but_day);
			but2 = (ImageButton) findViewById(R.id.but_week);
			but3 = (ImageButton) findViewById(R.id.but_month);
			but4 = (ImageButton) findViewById(R.id.but_custom1);
			but5 = (ImageButton) findViewById(R.id.but_custom2);
			but6 = (ImageButton) findViewById(R.id.but_custom3);
			but1.setBackgroundResource(R.drawable.guagua_check_true2);
			but2.setBackgroundResource(R.drawable.guagua_check_false2);
			but3.setBackgroundResource(R.drawable.guagua_check_false2);
			but4.setBackgroundResource(R.drawable.guagua_check_false2);
			but5.setBackgroundResource(R.drawable.guagua_check_false2);
			but6.setBackgroundResource(R.drawable.guagua_check_false2);

			m_day_sel = 1;
			mDayNum = "1";
			mPayMoney = mDayPrice + "00";
		}
	}

	public class weekClick implements View.OnClickListener {
		public void onClick(View v) {
			ImageButton but1, but2, but3, but4, but5, but6;
			but1 = (ImageButton) findViewById(R.id.but_day);
			but2 = (ImageButton) findViewById(R.id.but_week);
			but3 = (ImageButton) findViewById(R.id.but_month);
			but4 = (ImageButton) findViewById(R.id.but_custom1);
			but5 = (ImageButton) findViewById(R.id.but_custom2);
			but6 = (ImageButton) findViewById(R.id.but_custom3);
			but1.setBackgroundResource(R.drawable.guagua_check_false2);
			but2.setBackgroundResource(R.drawable.guagua_check_true2);
			but3.setBackgroundResource(R.drawable.guagua_check_false2);
			but4.setBackgroundResource(R.drawable.guagua_check_false2);
			but5.setBackgroundResource(R.drawable.guagua_check_false2);
			but6.setBackgroundResource(R.drawable.guagua_check_false2);
			// A week counts as 7 days and is paid with the week price plus "00".
			m_day_sel = 7;
			mDayNum = "7";
			mPayMoney = mWeekPrice + "00";
		}
	}

	public class monthClick implements View.OnClickListener {
		public void onClick(View v) {
			ImageButton but1, but2, but3, but4, but5, but6;
			but1 = (ImageButton) findViewById(R.id.but_day);
			but2 = (ImageButton) findViewById(R.id.but_week);
			but3 = (ImageButton) findViewById(R.id.but_month);
			but4 = (ImageButton) findViewById(R.id.but_custom1);
			but5 = (ImageButton) findViewById(R.id.but_custom2);
			but6 = (ImageButton) findViewById(R.id.but_custom3);
			but1.setBackgroundResource(R.drawable.guagua_check_false2);
			but2.setBackgroundResource(R.drawable.guagua_check_false2);
			but3.setBackgroundResource(R.drawable.guagua_check_true2);
			but4.setBackgroundResource(R.drawable.guagua_check_false2);
			but5.setBackgroundResource(R.drawable.guagua_check_false2);
			but6.setBackgroundResource(R.drawable.guagua_check_false2);
			// A month counts as 30 days and is paid with the month price plus "00".
			m_day_sel = 30;
			mDayNum = "30";
			mPayMoney = mMonthPrice + "00";
		}
	}

	/**
	 * Each channel listener checks its own button, clears the other two and sets the channel code
	 * that the pay buttons send.
	 */
	public class zfbClick implements View.OnClickListener {
		public void onClick(View v) {
			ImageButton but_peas = (ImageButton) findViewById(R.id.but_peas);
			ImageButton but_wx = (ImageButton) findViewById(R.id.but_wx);
			ImageButton but_zfb = (ImageButton) findViewById(R.id.but_zfb);
			but_peas.setBackgroundResource(R.drawable.guagua_check_false2);
			but_wx.setBackgroundResource(R.drawable.guagua_check_false2);
			but_zfb.setBackgroundResource(R.drawable.guagua_check_true2);
			m_pay_sel = 1;
		}
	}

	public class wxClick implements View.OnClickListener {
		public void onClick(View v) {
			ImageButton but_peas = (ImageButton) findViewById(R.id.but_peas);
			ImageButton but_wx = (ImageButton) findViewById(R.id.but_wx);
			ImageButton but_zfb = (ImageButton) findViewById(R.id.but_zfb);
			but_peas.setBackgroundResource(R.drawable.guagua_check_false2);
			but_wx.setBackgroundResource(R.drawable.guagua_check_true2);
			but_zfb.setBackgroundResource(R.drawable.guagua_check_false2);
			m_pay_sel = 3;
		}
	}

	public class peasClick implements View.OnClickListener {
		public void onClick(View v) {
			ImageButton but_peas = (ImageButton) findViewById(R.id.but_peas);
			ImageButton but_wx = (ImageButton) findViewById(R.id.but_wx);
			ImageButton but_zfb = (ImageButton) findViewById(R.id.but_zfb);
			but_peas.setBackgroundResource(R.drawable.guagua_check_true2);
			but_wx.setBackgroundResource(R.drawable.guagua_check_false2);
			but_zfb.setBackgroundResource(R.drawable.guagua_check_false2);
			m_pay_sel = 0;
		}
	}

	/**
	 * The QR path has no peas option, so channel 0 only shows a toast and stays on this screen.
	 * The other channels open the payment screen with a type shifted by 3.
	 */
	public class qrClick implements View.OnClickListener {
		public void onClick(View v) {
			if (m_pay_sel == 0) {
				Util.toastMsg("豌豆支付直接从豌豆余额中扣除,无需二维码!");
			} else {
				Intent intent = new Intent(v.getContext(), PayActivity.class);
				intent.putExtra("goods", "packaging");
				// With zfb selected (1) the type sent is "4"; with wx selected (3) it is "6".
				intent.putExtra("type", (m_pay_sel + 3) + "");
				v.getContext().startActivity(intent);
				PaySelectActivity.this.finish();
			}
		}
	}

	/**
	 * Closes the screen without changing any static selection, so the values remain for the next
	 * time this screen opens.
	 */
	private final class backPay implements View.OnClickListener {
		public void onClick(View v) {
			PaySelectActivity.this.finish();
		}
	}

	/**
	 * Opens the batch screen and keeps this one open underneath, so going back returns here.
	 */
	private final class batchClick implements View.OnClickListener {
		public void onClick(View v) {
			Intent intent = new Intent(PaySelectActivity.this, PayBatchActivity.class);
			PaySelectActivity.this.startActivity(intent);
		}
	}

	/**
	 * Opens the peas payment screen and closes this one, unlike the batch and agent buttons.
	 */
	private final class payPeasClick implements View.OnClickListener {
		public void onClick(View v) {
			Intent intent = new Intent(PaySelectActivity.this,
					pay_peas.class);
			PaySelectActivity.this.startActivity(intent);
			PaySelectActivity.this.finish();
		}
	}

	/**
	 * Opens the agent screen and keeps this one on the back stack.
	 */
	private final class agentClick implements View.OnClickListener {
		public void onClick(View v) {
			Intent intent = new Intent(PaySelectActivity.this,
					PayAgentActivity.class);
			PaySelectActivity.this.startActivity(intent);
		}
	}
}
