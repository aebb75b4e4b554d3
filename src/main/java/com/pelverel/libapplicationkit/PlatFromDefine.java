/*
 * Holds process-wide settings in static fields: the context given to Init, a local language list,
 * a temporary server id and two boolean switches. Each has a plain getter and setter. Nothing here
 * checks values, and callers share whatever object was last stored.
 */
package com.pelverel.libapplicationkit;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

/**
 * 用来定义平台的相关定义
 * 
 */
public class PlatFromDefine {

	private static Context _gameBaseContext = null;
	private static String _packageName = null;
	private static List<HashMap<String, String>> localLanguages;
	private static String strTempServerID = "";
	private static boolean _platformIsdebug = false;
	private static boolean _suBaoSDKIsOpend = false;
	
	public static List<HashMap<String, String>> getLocalLanguages() {
		return localLanguages;
	}

	public static void setLocalLanguages(List<HashMap<String, String>> localLanguages) {
		PlatFromDefine.localLanguages = localLanguages;
	}

	/**
	 * Must run before getContext or getPackageName, because until then the context is null and
	 * getPackageName would throw.
	 */
	public static void Init(Context gameBaseContext) {
		_gameBaseContext = gameBaseContext;
	}

	public static Context getContext() {
		return _gameBaseContext;
	}

	public static String getStrTempServerID() {
		return strTempServerID;
	}

	public static void setStrTempServerID(String strTempServerID) {
		PlatFromDefine.strTempServerID = strTempServerID;
	}

	/**
	 * Reads the package from the stored context on each call rather than from _packageName.
	 */
	public static String getPackageName() {
		return PlatFromDefine.getContext().getApplicationInfo().packageName;
	}

	public String get_packageName() {
		return _packageName;
	}

	public static boolean getPlatformIsdebug() {
		return _platformIsdebug;
	}

	public static void setPlatformIsdebug(boolean platformIsdebug) {
		PlatFromDefine._platformIsdebug = platformIsdebug;
	}
	
	public static boolean is_suBaoSDKIsOpend() {
		return _suBaoSDKIsOpend;
	}

	public static void set_suBaoSDKIsOpend(boolean _suBaoSDKIsOpend) {
		PlatFromDefine._suBaoSDKIsOpend = _suBaoSDKIsOpend;
	}
	
}
