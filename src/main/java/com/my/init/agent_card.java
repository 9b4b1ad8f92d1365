/*
 * Shows the agent's purchased activation-card batches, parsed from the JSON string
 * initUser.mAgentCard, as a scrolling list. For each batch, initData inflates a header with
 * purchase time, activatable days, fee and unactivated count, then builds a nested
 * my_LinearLayout_item of card rows with checkboxes and copy buttons. That row adapter is set as
 * the tag of the batch's select-all checkbox, copy-all button and save button, which is how their
 * listeners reach the rows of their own batch. Card numbers are read back from view tags, not from
 * the JSON, when copying or saving.
 */
package com.my.init;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Mimevex.Ones;
import com.googlecode.ocr.my_LinearLayout_item;
import com.my.activityLayout.ShowPopupLayout;
import com.my.file.MyFileHoop;
import com.my.popuplayout.layout_corner;
import com.nmlzhx.R;
import com.zaldetec.Util.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class agent_card extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agent_card);
		initData();
	}
	
	/**
	 * Runs once from onCreate. A JSONException stops parsing, but batches already added stay in
	 * the outer adapter and are still attached to the scroll view at the end.
	 */
	private void initData() {
		View back=findViewById(R.id.back);
		back.setOnClickListener(new quitClick());
		
		ScrollView lv=(ScrollView) findViewById(R.id.sv_list);
		my_LinearLayout_item adapter=new my_LinearLayout_item(this);
		LayoutInflater factory = LayoutInflater.from(this);
		
		try {
			// Expects an array of batch objects. A missing or null field keeps the default set
			// just below, so a batch without "fee" shows 0 yuan and one without "cardMsg" gets a
			// header but no card rows.
			JSONArray root=new JSONArray(initUser.mAgentCard);
			for(int i=0;i<root.length();i++) {
				JSONObject jsonobject=root.getJSONObject(i);
				String time="";
				int day=0;
				int num=0;
				int fee=0;
				JSONArray cardMsg=null;
				if(!jsonobject.isNull("time")) {
					time=jsonobject.getString("time");
				}
				if(!jsonobject.isNull("day")) {
					day=jsonobject.getInt("day");
				}
				if(!jsonobject.isNull("num")) {
					num=jsonobject.getInt("num");
				}
				if(!jsonobject.isNull("fee")) {
					fee=jsonobject.getInt("fee");
				}
				if(!jsonobject.isNull("cardMsg")) {
					cardMsg=jsonobject.getJSONArray("cardMsg");
				}
				LinearLayout item=(LinearLayout) factory.inflate(R.layout.items_agent_card_title, null);
				TextView tv_time=(TextView) item.findViewById(R.id.tv_time);
				TextView tv_day=(TextView) item.findViewById(R.id.tv_day);
				TextView tv_fee=(TextView) item.findViewById(R.id.tv_fee);
				TextView tv_num=(TextView) item.findViewById(R.id.tv_num);
				
				// Keeps only the text before the first space, so a date followed by a time shows
				// just the date; a value with no space is shown whole.
				if(time.indexOf(" ")!=-1) {
					time=time.substring(0, time.indexOf(" "));
				}
				tv_time.setText("购买时间:"+time);
				tv_day.setText("可激活:"+day+"天");
				tv_fee.setText("费用:"+Util.peasToMoneyYuan(fee)+"元");
				tv_num.setText("未激活:"+num+"个");
			
				adapter.addItem(item);
				
				if(cardMsg!=null) {
					List<agentMsg> list=new ArrayList<agentMsg>();
					
					for(int j=0;j<cardMsg.length();j++) {
						JSONObject obj=cardMsg.getJSONObject(j);
						agentMsg am=new agentMsg();
						
						if(!obj.isNull("cardNum")) {
							am.cardNum=obj.getString("cardNum");
						}
						if(!obj.isNull("soldTime")) {
							am.soldTime=obj.getString("soldTime");
						}
						if(!obj.isNull("soldUser")) {
							am.soldUser=obj.getInt("soldUser");
						}
						
						// 未激活的卡排在前面
						if(am.soldUser==0) {
							// Inserting at index 0 puts unactivated cards first but in reverse
							// JSON order, e.g. unactivated A then B shows B, A. Activated cards
							// keep their order after them.
							list.add(0,am);
						}else {
							list.add(am);
						}
					}
					
					LinearLayout ll_list=(LinearLayout) item.findViewById(R.id.ll_list);
					
					my_LinearLayout_item adapter1=new my_LinearLayout_item(this);
					
					for(int j=0;j<list.size();j++) {
						agentMsg am=list.get(j);
						LinearLayout childItem=(LinearLayout) factory.inflate(R.layout.items_agent_card_msg, null);
						CheckBox check=(CheckBox) childItem.findViewById(R.id.checkBox1);
						TextView tv_1=(TextView) childItem.findViewById(R.id.textView1);
						TextView tv_2=(TextView) childItem.findViewById(R.id.textView2);
						TextView tv_3=(TextView) childItem.findViewById(R.id.textView3);
						Button but=(Button) childItem.findViewById(R.id.button1);
						
						// Numbers count from 1 in display order, after the reordering. The
						// expression evaluates left to right, so j=2 gives "3", not "21".
						tv_1.setText(j+1+"");
						tv_2.setText(am.cardNum);
						if(am.soldUser==0) {
							tv_3.setText("未激活");
						}else {
							tv_3.setText("已激活");
							// Activated cards get a disabled checkbox and no copy button;
							// allSelectClick relies on the disabled state to skip them.
							check.setEnabled(false);
							but.setVisibility(View.GONE);
						}
						// The card number lives only in these tags; cardAllClick, cardClick and
						// yesClick read it back from here.
						check.setTag(am.cardNum);
						but.setTag(am.cardNum);
						but.setOnClickListener(new cardClick());
						
						adapter1.addItem(childItem);
					}
					ll_list.removeAllViews();
					ll_list.addView(adapter1.getView());
					// Storing the adapter as the list's tag keeps the batch's rows reachable from
					// its list view.
					ll_list.setTag(adapter1);
					
					CheckBox check_all=(CheckBox) item.findViewById(R.id.check_all);
					Button but_all=(Button) item.findViewById(R.id.but_all);
					Button but_save=(Button) item.findViewById(R.id.but_save);
					check_all.setTag(adapter1);
					but_all.setTag(adapter1);
					but_save.setTag(adapter1);
					check_all.setOnClickListener(new allSelectClick());
					but_all.setOnClickListener(new cardAllClick());
					but_save.setOnClickListener(new saveFileClick());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		lv.removeAllViews();
		lv.addView(adapter.getView());
		lv.setTag(adapter);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	
	class quitClick implements OnClickListener{
		@Override
		public void onClick(View v) {
			agent_card.this.finish();
		}
	}
	
	class allSelectClick implements OnClickListener{
		@Override
		public void onClick(View v) {
			CheckBox check_all=(CheckBox) v;
			my_LinearLayout_item adapter=(my_LinearLayout_item) v.getTag();
			// Only enabled, meaning unactivated, checkboxes follow the select-all state; activated
			// ones are left as they are.
			for(int i=0;i<adapter.getCount();i++) {
				View view=adapter.getItem(i);
				CheckBox check=(CheckBox) view.findViewById(R.id.checkBox1);
				if(check.isEnabled()) {
					check.setChecked(check_all.isChecked());
				}
			}
		}
	}
	
	class cardAllClick implements OnClickListener{
		@Override
		public void onClick(View v) {
			// Appends a newline after each checked card number, e.g. cards X and Y give X,
			// newline, Y, newline. An empty result means nothing was checked.
			String cards="";
			my_LinearLayout_item adapter=(my_LinearLayout_item) v.getTag();
			for(int i=0;i<adapter.getCount();i++) {
				View view=adapter.getItem(i);
				CheckBox check=(CheckBox) view.findViewById(R.id.checkBox1);
				if(check.isChecked()) {
					String tag=(String) check.getTag();
					cards+=tag+"\n";
				}
			}
			if(cards.equals("")) {
				Util.toastMsg("请先选择一个激活码!", -3000);
			}else {
				Util.setClipboard(cards);
				Util.toastMsg(cards+"激活码已复制到剪贴板", -3000);
			}
		}
	}
	
	class cardClick implements OnClickListener{
		@Override
		public void onClick(View v) {
			String cardNum=(String) v.getTag();
			Util.setClipboard(cardNum);
			Util.toastMsg(cardNum+"\n激活码已复制到剪贴板", -3000);
		}
	}
	
	/**
	 * Each save button gets its own instance, so the dialog, edit field and adapter fields belong
	 * to one batch. onClick must run before yesClick or noClick, because they read these fields.
	 */
	class saveFileClick implements OnClickListener{
		
		private View mSetDialog = null;
		private ShowPopupLayout mPopupSetting = null;
		EditText edit1;
		my_LinearLayout_item adapter;
		
		@Override
		public void onClick(View v) {
			adapter=(my_LinearLayout_item) v.getTag();
			
			mSetDialog = LayoutInflater.from(v.getContext()).inflate(R.layout.guagua_popup_edit,null);
			layout_corner.setCornerRadius(mSetDialog, 5.0f);
			
			edit1=(EditText) mSetDialog.findViewById(R.id.edit);
			edit1.setInputType(InputType.TYPE_CLASS_TEXT);
			// Pre-fills jihuo.txt under Ones.sdFilePath as an editable default.
			edit1.setText(Ones.sdFilePath+"/jihuo.txt");
			
			TextView no = (TextView) mSetDialog.findViewById(R.id.no);
			TextView yes = (TextView) mSetDialog.findViewById(R.id.yes);
			no.setOnClickListener(new noClick());
			yes.setOnClickListener(new yesClick());
			
			TextView title = (TextView) mSetDialog.findViewById(R.id.title);
			title.setText("输入文件路径");
			
			mPopupSetting = new ShowPopupLayout(v.getContext(),mSetDialog);
			mPopupSetting.show();
			mPopupSetting.setCanceledOnTouchOutside(true);
		}
		
		private class noClick implements OnClickListener {
			@Override
			public void onClick(View v) {
				mPopupSetting.dismiss();
			}
		}
		
		private class yesClick implements OnClickListener {
			@Override
			public void onClick(View v) {
				String cards="";
				int num=0;
				// Uses CRLF separators, unlike the clipboard copy, and counts the cards for the
				// toast. With nothing checked, an empty file is still written.
				for(int i=0;i<adapter.getCount();i++) {
					View view=adapter.getItem(i);
					CheckBox check=(CheckBox) view.findViewById(R.id.checkBox1);
					if(check.isChecked()) {
						String tag=(String) check.getTag();
						cards+=tag+"\r\n";
						num++;
					}
				}
				String path=edit1.getText().toString();
				String folderPath=MyFileHoop.filePathToFolderPath(path);
				// The file is written only when its parent folder already exists; otherwise
				// nothing is written and an invalid-path toast appears.
				if(MyFileHoop.isExists(folderPath)) {
					MyFileHoop.writeFile(path, cards, false);
					Util.toastMsg("已保存:"+num+"个激活码!", -3000);
				}else {
					Util.toastMsg("无效的路径！", -3000);
				}
				// The popup closes whether or not the save happened.
				mPopupSetting.dismiss();
			}
		}
	}
	
}
