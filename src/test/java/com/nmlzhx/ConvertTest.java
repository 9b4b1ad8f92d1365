/*
 * Tests confingInterface2's conversion of an old window file into the paged layout, plus
 * configImage field parsing and myTab page lookup. Rows are built as "┊"-separated tag:value pairs
 * ending in "@". They are written with CRLF to a sandbox file, converted, and read back split on
 * CRLF. field finds a row by its _路径 value.
 */
package com.nmlzhx;

import static org.junit.Assert.assertEquals;

import com.config.configImage;
import com.config.confingInterface2;
import com.my.file.MyFileHoop;
import com.zaldetec.UI.myTab;
import com.zaldetec.UI.myUIParam;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Converting an old window file, and the row and page rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class ConvertTest {

	private String dir;

	@Before
	public void reset() {
		dir = Sandbox.reset("convert");
	}

	/**
	 * Every control gets x 20, width 100, height 200 and visible state 1; only the id, type, y,
	 * parent and group vary.
	 */
	private static String row(String id, String type, int y, String parent, String group) {
		return "_路径:" + id + "┊_ID类型:" + type + "┊_起点X:20┊_起点Y:" + y + "┊_宽:100┊_高:200┊_内容:┊_父窗体:" + parent
				+ "┊_所属容器分组:" + group + "┊_可见状态:1┊@";
	}

	private String[] convert(String... rows) {
		String path = dir + "/old.pz";
		MyFileHoop.writeFile(path, String.join("\r\n", rows), false);
		// getNewInterfaceFile returns the converted file's path, which is then read back.
		return MyFileHoop.readFile(confingInterface2.getNewInterfaceFile(path)).split("\r\n");
	}

	private static String field(String[] rows, String id, String tag) {
		for (String r : rows)
			if (configImage.readParam(r, "_路径").equals(id))
				return configImage.readParam(r, tag);
		// null means no row has that id, which is how removed rows are checked.
		return null;
	}

	/**
	 * Tab pages become groups with header rows 10010 and 10011. Page-1 controls move up by the
	 * tab's y of 40 (11: 80 to 40) and lose the tab as parent. Page-2 controls land 205 lower (12:
	 * 90 to 255). Controls outside the tab, including one with the unknown parent 99, go to a
	 * third page "其它" with header 10000 at 410 and shift by 370 (20: 300 to 670).
	 */
	@Test
	public void tabPagesBecomeGroupsWithTheirControlsMovedDown() {
		String win = row("_窗体", "_窗体", 0, "0", "0");
		String tab = row("10", "_TAB容器", 40, "0", "0").replace("┊@", "┊_总个数:2┊_第1容器:页一┊_第2容器:页二┊@");
		String[] out = convert(win, row("3000", "_图像", 4, "0", "0"), row("3001", "_图像", 6, "0", "0"),
				row("3002", "_图像", 6, "0", "0"), row("3003", "_图像", 6, "0", "0"), tab,
				row("11", "_复选框", 80, "10", "0"), row("12", "_按钮", 90, "10", "1"),
				row("13", "_组框", 100, "10", "0"), row("14", "_标签", 110, "13", "0"),
				row("20", "_按钮", 300, "0", "0"), row("21", "_标签", 310, "99", "0"), row("1", "_按钮", 320, "0", "0"),
				row("30", "_组框", 330, "0", "0"), row("31", "_标签", 340, "30", "0"));

		assertEquals("_窗体", configImage.readParam(out[0], "_ID类型"));
		// The four images 3000 to 3003 keep rows 1 to 4, so the first page header is out[5].
		assertEquals("3003", configImage.readParam(out[4], "_路径"));
		assertEquals("10010", configImage.readParam(out[5], "_路径"));
		assertEquals("页一", configImage.readParam(out[5], "_内容"));
		assertEquals("0", configImage.readParam(out[5], "_起点Y"));
		assertEquals("40", field(out, "11", "_起点Y"));
		assertEquals("0", field(out, "11", "_父窗体"));
		// A group box's child keeps that parent and shifts with the box, 110 to 70.
		assertEquals("70", field(out, "14", "_起点Y"));
		assertEquals("13", field(out, "14", "_父窗体"));
		assertEquals("255", field(out, "12", "_起点Y"));
		assertEquals("页二", field(out, "10011", "_内容"));
		assertEquals("410", field(out, "10000", "_起点Y"));
		assertEquals("其它", field(out, "10000", "_内容"));
		assertEquals("670", field(out, "20", "_起点Y"));
		assertEquals("680", field(out, "21", "_起点Y"));
		assertEquals("690", field(out, "1", "_起点Y"));
		assertEquals("710", field(out, "31", "_起点Y"));
		// The tab row itself is dropped from the output.
		assertEquals(null, field(out, "10", "_起点Y"));
		// mPageList is static and holds the pages of the last conversion.
		assertEquals(Arrays.asList("页一", "页二", "其它"), confingInterface2.mPageList);
	}

	@Test
	public void oneLineFileGivesTheFixedGroupAndACloseImageWidensTheHeader() {
		// A file with only the window row still comes out as six rows, the sixth being a 240 by
		// 240 row with id 2999.
		String[] out = convert(row("_窗体", "_窗体", 0, "0", "0"));
		assertEquals(6, out.length);
		assertEquals("2999", configImage.readParam(out[5], "_路径"));
		assertEquals("240", configImage.readParam(out[5], "_宽"));
		assertEquals("240", configImage.readParam(out[5], "_高"));

		// With a fifth image 3009 present, out[5] becomes id 3004 and 3009 is dropped. out[6] is a
		// page row with the text "主界面", and control 20 follows it.
		out = convert(row("_窗体", "_窗体", 0, "0", "0"), row("3000", "_图像", 4, "0", "0"), row("3001", "_图像", 6, "0", "0"),
				row("3002", "_图像", 6, "0", "0"), row("3003", "_图像", 6, "0", "0"), row("3009", "_图像", 6, "0", "0"),
				row("20", "_按钮", 300, "0", "0"));
		assertEquals("3004", configImage.readParam(out[5], "_路径"));
		assertEquals("主界面", configImage.readParam(out[6], "_内容"));
		assertEquals(null, field(out, "3009", "_路径"));
		assertEquals("20", configImage.readParam(out[7], "_路径"));
	}

	@Test
	public void fieldsMatchWholeNames() {
		String r = "_目前选择项:3┊_最高:9┊_高:4┊@";
		assertEquals("4", configImage.readParam(r, "_高"));
		assertEquals("", configImage.readParam(r, "_选择项"));
		assertEquals("_目前选择项:3┊_最高:9┊_高:5┊@", configImage.SetParam(r, "_高", "5"));
		assertEquals("_目前选择项:3┊_最高:9┊_高:4┊_宽:1┊@", configImage.SetParam(r, "_宽", "1"));
		assertEquals("_路径:7", configImage.SetParam("", "_路径", "7"));
	}

	@Test
	public void pagingIndexFollowsThePageBands() {
		myTab tab = new myTab();
		tab.readParams("_路径:1┊_高:300┊_总个数:2┊_第1容器:a┊_第2容器:b┊@", 0);
		myUIParam.pcToPhoneZoom = 2;
		int[][] cases = { { 0, 0 }, { 609, 0 }, { 610, 1 }, { 1219, 1 }, { 1220, 2 }, { 9000, 2 } };
		for (int[] c : cases)
			assertEquals("y=" + c[0], c[1], tab.getPagingIndex(c[0]));
	}
}
