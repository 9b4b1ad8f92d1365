package com.zaldetec.child;

import android.app.Activity;

//TODO issue 6: 多账号续费
public class PayBatchActivity extends Activity {
}
