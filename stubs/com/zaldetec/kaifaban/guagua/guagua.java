/*
 * Stand-in for the vendor's native script engine and its account, billing and FTP service, none
 * of which can be had here.
 * - Account (sign-in stand-in): a new user with nothing bought.
 * - Billing: each order is made from its arguments in the form PayActivity reads for that pay
 *   type, and nothing is ever paid (a pay from the pea balance answers "错误…"). The addresses in
 *   the orders are on this machine.
 * - Engine: each call prints what it took.
 * - FTP is real: handed on to commons-net's FTPClient against Ones.ftp_addr ("host" or
 *   "host:port"), Ones.ftp_name and Ones.ftp_pass; an error answers "错误:…".
 */
package com.zaldetec.kaifaban.guagua;

import android.text.TextUtils;

import com.Mimevex.Ones;
import com.my.file.MyFileHoop;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class guagua {

	//================ 账号 ================

	public String regGuaGuaUserName(String adminName, String gcName, String mac, String userName, String phone, String qq) {
		System.out.println("guagua.regGuaGuaUserName:" + adminName + "," + gcName + "," + mac + "," + userName + "," + phone + "," + qq);
		return "";
	}

	//到期日期: 新用户没有
	public String getGuaGuaUseEndDate(String adminName, String gcName, String userName) {
		return "";
	}

	//可用豌豆=最大豌豆
	public String getPeasNum(int id) {
		return "0=0";
	}

	public String getPackagingAgentCard(String uid, String adminName, String gcName) {
		return "[]";
	}

	public int getStudent(long qq) {
		return 0;
	}

	//================ 支付(都不会付款) ================

	public String payStudentCost(String uid, String tjm, String fee, String qq, String type) {
		return order(type, "student", uid, tjm, fee, qq);
	}

	public String payPeasCost(String uid, String peas, String fee, String type) {
		return order(type, "peas", uid, peas, fee);
	}

	public String payPackagingCost(String uid, String adminName, String scriptName, String days, String money, String type) {
		return order(type, "packaging", uid, adminName, scriptName, days, money);
	}

	public String payPackagingBatch(String uid, String adminName, String scriptName, String users, String fee, String batchIndex, String type) {
		return order(type, "packagingBatch", uid, adminName, scriptName, users, fee, batchIndex);
	}

	public String payPackagingAgent(String uid, String adminName, String scriptName, String num, String fee, String batchIndex, String type) {
		return order(type, "packagingAgent", uid, adminName, scriptName, num, fee, batchIndex);
	}

	//按支付类型生成订单: 0豌豆, 3微信H5, 4扫码(批量), 5/6二维码, 其它为支付宝订单文字
	private static String order(String type, String goods, String... args) {
		System.out.println("guagua.pay:" + type + "," + goods + "," + TextUtils.join(",", args));
		String no = goods + Integer.toHexString(Arrays.hashCode(args));
		try {
			if (type.equals("0"))
				return "错误:豌豆余额不足,未支付";
			if (type.equals("3"))
				return new JSONObject().put("mweb_url", "http://127.0.0.1/pay/wx?no=" + no).toString();
			if (type.equals("4"))
				return new JSONObject().put("pay_no", no).toString();
			if (type.equals("5") || type.equals("6"))
				return new JSONObject().put("code_url", "http://127.0.0.1/pay/qr?no=" + no).toString();
		} catch (JSONException e) {
			return "错误:" + e.getMessage();
		}
		return "out_trade_no=" + no + "&subject=" + goods + "&body=" + TextUtils.join(",", args);
	}

	//================ 引擎 ================

	public void setUserJinSiDu() {
		System.out.println("guagua.setUserJinSiDu:" + MyFileHoop.readFile(userFile("全局近似度.txt")));
	}

	public void setUserRandomClick() {
		System.out.println("guagua.setUserRandomClick:" + MyFileHoop.readFile(userFile("点击随机偏移.txt")));
	}

	public void runEvent(String event, int id) {
		System.out.println("guagua.runEvent:" + event + "," + id);
	}

	private static String userFile(String name) {
		return Ones.scriptRootPath + "/工程文件/" + Ones.gcName + "/用户配置/" + name;
	}

	//================ FTP ================

	private interface FtpJob {
		String run(FTPClient ftp) throws IOException;
	}

	private static String ftp(FtpJob job) {
		FTPClient ftp = new FTPClient();
		try {
			String[] addr = Ones.ftp_addr.split(":");
			ftp.setControlEncoding("UTF-8");
			ftp.connect(addr[0], addr.length > 1 ? Integer.parseInt(addr[1]) : FTP.DEFAULT_PORT);
			if (!ftp.login(Ones.ftp_name, Ones.ftp_pass))
				return "错误:" + ftp.getReplyString().trim();
			ftp.enterLocalPassiveMode();
			ftp.setFileType(FTP.BINARY_FILE_TYPE);
			return job.run(ftp);
		} catch (Exception e) {
			return "错误:" + e.getMessage();
		} finally {
			try {
				if (ftp.isConnected())
					ftp.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static String answer(FTPClient ftp, boolean ok) {
		return ok ? "成功" : "错误:" + ftp.getReplyString().trim();
	}

	public String ftpFolderCreate(final String folderPath) {
		return ftp(new FtpJob() {
			public String run(FTPClient ftp) throws IOException {
				return answer(ftp, ftp.makeDirectory(folderPath));
			}
		});
	}

	public String ftpFileRemove(final String ftpPath) {
		return ftp(new FtpJob() {
			public String run(FTPClient ftp) throws IOException {
				return answer(ftp, ftp.deleteFile(ftpPath));
			}
		});
	}

	public String ftpFileRename(final String oldPath, final String newPath) {
		return ftp(new FtpJob() {
			public String run(FTPClient ftp) throws IOException {
				return answer(ftp, ftp.rename(oldPath, newPath));
			}
		});
	}

	//文件列表: [{fileName, lastTime, size}]
	public String ftpFolderFiles(final String folderPath) {
		return ftp(new FtpJob() {
			public String run(FTPClient ftp) throws IOException {
				if (!ftp.changeWorkingDirectory(folderPath))
					return answer(ftp, false);
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
				JSONArray files = new JSONArray();
				for (FTPFile f : ftp.listFiles()) {
					try {
						files.put(new JSONObject().put("fileName", f.getName()).put("size", f.getSize())
								.put("lastTime", f.getTimestamp() == null ? "" : format.format(f.getTimestamp().getTime())));
					} catch (JSONException e) {
						return "错误:" + e.getMessage();
					}
				}
				return files.toString();
			}
		});
	}

	public String ftpFileUpload(final String ftpPath, final String localPath, Object msgHandle, int mode) {
		return ftp(new FtpJob() {
			public String run(FTPClient ftp) throws IOException {
				InputStream in = new FileInputStream(localPath);
				try {
					return answer(ftp, ftp.storeFile(ftpPath, in));
				} finally {
					in.close();
				}
			}
		});
	}

	public String ftpFileDown(final String ftpPath, final String localPath, Object msgHandle, int mode) {
		return ftp(new FtpJob() {
			public String run(FTPClient ftp) throws IOException {
				OutputStream out = new FileOutputStream(localPath);
				try {
					return answer(ftp, ftp.retrieveFile(ftpPath, out));
				} finally {
					out.close();
				}
			}
		});
	}
}
