/*
 * Runs a checkout screen that turns intent extras and the static choices kept in PaySelectActivity
 * into one payment flow. onCreate either starts payV2 on a worker thread or, for some QR payments,
 * loads a payment page straight into the WebView. payV2 asks guagua for an order string and routes
 * it by m_type: to the Alipay PayTask, to a locally drawn QR bitmap, to startWXPay's URL, or to a
 * batch payment number. Every outcome comes back as a Message to mHandler, which runs on the main
 * thread and updates the screen or finishes. For web QR pages, loadWeb injects script after each
 * page load that returns the HTML to InJavaScriptLocalObj. That class downloads the QR image and
 * posts it to the same handler.
 */
package com.zaldetec.child;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.my.login.login_save;
import com.qrCode.QRCodeUtil;
import com.zaldetec.Util.Util;
import com.zaldetec.kaifaban.guagua.guagua;
import com.zaldetec.pay.DBTWxPay;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends Activity {

    /**
     * onCreate fills these from the intent extras before any thread starts. payV2 (on the worker
     * thread) and mHandler then only read them.
     */
    String m_uid = "";
    String m_tjm = "";
    String m_fee = "";
    String m_qq = "";
    String m_peas = "";
    /**
     * The "1" default is overwritten by the "type" extra whenever the user is logged in.
     */
    String m_type = "1";
    String m_goods = "";
    String m_users = "";
    String m_num = "";
    String m_batchIndex = "";
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_main);

		ImageButton imgBtn = (ImageButton) findViewById(R.id.imbtn_back);
		Button btn = (Button) findViewById(R.id.button_ok);
		// Both the back image button and the OK button simply close the screen.
		imgBtn.setOnClickListener(new quitClick());
		btn.setOnClickListener(new quitClick());
		
		final TextView tv_open = (TextView) findViewById(R.id.tv_open);
		// Stays hidden unless a QR page URL is loaded, so the user can then open the same URL
		// outside the app.
		tv_open.setVisibility(View.GONE);
		
		m_uid = login_save.getID(this)+"";
		// An id of "0" means no login here: only a toast is shown, and no payment thread or page
		// load starts.
		if(m_uid.equals("0")) {
			Util.toastMsg("请先登录", -3000);
		}
		else {
			// The starting intent must carry extras with a "goods" string, since it is compared
			// with equals right away. "type" later picks the branch in payV2.
			m_goods = this.getIntent().getExtras().getString("goods");
			m_type = this.getIntent().getExtras().getString("type");
			System.out.println("--------:m_goods=" + m_goods + ",m_type=" + m_type);
			// "student" and "peas" copy their own extras into fields, and then both go through
			// payV2.
			if(m_goods.equals("student")) {
				m_tjm = this.getIntent().getExtras().getString("tjm");
				m_fee = this.getIntent().getExtras().getString("fee");
				m_qq = this.getIntent().getExtras().getString("qq");
				new Thread(new thread_pay()).start();
			}
			else
			if(m_goods.equals("peas")) {
				m_peas = this.getIntent().getExtras().getString("peas");
				m_fee = this.getIntent().getExtras().getString("fee");
				new Thread(new thread_pay()).start();
			}
			else
			if(m_goods.equals("packaging")) {
				// "packaging" reads no extras of its own, because payV2 takes uid, admin, script,
				// days and money from PaySelectActivity's static fields. m_pay_sel 0 reaches
				// payV2's early PEAS_PAY_FLAG return.
				if(PaySelectActivity.m_pay_sel==0) {
					new Thread(new thread_pay()).start();
				}
				else
				if(PaySelectActivity.m_pay_sel==1) {
					// Type "4" here skips payV2 entirely: the query string carries the whole
					// order, and showSource later pulls the QR image out of the returned page.
					if(m_type.equals("4")) {
						
						TextView tv = (TextView) findViewById(R.id.show_role_text);
						tv.setText("正在生成支付二维码,请耐心等待...\n[如果超过1分钟未弹出二维码图片,可退出支付再试!]");

						WebView wv_webview = (WebView) findViewById(R.id.wv_webview);
						final String strUrl = "http://www.shop-host.example/shop_web/alipay_qr.jsp?pay_uid="+PaySelectActivity.mUid+"&pay_aid="+PaySelectActivity.mAdminName+"&pay_scriptName="+PaySelectActivity.mScriptName;
						String qrUrl = strUrl+"&pay_days="+PaySelectActivity.mDayNum+"&pay_fee="+PaySelectActivity.mPayMoney+"&pay_type=4&pay_use=2";
						loadWeb(wv_webview, qrUrl);

						tv_open.setVisibility(View.VISIBLE);
						tv_open.setOnClickListener(new openUrlClick(qrUrl));
					}
					else {
						new Thread(new thread_pay()).start();
					}
				}
				else
				if(PaySelectActivity.m_pay_sel==3) {
					new Thread(new thread_pay()).start();
				}
				else {
					Util.toastMsg("不支持的支付类型", -3000);
				}
			}
			else
			if(m_goods.equals("packagingBatch")) {
				// "users" is a block of text with one account per line. The QR_SHOW text counts
				// its lines.
				m_users = this.getIntent().getExtras().getString("users");
				m_batchIndex = this.getIntent().getExtras().getString("batchIndex");
				m_fee = this.getIntent().getExtras().getString("fee");
				if(PaySelectActivity.m_pay_sel==1) {
					// Both branches start payV2. For type "4", payV2 must first fetch a pay_no,
					// and QR_BATCH then loads the page, so only the waiting text differs.
					if(m_type.equals("4")) {
						
						TextView tv = (TextView) findViewById(R.id.show_role_text);
						tv.setText("正在生成支付二维码,请耐心等待...\n[如果超过1分钟未弹出二维码图片,可退出支付再试!]");

						new Thread(new thread_pay()).start();
					}
					else {
						new Thread(new thread_pay()).start();
					}
				}
				else
				if(PaySelectActivity.m_pay_sel==3) {
					new Thread(new thread_pay()).start();
				}
				else {
					Util.toastMsg("不支持的支付类型", -3000);
				}
			}
			else
			if(m_goods.equals("packagingAgent")) {
				m_num = this.getIntent().getExtras().getString("num");
				m_batchIndex = this.getIntent().getExtras().getString("batchIndex");
				m_fee = this.getIntent().getExtras().getString("fee");
				if(PaySelectActivity.m_pay_sel==1) {
					if(m_type.equals("4")) {
						
						TextView tv = (TextView) findViewById(R.id.show_role_text);
						tv.setText("正在生成支付二维码,请耐心等待...\n[如果超过1分钟未弹出二维码图片,可退出支付再试!]");

						WebView wv_webview = (WebView) findViewById(R.id.wv_webview);
						final String strUrl = "http://www.shop-host.example/shop_web/alipay_qr.jsp?pay_uid="+PaySelectActivity.mUid+"&pay_aid="+PaySelectActivity.mAdminName+"&pay_scriptName="+PaySelectActivity.mScriptName;
						String qrUrl = strUrl+"&pay_num="+m_num+"&pay_batchIndex="+m_batchIndex+"&pay_fee="+m_fee+"&pay_type=4&pay_use=5";
						loadWeb(wv_webview, qrUrl);

						tv_open.setVisibility(View.VISIBLE);
						tv_open.setOnClickListener(new openUrlClick(qrUrl));
					}
					else {
						new Thread(new thread_pay()).start();
					}
				}
				else
				if(PaySelectActivity.m_pay_sel==3) {
					new Thread(new thread_pay()).start();
				}
				else {
					Util.toastMsg("不支持的支付类型", -3000);
				}
			}
			else {
				Util.toastMsg("未知的商品购买!", -3000);
			}
		}
	}

	class quitClick implements View.OnClickListener {
        public void onClick(View v) {
        	finish();
        }
	}
	
	/**
	 * Stores the URL at construction, so each click opens the page that was loaded when the
	 * listener was set.
	 */
	class openUrlClick implements View.OnClickListener {
		String mUrl = "";
		openUrlClick(String url) {
			mUrl = url;
		}
        public void onClick(View v) {
    		Util.openURL(v.getContext(), mUrl);
        }
	}
	
    /**
     * Passed to new Thread as a plain Runnable, so run executes payV2 off the main thread. The
     * guagua calls and PayTask.payV2 block there.
     */
    private final class thread_pay extends Thread {
    	public void run() {
    		payV2();
    	}
    }
    

    /**
     * The what codes sent to mHandler. Each one selects a branch in handleMessage.
     */
    private static final int ALI_PAY_FLAG = 1;
    private static final int WX_PAY_FLAG = 2;
    private static final int PEAS_PAY_FLAG = 3;
    private static final int QR_SHOW = 4;
    private static final int QR_BATCH = 5;
    
    @SuppressLint("HandlerLeak")
	@SuppressWarnings("unused")
	private Handler mHandler = new Handler() {
        @SuppressLint("UseValueOf")
        public void handleMessage(Message msg) {
            if(msg.what==ALI_PAY_FLAG) {
                // msg.obj is the Map returned by PayTask.payV2. PayResult wraps it to read the
                // status.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Only a status of exactly "9000" gives the success toast. Any other status, or a
                // missing one, gives the failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                } else {
                	Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
                
                // Both outcomes call login_tokey.login and then close the screen.
                login_tokey.login(PayActivity.this, 1000);
                
                finish();
            }
            else
            if(msg.what==PEAS_PAY_FLAG) {
                // msg.obj is the raw orderInfo from the "packaging" early return, which skips
                // payV2's ERR check. Only the "错误" prefix is treated as failure here.
                String result = (String)msg.obj;
                if(result.startsWith("错误")) {
                	Toast.makeText(PayActivity.this, "支付失败,"+result, Toast.LENGTH_SHORT).show();
                }
                else {
                	Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                }

                login_tokey.login(PayActivity.this, 1000);
                
                finish();
            }
            else
            if(msg.what==WX_PAY_FLAG) {
            	// The URL is the mweb_url that startWXPay read, handed to DBTWxPay as the "url"
            	// extra before this screen closes.
            	Intent i = new Intent(PayActivity.this, DBTWxPay.class);
				String url = (String)msg.obj;
				i.putExtra("url", url);
				startActivity(i);
				finish();
            }
            else
            if(msg.what==QR_SHOW) {
            	// The same QR_SHOW path serves both the locally drawn QR from payV2 and the
            	// downloaded image from showSource.
            	ProgressBar pro = (ProgressBar) findViewById(R.id.role_pro_bar);
        		pro.setVisibility(View.GONE);
        		
        		TextView tv = (TextView) findViewById(R.id.show_role_text);
	            if(m_goods.equals("packagingAgent"))
	            	tv.setText("扫描图中二维码支付:"+Util.peasToMoney(new Integer(m_fee).intValue())+"元,购买:"+m_num+"个优惠码!");
	            else
	            if(m_goods.equals("packagingBatch")) {
	        		m_users = m_users.replace("\r\n", "\n");
	        		String[] users = m_users.split("\n");
	        		int num = 0;
	        		for(int i=0;i<users.length;i++)
	        			if(users[i].length()>=6 && users[i].length()<36) num++;
	            	tv.setText("扫描图中二维码支付:"+Util.peasToMoney(new Integer(m_fee).intValue())+"元"+",充值:"+num+"个账号!");
	            }
	            else
	            	tv.setText("扫描图中二维码支付:"+Util.peasToMoney(new Integer(PaySelectActivity.mPayMoney).intValue())+"元,购买:"+PaySelectActivity.mDayNum+"天脚本!");
	            
        		ImageView qrImg = (ImageView) findViewById(R.id.iv_qr);
	            qrImg.setVisibility(View.VISIBLE);
	            // msg.obj can be null when showSource failed to download the image, leaving the
	            // view visible but empty.
	            qrImg.setImageBitmap((Bitmap)msg.obj);
            }
            else
            if(msg.what==QR_BATCH) {
				// msg.obj is the pay_no that payV2 read from the server's JSON for a type "4"
				// batch.
				String no = (String)msg.obj;

	            System.out.println("-------------:payNo="+no+",fee="+m_fee+",uid="+PaySelectActivity.mUid+",aid="+PaySelectActivity.mAdminName);

				WebView wv_webview = (WebView) findViewById(R.id.wv_webview);
				final String strUrl = "http://www.shop-host.example/shop_web/alipay_qr.jsp?pay_uid="+PaySelectActivity.mUid+"&pay_aid="+PaySelectActivity.mAdminName+"&pay_scriptName="+PaySelectActivity.mScriptName;
				// Unlike onCreate's QR URLs, this one identifies the order by pay_no and fee, with
				// pay_use=4.
				String qrUrl = strUrl+"&pay_no="+no+"&pay_fee="+m_fee+"&pay_type=4&pay_use=4";
				loadWeb(wv_webview, qrUrl);

				TextView tv_open = (TextView) findViewById(R.id.tv_open);
				tv_open.setVisibility(View.VISIBLE);
				tv_open.setOnClickListener(new openUrlClick(qrUrl));
            }
        };
    };

    public void payV2() {

        System.out.println("-------------:"+PaySelectActivity.mUid+","+PaySelectActivity.mAdminName+","+PaySelectActivity.mScriptName+","+PaySelectActivity.mDayNum+","+PaySelectActivity.mPayMoney+","+PaySelectActivity.m_pay_sel);
        
    	// A new guagua is used for each call. Each branch makes one blocking request that returns
    	// the order string.
    	guagua gg = new guagua();
    	String orderInfo = "";
        if(m_goods.equals("student")) {
        	orderInfo = gg.payStudentCost(m_uid, m_tjm, m_fee, m_qq, m_type);
        }
        else
        if(m_goods.equals("peas")) {
        	orderInfo = gg.payPeasCost(m_uid, m_peas, m_fee, m_type);
        }
        else
        if(m_goods.equals("packaging")) {
        	orderInfo = gg.payPackagingCost(PaySelectActivity.mUid, PaySelectActivity.mAdminName, PaySelectActivity.mScriptName, PaySelectActivity.mDayNum, PaySelectActivity.mPayMoney, m_type);
        	// m_pay_sel 0 posts the raw result at once, so the error prefix checks and the m_type
        	// dispatch below never run for it.
        	if(PaySelectActivity.m_pay_sel==0) {
        		Message msg = new Message();
        		msg.what = PEAS_PAY_FLAG;
        		msg.obj = orderInfo;
        		mHandler.sendMessage(msg);
        		return;
        	}
        }
        else
        if(m_goods.equals("packagingBatch")) {
        	orderInfo = gg.payPackagingBatch(PaySelectActivity.mUid, PaySelectActivity.mAdminName, PaySelectActivity.mScriptName, m_users, m_fee, m_batchIndex, m_type);
        }
        else
        if(m_goods.equals("packagingAgent")) {
        	orderInfo = gg.payPackagingAgent(PaySelectActivity.mUid, PaySelectActivity.mAdminName, PaySelectActivity.mScriptName, m_num, m_fee, m_batchIndex, m_type);
        }
        System.out.println("-----------orderInfo:"+orderInfo);
		// An error prefix ends the flow with only a toast. No message reaches mHandler, so the
		// screen stays open with its progress bar.
		if(orderInfo.startsWith("ERR")) {
        	Util.toastMsg("服务器验证错误:"+orderInfo, -8000);
		}
		else
        if(orderInfo.startsWith("错误")) {
        	Util.toastMsg("服务器验证"+orderInfo, -8000);
		}
		else
        if(m_type.equals("3")) {
        	try {
        		JSONObject jsonObj = new JSONObject(orderInfo);
				startWXPay(jsonObj);
			} catch (JSONException e) {
	        	Util.toastMsg("微信支付无法获取支付参数,请及时联系管理!", -5000);
				e.printStackTrace();
			}
        }
		else
        if(m_type.equals("4") && m_goods.equals("packagingBatch")) {
        	try {
        		JSONObject jsonObj = new JSONObject(orderInfo);
				String pay_no = jsonObj.getString("pay_no");

				Message msg = new Message();
				msg.what = QR_BATCH;
				msg.obj = pay_no;
				mHandler.sendMessage(msg);
			} catch (JSONException e) {
	        	Util.toastMsg("批量支付无法获取支付参数,请及时联系管理!", -5000);
				e.printStackTrace();
			}
        }
		else
        if(m_type.equals("5") || m_type.equals("6")) {
        	try {
        		JSONObject jsonObj = new JSONObject(orderInfo);
            	String code_url = jsonObj.getString("code_url");
				Bitmap bm = QRCodeUtil.createQRCodeBitmap(code_url,
						800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);

				Message msg = new Message();
				msg.what = QR_SHOW;
				msg.obj = bm;
				mHandler.sendMessage(msg);
			} catch (JSONException e) {
	        	Util.toastMsg("微信支付无法获取支付参数,请及时联系管理!", -5000);
				e.printStackTrace();
			}
        }
		else {
    		// Any other type treats orderInfo as an Alipay order string. PayTask.payV2 blocks
    		// until the payment UI returns, then the result map is posted as ALI_PAY_FLAG.
    		Map<String, String> result = new PayTask(PayActivity.this).payV2(orderInfo, true);
    		System.out.println("-------------支付返回:"+result.toString());
    		
    		Message msg = new Message();
    		msg.what = ALI_PAY_FLAG;
    		msg.obj = result;
    		mHandler.sendMessage(msg);
        }
    }

    /**
     * Called from payV2 on the worker thread with an object it has just parsed, so the null branch
     * is not reached from there. A missing mweb_url key lands in the catch, which only logs.
     */
    void startWXPay(JSONObject jsonObj) {
    	if(jsonObj==null) {
        	Toast.makeText(PayActivity.this, "微信支付无法获取支付参数,请及时联系管理!", Toast.LENGTH_LONG).show();
    	}
    	else {
    		try {
        		String url = jsonObj.getString("mweb_url");
        		
        		System.out.println("----------url:"+url);
        		
        		// An empty URL gives a toast instead of opening DBTWxPay.
        		if(url==null || url.length()<=0) {
        			Toast.makeText(PayActivity.this, "微信支付系统故障,请及时联系管理!", Toast.LENGTH_LONG).show();
        		}
        		else {
                	Message msg = new Message();
                	msg.what = WX_PAY_FLAG;
                	msg.obj = url;
                    mHandler.sendMessage(msg);
        		}
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	}
    }
    
    /**
     * Registered as "local_obj" by loadWeb. The script injected in onPageFinished calls showSource
     * on the WebView's JavaScript bridge thread, so the blocking image download below stays off
     * the main thread.
     */
    final class InJavaScriptLocalObj {
		// Receives the page source and loads the QR image named by the qrImgUrl field
		@JavascriptInterface
		public void showSource(String html) {
            System.out.println("------------html="+html);
            
            if(html.indexOf("qrImgUrl")!=-1) {
            	int i = html.indexOf("name=\"qrImgUrl\"");
            	int j = html.indexOf("value=\"", i);
            	int k = html.indexOf("\"", j+7);
            	// Also returns when the name attribute is missing even though the text "qrImgUrl"
            	// appears elsewhere.
            	if(i==-1 || j==-1 || k==-1)
            		return;
            	
            	String imgUrl = html.substring(j+7, k);
            	System.out.println("======:"+imgUrl);
            	
            	// On IOException bm stays null, and the QR_SHOW message is still sent with it.
            	Bitmap bm = null;
            	try {
            		URL url = new URL(imgUrl);
					bm = BitmapFactory.decodeStream(url.openStream());
				} catch (IOException e) {
					e.printStackTrace();
				}
				Message msg = new Message();
				msg.what = QR_SHOW;
				msg.obj = bm;
				mHandler.sendMessage(msg);
            }
		}
	}
    
    @SuppressLint("JavascriptInterface")
    public void loadWeb(WebView webView, String url) {
        // JavaScript must be enabled for the injected showSource call to run. The interface name
        // "local_obj" must match window.local_obj in that script.
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().supportMultipleWindows();
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSavePassword(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");

        webView.getSettings().setSupportZoom(true);
        webView.requestFocus();
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.setWebChromeClient(new WebChromeClient());

        // Loading starts before the client below is set. Both happen on the main thread.
        webView.loadUrl(url);
        
        webView.setWebViewClient(new WebViewClient() {
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
  
				super.onPageStarted(view, url, favicon);
				
			}
			
			public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError error) {
				
				super.onReceivedError(view, req, error);
				
			}

            // Returning true means the app handles every non-null URL itself. App schemes go to
            // the system as ACTION_VIEW intents, and everything else is reloaded in this same
            // view.
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                boolean value = true;
                if (url == null) {value = false;}
                else {
                    try {
                        // App schemes are handed to the system
                        if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto://") || url.startsWith("tel://") || url.startsWith("dianping://"))
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return value;
                        }
                    } catch (Exception e) {
                        // If no app can take the scheme, startActivity throws. The navigation is
                        // then dropped silently, because true is still returned.
                        return value;
                    }
                    view.loadUrl(url);
                }

                return value;
            }

			@SuppressWarnings("deprecation")
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean value = true;
                if (url == null) {value = false;}
                else {
                    try {
                        if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto://") || url.startsWith("tel://") || url.startsWith("dianping://"))
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return value;
                        }
                    } catch (Exception e) {
                        return value;
                    }
                    view.loadUrl(url);
                }

                return value;
			}
			
            public void onPageFinished(WebView view, String url) {
			    
            	super.onPageFinished(view, url);
            	
            	// Pass the page source to InJavaScriptLocalObj.showSource
            	view.loadUrl("javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            	
            }
        });
    }

}
