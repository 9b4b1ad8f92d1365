/*
 * Shows up to five purchase batches read from static strings on PaySelectActivity. The user picks
 * one batch and one of two payment options, then this screen opens PayActivity with the chosen
 * values as intent extras. onCreate first resets the shared payment fields on PaySelectActivity,
 * then initView fills the rows and picks the first usable batch as the default. The row and option
 * listeners update mBatchIndex, mNum, mFee and the static m_pay_sel, and the two pay buttons read
 * that state, hand it to PayActivity and close this screen. Selection state thus lives partly in
 * this instance and partly in static fields shared with other screens.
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

import com.zaldetec.Util.Util;

/**
 * The three int fields hold the current batch choice. They stay at 0 when no visible row has a
 * numeric count and price, and the pay handlers then send batchIndex "0", num "0" and fee "000".
 */
@SuppressLint("UseValueOf") public class PayAgentActivity extends Activity{
	/**
	 * Total price of the chosen batch, count times unit price; the pay handlers append "00" as
	 * text, so 50 is sent as "5000".
	 */
	int mFee = 0;
	/**
	 * Count taken from field 2 of the chosen batch string.
	 */
	int mNum = 0;
	/**
	 * Row number 1 to 5 of the chosen batch; 0 means none is chosen yet, which initView uses so
	 * that only the first usable row becomes the default.
	 */
	int mBatchIndex = 0;
	
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, since every findViewById call there looks up
		// views inside it.
		this.setContentView(R.layout.guagua_pay_agent);
		
		// Runs on every creation, so a payment option picked on an earlier visit is overwritten
		// with option 1 here.
		setScriptPrice();
		initView();
	}
	
	/**
	 * Writes defaults into static fields of PaySelectActivity that other screens read; m_pay_sel 1
	 * is the same value zfbClick sets for the pay_zfb option.
	 */
	private void setScriptPrice() {
		//默认支付宝支付
		PaySelectActivity.m_pay_sel = 1;
		PaySelectActivity.mDayNum = "1";
		// "00" is appended as text, so a day price of 5 becomes "500", one hundred times the value
		// when read as a number.
		PaySelectActivity.mPayMoney = PaySelectActivity.mDayPrice + "00";
		PaySelectActivity.m_day_sel = 1;
	}
	
	/**
	 * Wires all listeners, then shows only the batch strings that split on "=" into exactly four
	 * fields and fills their day, count and fee texts.
	 */
	void initView() {
		//返回操作
		ImageButton quitBut = (ImageButton)findViewById(R.id.imbtn_back);
        quitBut.setOnClickListener(new backPay());
        
        // Both the whole row and its small icon button get a listener of the same class, so a tap
        // on either has the same effect.
        RelativeLayout layout4 = (RelativeLayout) this.findViewById(R.id.pay_wx);
        RelativeLayout layout5 = (RelativeLayout) this.findViewById(R.id.pay_zfb);
        layout4.setOnClickListener(new wxClick());
        layout5.setOnClickListener(new zfbClick());
        ImageButton but_wx = (ImageButton) this.findViewById(R.id.but_wx);
        ImageButton but_zfb = (ImageButton) this.findViewById(R.id.but_zfb);
		but_wx.setOnClickListener(new wxClick());
		but_zfb.setOnClickListener(new zfbClick());
        
        //去支付
        Button pay = (Button) this.findViewById(R.id.go_pay);
        pay.setOnClickListener(new payClick());
        
      //扫码支付
        Button qr = (Button) this.findViewById(R.id.qr_pay);
        qr.setOnClickListener(new qrClick());
        
        
        //控件初始化
        String[] ss1 = PaySelectActivity.mBatch1.split("=");
        String[] ss2 = PaySelectActivity.mBatch2.split("=");
        String[] ss3 = PaySelectActivity.mBatch3.split("=");
        String[] ss4 = PaySelectActivity.mBatch4.split("=");
        String[] ss5 = PaySelectActivity.mBatch5.split("=");
        
        View ll_batch1 = findViewById(R.id.ll_batch1);
        View ll_batch2 = findViewById(R.id.ll_batch2);
        View ll_batch3 = findViewById(R.id.ll_batch3);
        View ll_batch4 = findViewById(R.id.ll_batch4);
        View ll_batch5 = findViewById(R.id.ll_batch5);
        
        // All rows start hidden and only strings with exactly four fields reveal theirs below.
        // Java's split drops trailing empty fields, so "x=30=10=" yields three fields and stays
        // hidden, as does a five-field string.
        ll_batch1.setVisibility(View.GONE);
        ll_batch2.setVisibility(View.GONE);
        ll_batch3.setVisibility(View.GONE);
        ll_batch4.setVisibility(View.GONE);
        ll_batch5.setVisibility(View.GONE);
        
        ImageButton but1 = (ImageButton)findViewById(R.id.but_sel1);
        ImageButton but2 = (ImageButton)findViewById(R.id.but_sel2);
        ImageButton but3 = (ImageButton)findViewById(R.id.but_sel3);
        ImageButton but4 = (ImageButton)findViewById(R.id.but_sel4);
        ImageButton but5 = (ImageButton)findViewById(R.id.but_sel5);
        
        // Listeners are attached even to rows that stay hidden, but a GONE view is not laid out
        // and does not receive taps.
        ll_batch1.setOnClickListener(new agent1Click());
        ll_batch2.setOnClickListener(new agent2Click());
        ll_batch3.setOnClickListener(new agent3Click());
        ll_batch4.setOnClickListener(new agent4Click());
        ll_batch5.setOnClickListener(new agent5Click());
        
        but1.setOnClickListener(new agent1Click());
        but2.setOnClickListener(new agent2Click());
        but3.setOnClickListener(new agent3Click());
        but4.setOnClickListener(new agent4Click());
        but5.setOnClickListener(new agent5Click());
        
        if (ss1.length==4) {
        	ll_batch1.setVisibility(View.VISIBLE);
			TextView tv_day = (TextView)findViewById(R.id.tv_day1);
			TextView tv_num = (TextView)findViewById(R.id.tv_num1);
			TextView tv_fee = (TextView)findViewById(R.id.tv_fee1);
			
			tv_day.setText(ss1[1]+"天");
			tv_num.setText(ss1[2]+"个");
			// The fee text is set only when both count and price pass Util.isAllNum, so
			// "x=30=ten=5" shows days and count but keeps the layout's own fee text.
			if(Util.isAllNum(ss1[2]) && Util.isAllNum(ss1[3])){
				// The Integer values are unboxed and multiplied as ints, so count 10 and price 5
				// show "50元".
				tv_fee.setText((new Integer(ss1[2])*new Integer(ss1[3])) +"元");
			}
			
			// Only the first row with four fields and a numeric count and price becomes the default
			// selection and gets the checked icon. Later rows keep the unchecked look.
			if (mBatchIndex == 0 && Util.isAllNum(ss1[2]) && Util.isAllNum(ss1[3])) {
				mBatchIndex = 1;
				mNum = new Integer(ss1[2]);
				mFee = (new Integer(ss1[2])*new Integer(ss1[3]));
				but1.setBackgroundResource(R.drawable.guagua_check_true2);
			}
			
		}
        if (ss2.length==4) {
        	ll_batch2.setVisibility(View.VISIBLE);
        	TextView tv_day = (TextView)findViewById(R.id.tv_day2);
			TextView tv_num = (TextView)findViewById(R.id.tv_num2);
			TextView tv_fee = (TextView)findViewById(R.id.tv_fee2);
			
			tv_day.setText(ss2[1]+"天");
			tv_num.setText(ss2[2]+"个");
			if(Util.isAllNum(ss2[2]) && Util.isAllNum(ss2[3])){
				tv_fee.setText((new Integer(ss2[2])*new Integer(ss2[3])) +"元");
			}
			
			// Row 2 becomes the default only if row 1 did not, because mBatchIndex is still 0 only
			// in that case.
			if (mBatchIndex == 0 && Util.isAllNum(ss2[2]) && Util.isAllNum(ss2[3])) {
				mBatchIndex = 2;
				mNum = new Integer(ss2[2]);
				mFee = (new Integer(ss2[2])*new Integer(ss2[3]));
				but2.setBackgroundResource(R.drawable.guagua_check_true2);
			}
		}
        if (ss3.length==4) {
        	ll_batch3.setVisibility(View.VISIBLE);
        	TextView tv_day = (TextView)findViewById(R.id.tv_day3);
			TextView tv_num = (TextView)findViewById(R.id.tv_num3);
			TextView tv_fee = (TextView)findViewById(R.id.tv_fee3);
			
			tv_day.setText(ss3[1]+"天");
			tv_num.setText(ss3[2]+"个");
			if(Util.isAllNum(ss3[2]) && Util.isAllNum(ss3[3])){
				tv_fee.setText((new Integer(ss3[2])*new Integer(ss3[3])) +"元");
			}
			
			if (mBatchIndex == 0 && Util.isAllNum(ss3[2]) && Util.isAllNum(ss3[3])) {
				mBatchIndex = 3;
				mNum = new Integer(ss3[2]);
				mFee = (new Integer(ss3[2])*new Integer(ss3[3]));
				but3.setBackgroundResource(R.drawable.guagua_check_true2);
			}
		}
        if (ss4.length==4) {
        	ll_batch4.setVisibility(View.VISIBLE);
        	TextView tv_day = (TextView)findViewById(R.id.tv_day4);
			TextView tv_num = (TextView)findViewById(R.id.tv_num4);
			TextView tv_fee = (TextView)findViewById(R.id.tv_fee4);
			
			tv_day.setText(ss4[1]+"天");
			tv_num.setText(ss4[2]+"个");
			if(Util.isAllNum(ss4[2]) && Util.isAllNum(ss4[3])){
				tv_fee.setText((new Integer(ss4[2])*new Integer(ss4[3])) +"元");
			}
			
			if (mBatchIndex == 0 && Util.isAllNum(ss4[2]) && Util.isAllNum(ss4[3])) {
				mBatchIndex = 4;
				mNum = new Integer(ss4[2]);
				mFee = (new Integer(ss4[2])*new Integer(ss4[3]));
				but4.setBackgroundResource(R.drawable.guagua_check_true2);
			}
		}
        // Last candidate. If no row has set mBatchIndex by here, it stays 0 and no row icon is
        // shown as checked.
        if (ss5.length==4) {
        	ll_batch5.setVisibility(View.VISIBLE);
        	TextView tv_day = (TextView)findViewById(R.id.tv_day5);
			TextView tv_num = (TextView)findViewById(R.id.tv_num5);
			TextView tv_fee = (TextView)findViewById(R.id.tv_fee5);
			
			tv_day.setText(ss5[1]+"天");
			tv_num.setText(ss5[2]+"个");
			if(Util.isAllNum(ss5[2]) && Util.isAllNum(ss5[3])){
				tv_fee.setText((new Integer(ss5[2])*new Integer(ss5[3])) +"元");
			}
			
			if (mBatchIndex == 0 && Util.isAllNum(ss5[2]) && Util.isAllNum(ss5[3])) {
				mBatchIndex = 5;
				mNum = new Integer(ss5[2]);
				mFee = (new Integer(ss5[2])*new Integer(ss5[3]));
				but5.setBackgroundResource(R.drawable.guagua_check_true2);
			}
		}
	}
	


	//返回监听事件
    private final class backPay implements View.OnClickListener {
        public void onClick(View arg0) {
        	// Closes without starting PayActivity; the static fields written by setScriptPrice,
        	// wxClick or zfbClick keep their values.
        	PayAgentActivity.this.finish();
        }
    }

    //支付监听事件
    public class payClick implements android.view.View.OnClickListener{

		@Override
		public void onClick(View arg0) {
			// All extras are strings, with numbers turned into text by concatenating with "";
			// "isAgent" is fixed at "1".
			Intent intent = new Intent(PayAgentActivity.this, PayActivity.class);
			intent.putExtra("goods", "packagingAgent");
			// mFee 50 becomes "5000", the same text append that setScriptPrice applies to the day
			// price.
			intent.putExtra("fee", mFee+"00");
			intent.putExtra("batchIndex", mBatchIndex+"");
			intent.putExtra("num", mNum+"");
			intent.putExtra("isAgent", "1");
			// type is the current m_pay_sel, 1 or 3 after the option handlers below; its starting
			// value comes from setScriptPrice.
			intent.putExtra("type", PaySelectActivity.m_pay_sel+"");
			startActivity(intent);
			// Finishing after startActivity removes this screen from the back stack, so leaving
			// PayActivity does not return here.
			PayAgentActivity.this.finish();
		}
    	
    }
    
  //支付监听事件
    public class qrClick implements android.view.View.OnClickListener{

		@Override
		public void onClick(View arg0) {
			Intent intent = new Intent(PayAgentActivity.this, PayActivity.class);
			intent.putExtra("goods", "packagingAgent");
			intent.putExtra("fee", mFee+"00");
			intent.putExtra("batchIndex", mBatchIndex+"");
			intent.putExtra("num", mNum+"");
			intent.putExtra("isAgent", "1");
			// Evaluation runs left to right, so m_pay_sel and 3 are added before becoming text:
			// selection 1 gives type "4" and selection 3 gives "6".
			intent.putExtra("type", PaySelectActivity.m_pay_sel+3+"");
			startActivity(intent);
			// Like payClick, the screen closes once PayActivity is started.
			PayAgentActivity.this.finish();
		}
    	
    }
    
    /**
     * Marks the pay_wx option and clears the other icon. The value 3 written to the static
     * m_pay_sel is what payClick and qrClick later send.
     */
    public class wxClick implements android.view.View.OnClickListener{

 		@Override
 		public void onClick(View arg0) {
 			ImageButton but_wx = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_wx);
 			ImageButton but_zfb = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_zfb);
			but_wx.setBackgroundResource(R.drawable.guagua_check_true2);
			but_zfb.setBackgroundResource(R.drawable.guagua_check_false2);
			PaySelectActivity.m_pay_sel = 3;
 		}
   	
 	}
    
    /**
     * Mirror of wxClick for the pay_zfb option; it restores the value 1 that setScriptPrice sets
     * as the default.
     */
    public class zfbClick implements android.view.View.OnClickListener{

 		@Override
 		public void onClick(View arg0) {
 			ImageButton but_wx = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_wx);
 			ImageButton but_zfb = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_zfb);
 			but_wx.setBackgroundResource(R.drawable.guagua_check_false2);
 			but_zfb.setBackgroundResource(R.drawable.guagua_check_true2);
 			PaySelectActivity.m_pay_sel = 1;
 		}
   	
 	}
    
    /**
     * Re-reads mBatch1 at tap time instead of keeping initView's split, so its fields are parsed
     * again on every tap.
     */
    public class agent1Click implements android.view.View.OnClickListener{

 		@Override
 		public void onClick(View arg0) {
			String[] ss1 = PaySelectActivity.mBatch1.split("=");
			// A batch without a numeric count and price can't be chosen: the tap changes nothing.
			if(!Util.isAllNum(ss1[2]) || !Util.isAllNum(ss1[3]))return;
 			// All five icons are reset, so exactly one row shows as checked after a valid tap.
 			ImageButton but1 = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_sel1);
 			ImageButton but2 = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_sel2);
 			ImageButton but3 = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_sel3);
 			ImageButton but4 = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_sel4);
 			ImageButton but5 = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_sel5);
			but1.setBackgroundResource(R.drawable.guagua_check_true2);
			but2.setBackgroundResource(R.drawable.guagua_check_false2);
			but3.setBackgroundResource(R.drawable.guagua_check_false2);
			but4.setBackgroundResource(R.drawable.guagua_check_false2);
			but5.setBackgroundResource(R.drawable.guagua_check_false2);
			
			// Overwrites any earlier choice, including the default picked in initView.
			mBatchIndex = 1;
			// Both fields are integers here: the same rule as in initView, checked above.
			mNum = new Integer(ss1[2]);
			mFee = (new Integer(ss1[2])*new Integer(ss1[3]));
			
 		}
   	
 	}
    
    /**
     * Same steps as agent1Click, applied to mBatch2 and row 2.
     */
    public class agent2Click implements android.view.View.OnClickListener{

 		@Override
 		public void onClick(View arg0) {
			String[] ss = PaySelectActivity.mBatch2.split("=");
			// A batch without a numeric count and price can't be chosen: the tap changes nothing.
			if(!Util.isAllNum(ss[2]) || !Util.isAllNum(ss[3]))return;
 			ImageButton but1 = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_sel1);
 			ImageButton but2 = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_sel2);
 			ImageButton but3 = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_sel3);
 			ImageButton but4 = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_sel4);
 			ImageButton but5 = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_sel5);
			but1.setBackgroundResource(R.drawable.guagua_check_false2);
			but2.setBackgroundResource(R.drawable.guagua_check_true2);
			but3.setBackgroundResource(R.drawable.guagua_check_false2);
			but4.setBackgroundResource(R.drawable.guagua_check_false2);
			but5.setBackgroundResource(R.drawable.guagua_check_false2);
			
 			mBatchIndex = 2;
			mNum = new Integer(ss[2]);
			mFee = (new Integer(ss[2])*new Integer(ss[3]));
 		}
   	
 	}
    
    /**
     * Same steps for mBatch3 and row 3; only the checked icon and the index differ.
     */
    public class agent3Click implements android.view.View.OnClickListener{

 		@Override
 		public void onClick(View arg0) {
			String[] ss = PaySelectActivity.mBatch3.split("=");
			// A batch without a numeric count and price can't be chosen: the tap changes nothing.
			if(!Util.isAllNum(ss[2]) || !Util.isAllNum(ss[3]))return;
 			ImageButton but1 = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_sel1);
 			ImageButton but2 = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_sel2);
 			ImageButton but3 = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_sel3);
 			ImageButton but4 = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_sel4);
 			ImageButton but5 = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_sel5);
 			but1.setBackgroundResource(R.drawable.guagua_check_false2);
			but2.setBackgroundResource(R.drawable.guagua_check_false2);
			but3.setBackgroundResource(R.drawable.guagua_check_true2);
			but4.setBackgroundResource(R.drawable.guagua_check_false2);
			but5.setBackgroundResource(R.drawable.guagua_check_false2);
			
			mBatchIndex = 3;
			mNum = new Integer(ss[2]);
			mFee = (new Integer(ss[2])*new Integer(ss[3]));
 		}
   	
 	}
    
    /**
     * Same steps for mBatch4 and row 4.
     */
    public class agent4Click implements android.view.View.OnClickListener{

 		@Override
 		public void onClick(View arg0) {
			String[] ss = PaySelectActivity.mBatch4.split("=");
			// A batch without a numeric count and price can't be chosen: the tap changes nothing.
			if(!Util.isAllNum(ss[2]) || !Util.isAllNum(ss[3]))return;
 			ImageButton but1 = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_sel1);
 			ImageButton but2 = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_sel2);
 			ImageButton but3 = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_sel3);
 			ImageButton but4 = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_sel4);
 			ImageButton but5 = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_sel5);
			but1.setBackgroundResource(R.drawable.guagua_check_false2);
			but2.setBackgroundResource(R.drawable.guagua_check_false2);
			but3.setBackgroundResource(R.drawable.guagua_check_false2);
			but4.setBackgroundResource(R.drawable.guagua_check_true2);
			but5.setBackgroundResource(R.drawable.guagua_check_false2);
			
 			mBatchIndex = 4;
			mNum = new Integer(ss[2]);
			mFee = (new Integer(ss[2])*new Integer(ss[3]));
 		}
   	
 	}
    
    /**
     * Same steps for mBatch5 and row 5.
     */
    public class agent5Click implements android.view.View.OnClickListener{

 		@Override
 		public void onClick(View arg0) {
			String[] ss = PaySelectActivity.mBatch5.split("=");
			// A batch without a numeric count and price can't be chosen: the tap changes nothing.
			if(!Util.isAllNum(ss[2]) || !Util.isAllNum(ss[3]))return;
 			ImageButton but1 = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_sel1);
 			ImageButton but2 = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_sel2);
 			ImageButton but3 = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_sel3);
 			ImageButton but4 = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_sel4);
 			ImageButton but5 = (ImageButton) PayAgentActivity.this.findViewById(R.id.but_sel5);
 			but1.setBackgroundResource(R.drawable.guagua_check_false2);
			but2.setBackgroundResource(R.drawable.guagua_check_false2);
			but3.setBackgroundResource(R.drawable.guagua_check_false2);
			but4.setBackgroundResource(R.drawable.guagua_check_false2);
			but5.setBackgroundResource(R.drawable.guagua_check_true2);
			
 			mBatchIndex = 5;
			// For "x=30=10=5" this sets mNum to 10 and mFee to 50, which payClick sends as num
			// "10" and fee "5000".
			mNum = new Integer(ss[2]);
			mFee = (new Integer(ss[2])*new Integer(ss[3]));
 		}
   	
 	}

}
