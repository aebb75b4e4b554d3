/*
 * Static wrapper over android.util.Log that filters by a global threshold. Each method writes only
 * when logLevel is at or below its own priority, so setLogLevel(Log.WARN) drops v, d and i but
 * keeps w, e and a.
 */
package com.pelverel.libapplicationkit;

import android.util.Log;

/**
 * 
 * 日志类
 *
 */
public class Logger {


		public static final int DISABLE = 0;
	 	public static final int ENABLE = 1; 
		/**
		 * Flag set by enable and disable.
		 */
		public static  int isEnable = ENABLE;
		
		public static int logLevel = Log.VERBOSE;
		
		public static void disable()
		{
			isEnable = DISABLE;
		}
		
		public static void enable()
		{
			isEnable = ENABLE;
		}
		
		public static void setLogLevel(int in_nLevel)
		{
			logLevel = in_nLevel;
		}
		
		public static void v(String TAG ,String msg)
		{
			if(logLevel <= Log.VERBOSE)
					Log.v(TAG,msg);
		}
		public static void d(String TAG,String msg)
		{
			if(logLevel <= Log.DEBUG)
				Log.d(TAG,msg);
		}
		public static void i(String TAG,String msg)
		{
			if(logLevel <= Log.INFO)
				Log.i(TAG,msg);
		}
		public static void w(String TAG,String msg)
		{
			if(logLevel <= Log.WARN)
				Log.w(TAG,msg);
		}
		public static void e(String TAG,String msg)
		{
			if(logLevel <= Log.ERROR)
				Log.e(TAG,msg);
		}
		public static void a(String TAG,String msg)
		{
			if(logLevel <= Log.ASSERT)
				Log.println(Log.ASSERT,TAG,msg);
		}
		

	
}
