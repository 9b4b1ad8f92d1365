/*
 * Writes the current state of the main window's controls back into its interface file. The whole
 * file is read, using the pass-file reader when MyFileHoop.isPass reports that format, and
 * backslashes become slashes. For each control in loadScript.myui, its record is found by the
 * marker "_路径:<number>┊" up to the next CRLF, and configImage.SetParam replaces selection, text or
 * item values inside that record only. The text is then written back in the same format it was
 * read in, so the manager built by loadScript.initLoad must exist first.
 */
package com.my.init;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.Mimevex.Ones;
import com.config.configImage;
import com.my.file.MyFileHoop;
import com.zaldetec.UI.myCombo;
import com.zaldetec.UI.myList;
import com.zaldetec.UI.myTab;
import com.zaldetec.UI.myUI;
import com.zaldetec.UI.myView;

/**
 * 描述:保存组件文件参数
 */
public class saveViewSetting {

	//保存参数
	public static void save() {

		myUI myui=loadScript.myui;

		//读取界面文件
		String FormPath = Ones.scriptRootPath+"/工程文件/"+Ones.gcName+"/"+"界面"+"/"+"1.主窗口.pz";
		
		String pzText = "";
		boolean isPass=false;
		// isPass remembers which format was read so the write at the end uses the matching writer.
		if(MyFileHoop.isPass(FormPath)){
			pzText = MyFileHoop.readPassFile(FormPath);
			isPass=true;
		}else{
			pzText = MyFileHoop.readFile(FormPath);	
		}
		
		//把\换成/ 
		pzText=pzText.replace( "\\", "/" );
		
		//处理窗口控件组
        for(int i=0;i<myui.views.length;i++){
 
        	// Control ids are offset by 10000 from the number in the file; e.g. id 10012 is looked
        	// up as "_路径:12┊".
        	myView mview = myui.viewPro[i];
        	View view = myui.views[i];
        	int vtype = myui.viewType[i];
        	
        	//控件在界面文件中的编号
        	String cid = (mview.id - 10000) +"";
    
			//单选框(3)或者复选框(8)
        	if(vtype==3 || vtype==8){
        		// Selection is saved as 1 when checked and 0 otherwise.
        		int sel = 0;
        		if(vtype == 8)
        			if(((CheckBox)view).isChecked())
        				sel =1;
        		if(vtype == 3)
            		if(((RadioButton)view).isChecked())
            			sel =1;
        		
        		//计算位置
        		int n1 = pzText.indexOf("_路径:" + cid + "┊");
        		// The record spans from the marker to just before the CRLF, so the CRLF is kept
        		// when the record is spliced back; a missing marker or line end leaves the file
        		// unchanged.
        		int n2 = pzText.indexOf("\r\n",n1);
        		if(n1 !=-1 && n2 !=-1){
        			String all = pzText.substring(n1,n2);
        			all = configImage.SetParam(all, "_目前选择项", sel+"");
        			pzText = pzText.substring(0, n1) + all + pzText.substring(n2);
        		}
        		
        	//按钮(2) 标签(7) 编辑框(4)
        	}else if(vtype==2 || vtype==7 || vtype==4){
        		
        		String nr = "";
        		if(vtype == 2)
        			nr = ((Button)view).getText().toString();
        		
        		if(vtype == 7)
        			nr = ((TextView)view).getText().toString();
        		
        		if(vtype == 4)
        			nr = ((EditText)view).getText().toString();
        		
        		int n1 = pzText.indexOf("_路径:" + cid + "┊");
        		int n2 = pzText.indexOf("\r\n",n1);
        		if(n1 !=-1 && n2 !=-1){
        			String all = pzText.substring(n1,n2);
        			// CRLF in the text becomes LF so the value cannot end the record, which is
        			// delimited by the next CRLF.
        			all = configImage.SetParam(all, "_内容", nr.replace("\r\n", "\n"));
        			pzText = pzText.substring(0, n1) + all + pzText.substring(n2);
        		}
        	    
        	//列表选单(5) 下拉选择(10) 选项卡(11)
        	}else if(vtype==5 || vtype==10 || vtype==11){
  
        		int n1 = pzText.indexOf("_路径:" + cid + "┊");
        		int n2 = pzText.indexOf("\r\n",n1);
        		if(n1 !=-1 && n2 !=-1){
        			String all = pzText.substring(n1,n2);
        			// List, combo and tab values come from the property objects, not from the
        			// Android views.
        			int sel = 0;
        			String[] items = null;
        			
        			if(vtype==5){
        				sel = ((myList) mview).sel;
        				items = ((myList) mview).items;
        			}
        			
        			if(vtype==10){
        				sel = ((myCombo) mview).sel;
        				items = ((myCombo) mview).items;
        			}
        			
        			if(vtype==11){
        				sel = ((myTab) mview).sel;
        				items = ((myTab) mview).items;
        			}
        			
        			if(items!=null){
        				
        				// Items are keyed by position from 1 with the suffix 行, or 容器 for tabs;
        				// e.g. three items write _第1行 to _第3行 and _总个数 3.
        				String cmc = "行";
        				if(vtype == 11)
        					cmc = "容器";
        				
        				for(int j = 0 ; j < items.length ; j++)
            				all = configImage.SetParam(all, "_第" + (j+1) + cmc, items[j].replace("\r\n", "\n"));
        				
        				all = configImage.SetParam(all, "_总个数", items.length+"");
    	            	all = configImage.SetParam(all, "_目前选择项", sel+"");
    	            	
    	            	pzText = pzText.substring(0, n1) + all + pzText.substring(n2);
        			}
        		}
        	}
        }

		// Writes with the same format that was used to read the file.
		if(isPass){
			MyFileHoop.writePassFile(FormPath,pzText,false);
		}else{
			MyFileHoop.writeFile(FormPath,pzText,false);
		}
	}

}
