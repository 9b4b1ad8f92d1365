package com.zaldetec;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

//TODO issue 7: 模拟定位服务
public class LocationService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
