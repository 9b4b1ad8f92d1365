/*
 * Static helpers that start and stop a location service through one shared Intent, and check
 * whether mock locations are allowed and whether GPS is enabled. All of them read the process-wide
 * Ones.activity or Ones.context, so those must be set before any call.
 */
package com.zaldetec;

import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.location.Criteria;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Build;
import android.provider.Settings;

import com.Mimevex.Ones;

	public class init
	{ 
		/**
		 * Shared by start and stop; it gets its target class only in createLocationService, so
		 * stopLocationService acts on that service only after a create call.
		 */
		private static Intent m_ls=new Intent();
		public static void stopLocationService()
		{ 
			try
			{ 
				Ones.activity.stopService(m_ls); 
			}
			catch(Throwable e)
			{ 
			}
		}
		public static void createLocationService()
		{ 
			try
			{ 
				m_ls.setClass(Ones.context,LocationService.class);
				Ones.context.startService(m_ls); 
			}
			catch(Throwable e)
			{ 
			}
		}
		
		public static boolean canMockPosition()
		{ 
			LocationManager mLocationManager = (LocationManager)Ones.activity.getSystemService(Context.LOCATION_SERVICE);
			
			boolean canMockPosition=false;
			
			// On API 23 and later, mock-location permission is tested by adding, enabling and
			// removing a GPS test provider. Any exception means it is not allowed.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
			{ 
				// 通过尝试添加测试定位源判断是否允许模拟位置
				try
				{ 
					mLocationManager.addTestProvider(LocationManager.GPS_PROVIDER, false, true, false, false, false, false, false, Criteria.POWER_LOW, Criteria.ACCURACY_FINE);
				  
					mLocationManager.setTestProviderEnabled(LocationManager.GPS_PROVIDER, true);
					mLocationManager.setTestProviderStatus(LocationManager.GPS_PROVIDER, LocationProvider.AVAILABLE, null, System.currentTimeMillis());
					mLocationManager.removeTestProvider(LocationManager.GPS_PROVIDER);
				  
					canMockPosition = true;
				}
				catch (Exception ex)
				{ 
					canMockPosition = false;
				}
				
			}
			else
			{ 
				ContentResolver contentResolver = new ContextWrapper(Ones.activity).getContentResolver();
				
				String providerStr = Settings.Secure.getString(contentResolver, Settings.Secure.ALLOW_MOCK_LOCATION);
				
				// On older systems, any value except "0", including a null setting, counts as
				// allowed.
				canMockPosition=!"0".equals(providerStr); 
			}
	        return canMockPosition;
		}

		public static boolean isGPSEnable()
		{ 
			ContentResolver contentResolver = new ContextWrapper(Ones.activity).getContentResolver();
			String providerStr = Settings.Secure.getString(contentResolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
			// A null setting or one without "gps" returns false.
			if(providerStr!=null && providerStr.contains("gps"))
				return true;
			else
				return false;
		}
	}
