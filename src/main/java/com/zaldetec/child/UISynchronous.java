/*
 * Copies control state from the script's main UI (loadScript.myui) onto the matching controls of
 * the floating big window's UI. start walks every script view and finds its counterpart with
 * getIdIndex, using the source id minus 10000. It skips pairs whose types differ, and passes any
 * differing check state, text or selection to CCallUI under the counterpart id. Both UIs must
 * already exist, and each myUI's views, viewPro and viewType arrays are read by the same index, so
 * they must line up.
 */
package com.zaldetec.child;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.my.init.loadScript;
import com.my.tool.log.Log;
import com.zaldetec.Floating.FloatingShow;
import com.zaldetec.UI.myCombo;
import com.zaldetec.UI.myList;
import com.zaldetec.UI.myTab;
import com.zaldetec.UI.myUI;
import com.zaldetec.UI.myView;
import com.zaldetec.kaifaban.guagua.ccalljava.CCallUI;

//=============================================================================================================================
//同步设置UI的内容
//=============================================================================================================================
public class UISynchronous
{
	//=============================================================================================================================
	
	public static void start()
	{
		// Neither UI is null-checked, so calling start before the script UI and the floating big
		// window are built throws a NullPointerException.
		myUI scriptUi = loadScript.myui;
		myUI floatUi = FloatingShow.bigWindow.myui;
		
		Log.writePrompt("----------UISynchronous:start1:"+scriptUi.views.length);
		
		for(int i=0;i<scriptUi.views.length;i++)
		{
			myView scrView = scriptUi.viewPro[i];
			View scrViews = scriptUi.views[i];
			int scrViewType = scriptUi.viewType[i];
			
			//3:单选框, 8:复选框
			if(scrViewType == 3 || 
				scrViewType == 8)
			{
				int src_id = scrView.id;
				// Counterparts are matched by an id offset: a script control with id 10012 pairs
				// with the floating control whose id is 12.
				int dst_id = src_id - 10000;
				int idIndex = getIdIndex(floatUi,dst_id);
				// Script controls with no counterpart in the floating window are skipped silently.
				if(idIndex == -1)
					continue;
				
				View dstViews = floatUi.views[idIndex];
				int dstViewType = floatUi.viewType[idIndex];
				// A type mismatch is skipped so that the casts below always meet the expected view
				// class.
				if(dstViewType != scrViewType)
					continue;
				
				if(scrViewType == 8)
				{
					CheckBox scrCheck = (CheckBox)scrViews;
					CheckBox dstCheck = (CheckBox)dstViews;
					// Only a differing state is forwarded, so already matching boxes cause no
					// call. sel becomes 1 when the script box is checked and 0 otherwise.
					if(scrCheck.isChecked() != dstCheck.isChecked())
					{
						int sel = 0;
						if(scrCheck.isChecked())
							sel = 1;
						
						CCallUI.SetCheck(0, src_id - 10000, sel);
					}
				}
				else if(scrViewType == 3)
				{
					RadioButton scrCheck = (RadioButton)scrViews;
					RadioButton dstCheck = (RadioButton)dstViews;
					if(scrCheck.isChecked() != dstCheck.isChecked())
					{
						int sel = 0;
						if(scrCheck.isChecked())
							sel = 1;
						
						CCallUI.SetCheck(0, src_id - 10000, sel);
					}
				}
			}
			//4:输入框
			else if(scrViewType == 4)
			{
				int src_id = scrView.id;
				int dst_id = src_id - 10000;
				int idIndex = getIdIndex(floatUi,dst_id);
				if(idIndex == -1)
					continue;
				
				int dstViewType = floatUi.viewType[idIndex];
				if(dstViewType != scrViewType)
					continue;
				
				EditText scrText = (EditText)(scrViews);
				EditText dstText = (EditText)(floatUi.views[idIndex]);
				// The texts are compared as strings, so equal contents send nothing.
				if(!scrText.getText().toString().equals(dstText.getText().toString()))
					CCallUI.SetWindowText(0,src_id - 10000, scrText.getText().toString());
			}
			//5:列表, 10:下拉框, 11:选项卡
			else if(scrViewType == 5 || 
					scrViewType == 10 || 
					scrViewType == 11)
			{
				int src_id = scrView.id;
				int dst_id = src_id - 10000;
				int idIndex = getIdIndex(floatUi,dst_id);
				if(idIndex == -1)
					continue;
				
				int dstViewType = floatUi.viewType[idIndex];
				if(dstViewType != scrViewType)
					continue;
				
				String items[] = null;
				String items2[] = null;
				myView scrView2 = floatUi.viewPro[idIndex];
				
				// The 0 defaults are always overwritten, because only types 5, 10 and 11 reach
				// this branch.
				int sel = 0 ,sel2 = 0;
				if(scrViewType == 5)
				{
					myList mlist1 = (myList)scrView;
					sel = mlist1.sel;
					items = mlist1.items;
					
					myList mlist2 = (myList)scrView2;
					sel2 = mlist2.sel;
					items2 = mlist2.items;
				}
				else if(scrViewType == 10)
				{
					myCombo mCombo1 = (myCombo)scrView;
					sel = mCombo1.sel;
					items = mCombo1.items;
					
					myCombo mCombo2 = (myCombo)scrView2;
					sel2 = mCombo2.sel;
					items2 = mCombo2.items;
				}
				else if(scrViewType == 11)
				{
					myTab mTab1 = (myTab)scrView;
					sel = mTab1.sel;
					items = mTab1.items;
					
					myTab mTab2 = (myTab)scrView2;
					sel2 = mTab2.sel;
					items2 = mTab2.items;
				}
				
				// The selection is forwarded only when both item arrays exist and have equal
				// length, so an index from a list of a different size is never sent. For example,
				// lists of 3 and 4 items are left alone even if their selections differ.
				if(items != null && items2 != null && items.length == items2.length && sel != sel2)
					CCallUI.SetCurSel(0, src_id - 10000, sel);
			}
		}
	}
	
	//=============================================================================================================================
	
	static int getIdIndex(myUI myuis,int id)
	{
		// The search is linear and returns the first index whose id matches, so with duplicate ids
		// only the first counts. It returns -1 when nothing matches.
		for(int i=0;i<myuis.views.length;i++)
		{
			myView mview = myuis.viewPro[i];
			if(mview.id == id)
				return i;
		}
		return -1;
	}
	
}
