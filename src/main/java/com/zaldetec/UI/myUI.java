package com.zaldetec.UI;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.Mimevex.Ones;
import com.config.configImage;
import com.my.file.MyFileHoop;
import com.zaldetec.Util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 按界面文件在FrameLayout中生成控件: 坐标为窗体内的PC像素, 乘以pcToPhoneZoom.
 */
public class myUI {

	//_ID类型的名称, 序号+1为类型码
	private static final List<String> TYPES = Arrays.asList("_窗体", "_按钮", "_单选框", "_编辑框", "_列表框",
			"_组框", "_标签", "_复选框", "_图像", "_组合框", "_TAB容器");

	public View[] views = new View[0];
	public myView[] viewPro = new myView[0];
	public int[] viewType = new int[0];
	//组框标题与TAB页标题, 及其所属控件id
	public View[] viewExs = new View[0];
	public int[] viewExPIDs = new int[0];
	public int mViewExNum = 0;

	private final FrameLayout mFrame;
	private final Context mContext;
	private boolean[] mVisible = new boolean[0];

	public myUI(FrameLayout frame, Context ctx) {
		mFrame = frame;
		mContext = ctx;
	}

	//读取界面文件生成控件, grow为真时容器大小延伸到最下方的控件, 否则为窗体大小
	public void createUI(String path, int idOffset, boolean isPass, boolean grow) {
		String text = isPass ? MyFileHoop.readPassFile(path) : MyFileHoop.readFile(path);
		List<View> vs = new ArrayList<View>();
		List<myView> ps = new ArrayList<myView>();
		List<Integer> ts = new ArrayList<Integer>();
		List<Boolean> vis = new ArrayList<Boolean>();
		List<View> exs = new ArrayList<View>();
		List<Integer> exIds = new ArrayList<Integer>();
		int right = 0, bottom = 0, winW = 0, winH = 0;

		for (String row : text.split("\r\n")) {
			int type = TYPES.indexOf(configImage.readParam(row, "_ID类型")) + 1;
			if (type == 0)
				continue;
			myView pro = newPro(type);
			pro.readParams(row, idOffset);
			View v;
			switch (type) {
			case 1:
				v = mFrame;
				mFrame.setBackgroundColor(color(configImage.readParam(row, "_窗体背景图片"), Color.WHITE));
				winW = z(pro.width);
				winH = z(pro.height);
				break;
			case 2:
				v = text(new Button(mContext), pro, row, pro.fontSize);
				break;
			case 3:
				v = text(new RadioButton(mContext), pro, row, myUIParam.radioFontSize);
				((CompoundButton) v).setChecked(myView.readInt(row, "_目前选择项") == 1);
				break;
			case 4:
				v = text(new EditText(mContext), pro, row, myUIParam.editTextHeight);
				((EditText) v).setSingleLine(true);
				break;
			case 5:
				ListView list = new ListView(mContext);
				list.setAdapter(listAdapter((myList) pro));
				list.setBackgroundColor(myUIParam.listBackColor);
				v = list;
				break;
			case 6:
				v = frame(pro, color(configImage.readParam(row, "_组框边框颜色"), myUIParam.groupColor));
				TextView title = text(new TextView(mContext), pro, row, pro.fontSize);
				title.setBackgroundColor(Color.TRANSPARENT);
				exs.add(title);
				exIds.add(pro.id);
				mFrame.addView(title, params(pro.x + 4, pro.y, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				break;
			case 7:
				v = text(new TextView(mContext), pro, row, pro.fontSize);
				break;
			case 8:
				v = text(new CheckBox(mContext), pro, row, myUIParam.radioFontSize);
				((CompoundButton) v).setChecked(myView.readInt(row, "_目前选择项") == 1);
				break;
			case 9:
				ImageView image = new ImageView(mContext);
				image.setScaleType(ImageView.ScaleType.FIT_XY);
				if (Util.getColor(pro.backColor) != 0)
					image.setBackgroundColor(Util.getColor(pro.backColor));
				else
					image.setImageBitmap(BitmapFactory.decodeFile(Ones.scriptRootPath + "/工程文件/" + Ones.gcName + "/" + pro.backColor));
				v = image;
				break;
			case 10:
				Spinner combo = new Spinner(mContext);
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, ((myCombo) pro).items);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				combo.setAdapter(adapter);
				if (((myCombo) pro).sel < adapter.getCount())
					combo.setSelection(((myCombo) pro).sel);
				pro.height = myUIParam.comboHeight;
				v = combo;
				break;
			default:
				myTab tab = (myTab) pro;
				v = frame(pro, myUIParam.groupColor);
				for (int p = 0; p < tab.count; p++) {
					TextView head = text(new TextView(mContext), pro, row, pro.fontSize);
					head.setText(tab.items[p]);
					head.setGravity(Gravity.CENTER);
					head.setTag(p);
					exs.add(head);
					exIds.add(pro.id);
					int w = tab.width / tab.count;
					mFrame.addView(head, params(tab.x + p * w, tab.y, w, myUIParam.tabTitleHeight));
				}
				break;
			}
			if (type != 1) {
				mFrame.addView(v, params(pro.x, pro.y, pro.width, pro.height));
				v.setEnabled(myView.readInt(row, "_禁用状态") != 1);
				right = Math.max(right, z(pro.x + pro.width));
				bottom = Math.max(bottom, z(pro.y + pro.height));
			}
			vs.add(v);
			ps.add(pro);
			ts.add(type);
			vis.add(!configImage.readParam(row, "_可见状态").equals("0"));
		}

		int n = vs.size();
		views = vs.toArray(new View[n]);
		viewPro = ps.toArray(new myView[n]);
		viewType = new int[n];
		mVisible = new boolean[n];
		for (int i = 0; i < n; i++) {
			viewType[i] = ts.get(i);
			mVisible[i] = vis.get(i);
		}
		mViewExNum = exs.size();
		viewExs = exs.toArray(new View[mViewExNum]);
		viewExPIDs = new int[mViewExNum];
		for (int j = 0; j < mViewExNum; j++)
			viewExPIDs[j] = exIds.get(j);
		for (int i = 0; i < n; i++)
			if (viewType[i] == 11)
				setTabItemBackColor(viewPro[i].id, ((myTab) viewPro[i]).sel);

		ViewGroup.LayoutParams lp = mFrame.getLayoutParams();
		if (lp == null)
			lp = new ViewGroup.LayoutParams(0, 0);
		lp.width = grow ? right : winW;
		lp.height = grow ? bottom : winH;
		mFrame.setLayoutParams(lp);
	}

	//每个TAB只显示所选页中的控件(及其中的控件)
	public void tabShow() {
		for (int i = 0; i < views.length; i++) {
			if (viewType[i] == 1)
				continue;
			int vis = isShown(i) ? View.VISIBLE : View.GONE;
			views[i].setVisibility(vis);
			for (int j = 0; j < mViewExNum; j++)
				if (viewExPIDs[j] == viewPro[i].id)
					viewExs[j].setVisibility(vis);
		}
	}

	//TAB页标题颜色, 选中页突出显示
	public void setTabItemBackColor(int tabId, int sel) {
		int i = indexOf(tabId);
		if (i < 0 || viewType[i] != 11)
			return;
		myTab tab = (myTab) viewPro[i];
		int selColor = color(tab.selItemColor, myUIParam.tabTitleSelColor);
		int selFont = color(tab.selFontColor, color(tab.textColor, myUIParam.textColor));
		for (int j = 0; j < mViewExNum; j++) {
			if (viewExPIDs[j] != tabId)
				continue;
			TextView head = (TextView) viewExs[j];
			boolean isSel = (Integer) head.getTag() == sel;
			head.setBackgroundColor(isSel ? selColor : myUIParam.tabTitleNoSelColor);
			head.setTextColor(isSel ? selFont : color(tab.textColor, myUIParam.textColor));
		}
	}

	//控件id所在的序号, 没有时为-1
	public int indexOf(int id) {
		for (int i = 0; i < viewPro.length; i++)
			if (viewPro[i].id == id)
				return i;
		return -1;
	}

	//view所属控件的序号(组框标题、TAB页标题属于其组框、TAB)
	public int indexOfView(View v) {
		for (int i = 0; i < views.length; i++)
			if (views[i] == v)
				return i;
		for (int j = 0; j < mViewExNum; j++)
			if (viewExs[j] == v)
				return indexOf(viewExPIDs[j]);
		return -1;
	}

	//改变列表、组合框、TAB的选择项
	public void setSel(int i, int sel) {
		((myList) viewPro[i]).sel = sel;
		if (viewType[i] == 5) {
			((BaseAdapter) ((ListView) views[i]).getAdapter()).notifyDataSetChanged();
		} else if (viewType[i] == 10) {
			if (((Spinner) views[i]).getSelectedItemPosition() != sel)
				((Spinner) views[i]).setSelection(sel);
		} else if (viewType[i] == 11) {
			setTabItemBackColor(viewPro[i].id, sel);
			tabShow();
		}
	}

	private boolean isShown(int i) {
		myView v = viewPro[i];
		if (!mVisible[i])
			return false;
		if (v.parentId == 0)
			return true;
		int p = indexOf(v.parentId);
		if (p < 0)
			return true;
		if (viewType[p] == 11 && ((myTab) viewPro[p]).sel != v.parentGroup)
			return false;
		return isShown(p);
	}

	private static myView newPro(int type) {
		switch (type) {
		case 1: return new myWindow();
		case 2: return new myButton();
		case 3: return new myRadio();
		case 4: return new myEdit();
		case 5: return new myList();
		case 6: return new myGroup();
		case 7: return new myLabel();
		case 8: return new myCheck();
		case 9: return new myImage();
		case 10: return new myCombo();
		default: return new myTab();
		}
	}

	private <T extends TextView> T text(T v, myView pro, String row, int size) {
		v.setText(configImage.readParam(row, "_内容"));
		v.setTextColor(color(pro.textColor, myUIParam.textColor));
		v.setTextSize(TypedValue.COMPLEX_UNIT_PX, z(size > 0 ? size : 12));
		v.setPadding(0, 0, 0, 0);
		v.setMinHeight(0);
		v.setMinimumHeight(0);
		v.setMinWidth(0);
		v.setMinimumWidth(0);
		if (pro.fontBold)
			v.setTypeface(Typeface.DEFAULT_BOLD);
		if (Util.getColor(pro.backColor) != 0)
			v.setBackgroundColor(Util.getColor(pro.backColor));
		return v;
	}

	//带边框的区域(组框、TAB)
	private View frame(myView pro, int borderColor) {
		GradientDrawable border = new GradientDrawable();
		border.setStroke(1, borderColor);
		border.setColor(color(pro.backColor, Color.TRANSPARENT));
		View v = new View(mContext);
		v.setBackgroundDrawable(border);
		return v;
	}

	private ArrayAdapter<String> listAdapter(final myList pro) {
		return new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, pro.items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView tv = (TextView) super.getView(position, convertView, parent);
				tv.setTextColor(color(pro.textColor, myUIParam.textColor));
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, z(pro.fontSize > 0 ? pro.fontSize : 12));
				tv.setMinHeight(0);
				tv.setPadding(4, 2, 4, 2);
				tv.setBackgroundColor(position == pro.sel ? myUIParam.listSelItemColor : Color.TRANSPARENT);
				return tv;
			}
		};
	}

	//"RGB(r,g,b)"的颜色, 不是颜色时为def
	private static int color(String s, int def) {
		int c = Util.getColor(s);
		return c != 0 ? c : def;
	}

	private static int z(int pc) {
		return (int) (pc * myUIParam.pcToPhoneZoom);
	}

	private static FrameLayout.LayoutParams params(int x, int y, int w, int h) {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w < 0 ? w : z(w), h < 0 ? h : z(h));
		lp.gravity = Gravity.TOP | Gravity.LEFT;
		lp.leftMargin = z(x);
		lp.topMargin = z(y);
		return lp;
	}
}
