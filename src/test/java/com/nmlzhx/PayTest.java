/*
 * Drives the pay screens under Robolectric. The selection screens turn the prices held in
 * PaySelectActivity's static fields into an Intent for PayActivity, which passes the order on to
 * the billing code; in this build that code never completes a payment. Amounts in extras are in
 * fen, so 5 yuan travels as "500". The price fields are statics shared by every screen, so reset()
 * restores them before each test. Tests change them before building an activity, because the
 * screens read them when built.
 */
package com.nmlzhx;

import static com.nmlzhx.Sandbox.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.Mimevex.Ones;
import com.alipay.sdk.app.PayTask;
import com.my.login.login_save;
import com.zaldetec.child.PayActivity;
import com.zaldetec.child.PayAgentActivity;
import com.zaldetec.child.PayBatchActivity;
import com.zaldetec.child.PayResult;
import com.zaldetec.child.PaySelectActivity;
import com.zaldetec.child.pay_peas;
import com.zaldetec.pay.DBTWxPay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The pay screens, each ending unpaid through the billing stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

	/**
	 * The custom entries give one usable option (10 days for 25 yuan), one malformed entry that
	 * hides its row, and one whose day count is not a number. Empty batch entries mean no
	 * multi-account renewal.
	 */
	@Before
	public void reset() {
		Sandbox.reset("pay");
		Ones.context = RuntimeEnvironment.getApplication();
		// PayActivity reads the signed-in id from these preferences; an id of 0 ends in the 请先登录
		// toast.
		login_save.get(Ones.context).edit().putInt("id", 5).commit();
		PaySelectActivity.mUid = "5";
		PaySelectActivity.mAdminName = "dev";
		PaySelectActivity.mScriptName = "示例脚本";
		PaySelectActivity.mDayPrice = "5";
		PaySelectActivity.mWeekPrice = "30";
		PaySelectActivity.mMonthPrice = "100";
		PaySelectActivity.mCustom1 = "a=10=25";
		PaySelectActivity.mCustom2 = "bad";
		PaySelectActivity.mCustom3 = "a=x=8";
		PaySelectActivity.mBatch1 = PaySelectActivity.mBatch2 = PaySelectActivity.mBatch3 = "";
		PaySelectActivity.mBatch4 = PaySelectActivity.mBatch5 = PaySelectActivity.mBatch6 = "";
	}

	/**
	 * Idling the main looper after the click runs whatever the click posted, such as toasts.
	 */
	private static void tap(Activity a, int id) {
		a.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Gives the drawable resource the view's background was created from, which is how the tests
	 * tell a checked button from an unchecked one.
	 */
	private static int image(Activity a, int id) {
		return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * extras are key, value pairs; an odd count would run past the array on the last key.
	 */
	private static Activity pay(String goods, String type, String... extras) {
		Intent intent = new Intent(Ones.context, PayActivity.class).putExtra("goods", goods).putExtra("type", type);
		for (int i = 0; i < extras.length; i += 2)
			intent.putExtra(extras[i], extras[i + 1]);
		return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
	}

	@Test
	public void selectSetsDurationAndPayMethod() {
		Activity a = Robolectric.buildActivity(PaySelectActivity.class).setup().get();
		// Before any pea balance is set, pay method 1 is the default and the pea option is hidden.
		assertEquals(1, PaySelectActivity.m_pay_sel);
		assertEquals(View.GONE, a.findViewById(R.id.pay_peas).getVisibility());
		assertEquals("5元", text(a, R.id.fee_day));
		assertEquals("10天", text(a, R.id.leftText3));
		assertEquals(View.GONE, a.findViewById(R.id.date_custom2).getVisibility());
		assertEquals("此脚本开发者没有设置多账号续费!", text(a, R.id.tv_batch));
		assertEquals(View.GONE, a.findViewById(R.id.but_agent).getVisibility());

		// Picking custom1 (a=10=25) sets 10 days and 2500 fen. The malformed custom3 then only
		// shows a toast and keeps the 10-day choice.
		tap(a, R.id.date_custom1);
		assertEquals(10, PaySelectActivity.m_day_sel);
		assertEquals("2500", PaySelectActivity.mPayMoney);
		assertEquals(R.drawable.guagua_check_true2, image(a, R.id.but_custom1));
		assertEquals(R.drawable.guagua_check_false2, image(a, R.id.but_day));
		tap(a, R.id.but_custom3);
		assertEquals("天数格式错误!", ShadowToast.getTextOfLatestToast());
		assertEquals("10", PaySelectActivity.mDayNum);
		// The week price of 30 yuan becomes 3000 fen, and WeChat with the QR button asks
		// PayActivity for type 6.
		tap(a, R.id.date_week);
		assertEquals("3000", PaySelectActivity.mPayMoney);
		tap(a, R.id.pay_wx);
		tap(a, R.id.qr_pay);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals("packaging", next.getStringExtra("goods"));
		assertEquals("6", next.getStringExtra("type"));

		// A balance of 500 peas switches the default to the pea method (0), and prices also show
		// in peas, at 100 per yuan.
		login_save.setPeasNum(Ones.context, "500");
		PaySelectActivity.mBatch1 = "b=30=1=20";
		PaySelectActivity.mBatch6 = "x=0";
		a = Robolectric.buildActivity(PaySelectActivity.class).setup().get();
		assertEquals(0, PaySelectActivity.m_pay_sel);
		assertEquals(R.drawable.guagua_check_true2, image(a, R.id.but_peas));
		assertEquals(R.drawable.guagua_check_false2, image(a, R.id.but_zfb));
		assertEquals("5元/500豌豆", text(a, R.id.fee_day));
		assertEquals(View.VISIBLE, a.findViewById(R.id.but_batch).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.but_agent).getVisibility());
		// With peas chosen, the QR button starts nothing; only the pay button goes on, with type
		// 0.
		tap(a, R.id.qr_pay);
		assertNull(shadowOf(a).getNextStartedActivity());
		tap(a, R.id.go_pay);
		assertEquals("0", shadowOf(a).getNextStartedActivity().getStringExtra("type"));
	}

	@Test
	public void payActivityEndsUnpaidForEachPayType() throws Exception {
		// With id 0 the order stops at the login check. The id then goes back to 5, and a 1-day,
		// 500-fen order is used for the rest.
		login_save.get(Ones.context).edit().putInt("id", 0).commit();
		pay("packaging", "1");
		ShadowLooper.idleMainLooper();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		login_save.get(Ones.context).edit().putInt("id", 5).commit();
		PaySelectActivity.mDayNum = "1";
		PaySelectActivity.mPayMoney = "500";

		PaySelectActivity.m_pay_sel = 0;
		// Type 0 pays from the pea balance. The billing answer starts with 错误, which the activity
		// shows in a failure toast before finishing.
		final Activity peas = pay("packaging", "0");
		waitUntil(() -> peas.isFinishing());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败,错误"));

		PaySelectActivity.m_pay_sel = 1;
		// Alipay's answer carries status 6001, which ends in a plain 支付失败 toast; the last line
		// reads the same status back through PayResult.
		final Activity ali = pay("packaging", "1");
		waitUntil(() -> ali.isFinishing());
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertEquals("6001", new PayResult(new PayTask(ali).payV2("order", true)).getResultStatus());

		// Type 4 loads a web page whose URL carries the days, the fee and the type.
		Activity web = pay("packaging", "4");
		assertEquals(View.VISIBLE, web.findViewById(R.id.tv_open).getVisibility());
		assertTrue(shadowOf((WebView) web.findViewById(R.id.wv_webview)).getLastLoadedUrl().contains("pay_days=1&pay_fee=500&pay_type=4"));

		PaySelectActivity.m_pay_sel = 3;
		// Type 3 gets a JSON answer with mweb_url, which is opened in DBTWxPay before this screen
		// finishes.
		final Activity wx = pay("packaging", "3");
		waitUntil(() -> wx.isFinishing());
		Intent wxPay = shadowOf(wx).getNextStartedActivity();
		assertEquals(DBTWxPay.class.getName(), wxPay.getComponent().getClassName());
		assertTrue(wxPay.getStringExtra("url").startsWith("http://127.0.0.1/"));

		// Type 6 gets a code_url that is drawn as a QR image, and the label turns 500 fen back
		// into 5元 for 1 day.
		final Activity qr = pay("packaging", "6");
		waitUntil(() -> qr.findViewById(R.id.iv_qr).getVisibility() == View.VISIBLE);
		assertNotNull(((ImageView) qr.findViewById(R.id.iv_qr)).getDrawable());
		assertEquals("扫描图中二维码支付:5元,购买:1天脚本!", text(qr, R.id.show_role_text));

		pay("other", "1");
		ShadowLooper.idleMainLooper();
		assertEquals("未知的商品购买!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void agentBatchSetsCountAndFee() {
		// The third field is the account count and the fourth the unit price: the first row shows
		// 10 × 2 = 20元, and "bad=1" has too few fields, so its row is hidden.
		PaySelectActivity.mBatch1 = "a=30=10=2";
		PaySelectActivity.mBatch2 = "b=7=5=3";
		PaySelectActivity.mBatch3 = "bad=1";
		Activity a = Robolectric.buildActivity(PayAgentActivity.class).setup().get();
		assertEquals(View.GONE, a.findViewById(R.id.ll_batch3).getVisibility());
		assertEquals("20元", text(a, R.id.tv_fee1));
		assertEquals(R.drawable.guagua_check_true2, image(a, R.id.but_sel1));
		// Row 2 (b=7=5=3) sends 5 accounts at 5 × 3 × 100 = 1500 fen, with a 1-based batchIndex
		// and type 1 as the default.
		tap(a, R.id.ll_batch2);
		tap(a, R.id.go_pay);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals("packagingAgent", next.getStringExtra("goods"));
		assertEquals("5", next.getStringExtra("num"));
		assertEquals("1500", next.getStringExtra("fee"));
		assertEquals("2", next.getStringExtra("batchIndex"));
		assertEquals("1", next.getStringExtra("type"));

		a = Robolectric.buildActivity(PayAgentActivity.class).setup().get();
		// A fresh screen selects row 1 again; WeChat with QR gives type 6 and 10 × 2 × 100 = 2000
		// fen.
		tap(a, R.id.but_wx);
		tap(a, R.id.qr_pay);
		next = shadowOf(a).getNextStartedActivity();
		assertEquals("6", next.getStringExtra("type"));
		assertEquals("2000", next.getStringExtra("fee"));

		// A non-numeric count makes row 1 unselectable: row 2 is checked at the start, and tapping
		// row 1 leaves the index at 2.
		PaySelectActivity.mBatch1 = "c=30=多=2";
		a = Robolectric.buildActivity(PayAgentActivity.class).setup().get();
		assertEquals(R.drawable.guagua_check_true2, image(a, R.id.but_sel2));
		tap(a, R.id.ll_batch1);
		tap(a, R.id.go_pay);
		assertEquals("2", shadowOf(a).getNextStartedActivity().getStringExtra("batchIndex"));
	}

	@Test
	public void batchRenewalCountsAccountsAndTakesThePayNo() throws Exception {
		PaySelectActivity.mBatch1 = "a=30=10=2";
		Activity a = Robolectric.buildActivity(PayBatchActivity.class).setup().get();
		assertEquals("2元/账号", text(a, R.id.tv_fee1));
		((EditText) a.findViewById(R.id.edit_users)).setText("user001\nabc\r\nuser0002\n");
		// Of the three lines only two count, so the fee is 2 × 2 × 100 = 400 fen, and this button
		// asks for type 4.
		tap(a, R.id.qr_pay);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals("packagingBatch", next.getStringExtra("goods"));
		assertEquals("1", next.getStringExtra("batchIndex"));
		assertEquals("400", next.getStringExtra("fee"));
		assertEquals("4", next.getStringExtra("type"));

		final Activity qr = Robolectric.buildActivity(PayActivity.class, next).setup().get();
		waitUntil(() -> qr.findViewById(R.id.tv_open).getVisibility() == View.VISIBLE);
		// For type 4 the billing answer's pay_no starts with the goods name, and it is passed on
		// in the loaded URL.
		assertTrue(shadowOf((WebView) qr.findViewById(R.id.wv_webview)).getLastLoadedUrl().contains("&pay_no=packagingBatch"));
	}

	@Test
	public void peasAndStudentOrdersReachTheBillingStandIn() throws Exception {
		Activity a = Robolectric.buildActivity(pay_peas.class).setup().get();
		((EditText) a.findViewById(R.id.edit)).setText("12");
		tap(a, R.id.yes);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals("peas", next.getStringExtra("goods"));
		assertEquals("1200", next.getStringExtra("peas"));
		assertEquals("1200", next.getStringExtra("fee"));

		// Recording starts only now, so the log holds just the two orders' printed lines: type,
		// goods, then the arguments in call order.
		Sandbox.record();
		final Activity peas = Robolectric.buildActivity(PayActivity.class, next).setup().get();
		waitUntil(() -> peas.isFinishing());
		final Activity student = pay("student", "1", "tjm", "T1", "fee", "990", "qq", "123");
		waitUntil(() -> student.isFinishing());
		String log = Sandbox.printed();
		assertTrue(log.contains("guagua.pay:1,peas,5,1200,1200"));
		assertTrue(log.contains("guagua.pay:1,student,5,T1,990,123"));
	}
}
