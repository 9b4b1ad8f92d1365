package com.zaldetec.child;

import android.app.Activity;

//TODO issue 6: 购买豌豆
public class pay_peas extends Activity {
}
