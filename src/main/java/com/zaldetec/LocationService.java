package com.zaldetec;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import com.Mimevex.Ones;

//模拟定位服务: 运行时每秒把GPS测试定位设为Ones.mWd(纬度)/Ones.mJd(经度), 销毁时移除测试定位源
public class LocationService extends Service {

	private LocationManager mManager;

	private final Handler mHandler = new Handler(Looper.getMainLooper());

	private final Runnable mUpdate = new Runnable() {
		public void run() {
			Location loc = new Location(LocationManager.GPS_PROVIDER);
			loc.setLatitude(Ones.mWd);
			loc.setLongitude(Ones.mJd);
			loc.setAccuracy(1);
			loc.setTime(System.currentTimeMillis());
			loc.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
			mManager.setTestProviderLocation(LocationManager.GPS_PROVIDER, loc);
			mHandler.postDelayed(this, 1000);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		mManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		mManager.addTestProvider(LocationManager.GPS_PROVIDER, false, true, false, false, false, false, false, Criteria.POWER_LOW, Criteria.ACCURACY_FINE);
		mManager.setTestProviderEnabled(LocationManager.GPS_PROVIDER, true);
		mManager.setTestProviderStatus(LocationManager.GPS_PROVIDER, LocationProvider.AVAILABLE, null, System.currentTimeMillis());
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		mHandler.removeCallbacks(mUpdate);
		mHandler.post(mUpdate);
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		mHandler.removeCallbacks(mUpdate);
		mManager.removeTestProvider(LocationManager.GPS_PROVIDER);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
