/*
 * Forwards game-side calls into the class named by className through Util.callAnyMethod, passing a
 * method name, an array of parameter types and a matching array of arguments. Every public method
 * follows the same steps: optionally replace null String arguments with empty strings, build the
 * type array and the argument array in the same order, then hand both over. The one shared state
 * is the lazily created singleton and the fixed target class name, so callers reach every
 * operation through getInstance(). Only callChannelhasSwitchAccountFunction uses the forwarded
 * call's return value; the others discard it.
 */
package com.tortetro.joinutil;

import android.app.Activity;

public class SnailAnySDKUser {
	/**
	 * Holds the single instance. It stays null until the first getInstance() call creates it.
	 */
	private static SnailAnySDKUser staInst = null;
	private String version = "2.0.3";
	/**
	 * The target class name passed on every forwarded call. Changing it redirects all methods at
	 * once, so the target class must declare each method name used below with exactly the listed
	 * parameter types.
	 */
	private String className = "com.tortetro.joinutil.SnailAnySDKMain";
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static SnailAnySDKUser getInstance() {
		if (staInst == null) {
			staInst = new SnailAnySDKUser();
		}
		return staInst;
	}

	/**
	 * Forwards to "callInit". Unlike most methods here, none of the three arguments is
	 * null-checked, so a null lp or listener is passed on unchanged.
	 */
	public void callInitFunction(Activity activity, SnailAnySDKListener ssListener, String lp) {
		// Position i of partypes must describe position i of args, and both must match the target
		// method's declared signature. Reordering one array without the other would change which
		// method is looked up or which value lands in which parameter.
		Class[] partypes = new Class[] { Activity.class, SnailAnySDKListener.class, String.class };
		Object[] args = new Object[] { activity, ssListener, lp};
		Util.callAnyMethod(className, "callInit", partypes, args); 
	}	
	
	public void callSetDebugMode(boolean isDebug) {
		Class[] partypes = new Class[] { boolean.class };
		// The trailing comma adds no element, so this is a one-element array. The primitive
		// boolean is autoboxed to Boolean, while partypes still names boolean.class as the
		// declared type.
		Object[] args = new Object[] { isDebug, };
		Util.callAnyMethod(className, "callSetDebugMode", partypes, args);		
	}
	
	
	public void callLoginFunction(Activity activity) {
		Class[] partypes = new Class[] { Activity.class };
		Object[] args = new Object[] { activity, };
		Util.callAnyMethod(className, "callLogin", partypes, args);
	}
	
	
	public void callCreateOrderNoFunction(Activity activity, String serverID, String snailAccountID, String extra) {
		// Nulls become empty strings, so the target method always receives non-null Strings. For
		// example, (activity, null, "42", null) is forwarded as (activity, "", "42", "").
		if( serverID == null ) serverID = "";
		if( snailAccountID == null ) snailAccountID = "";
    	if( extra == null ) extra = "";
    	Class[] partypes = new Class[] { Activity.class, String.class, String.class, String.class };
		Object[] args = new Object[] { activity, serverID, snailAccountID, extra, };
		Util.callAnyMethod(className, "callCreateOrderNo", partypes, args);
	}
	

	/**
	 * The null checks run in a different order from the parameters, which is harmless because each
	 * one is independent. The args array below restores the declared order: serverID, product id,
	 * price, name, currency.
	 */
	public void callCreateOrderNoWithPayPlatform(Activity activity,String serverID, String strProductId ,String strProductPrice,String strProductName,String strProductCurrency) {
		if( strProductPrice == null ) strProductPrice = "";
		if( strProductName == null ) strProductName = "";
		if( strProductId == null ) strProductId = "";
		if( strProductCurrency == null ) strProductCurrency = "";
    	if( serverID == null ) serverID = "";
    	Class[] partypes = new Class[] { Activity.class, String.class, String.class, String.class, String.class, String.class };
		Object[] args = new Object[] { activity, serverID,strProductId, strProductPrice,strProductName, strProductCurrency, };
		Util.callAnyMethod(className, "callCreateOrderNoWithPayPlatform", partypes, args);		
	}
	

	/**
	 * Forwards fourteen values to "callPay". Every String parameter is replaced with an empty
	 * string when null; nCount and totalPrice are primitives and are passed as given.
	 */
	public void callPayFunction(Activity activity, String strOrder, String strProductId, 
			   int nCount, float totalPrice, String strProductName, String strProductDesc, 
			   String uid, String fontURL, String backURL, String token, String channelOrder, String signature, 
			   String extra) {
		// Six parameters are copied into locals before the null checks, while fontURL, token,
		// channelOrder, signature and extra are reassigned directly. Both styles give the same
		// values to the target method.
		String strTmpOrder = strOrder;
		String strTmpProductId = strProductId;
		String strTmpResultUrl = backURL;  
		String strTmpProductName = strProductName;
		String strTmpProductDesc = strProductDesc;
		String strTmpUserId = uid;
		
		// 若参数有为null的，统一给成空串
		
		if (strTmpOrder == null) {
			strTmpOrder = "";
		}
	
		if (strTmpProductId == null) {
			strTmpProductId = "";
		}
		if (strTmpResultUrl == null) {
			strTmpResultUrl = "";
		}
		if (strTmpProductName == null) {
			strTmpProductName = "";
		}
		if (strTmpProductDesc == null) {
			strTmpProductDesc = "";
		}
		if (strTmpUserId == null) {
			strTmpUserId = "";
		}
		if (fontURL == null) {
			fontURL = "";
		}
		if (token == null) {
			token = "";
		}
		if (channelOrder == null) {
			channelOrder = "";
		}
		if (signature == null) {
			signature = "";
		}
		if (extra == null) {
			extra = "";
		}
		// int.class and float.class name the primitive parameter types. The args array holds the
		// autoboxed Integer and Float values in the same positions (4th and 5th).
		Class[] partypes = new Class[] { Activity.class, String.class, String.class, int.class, float.class,
				String.class, String.class, String.class, String.class, 
				String.class, String.class, String.class, String.class, String.class };
		// fontURL goes ninth and the normalized backURL (strTmpResultUrl) goes tenth, matching the
		// order of the method's own parameters. Keep the two arrays in step if this order ever
		// changes.
		Object[] args = new Object[] { activity, strTmpOrder, strTmpProductId, nCount ,
			totalPrice,strTmpProductName, strTmpProductDesc, strTmpUserId, fontURL,
			strTmpResultUrl, token, channelOrder, signature,
			extra}; 
		Util.callAnyMethod(className, "callPay", partypes, args);
	}
	
	
	public void callLogoutFunction(Activity activity) {
		Class[] partypes = new Class[] { Activity.class };
		Object[] args = new Object[] { activity, };
		Util.callAnyMethod(className, "callLogout", partypes, args);
	}
	
	
	public void callEnterUserCenterFunction(Activity activity) {
		Class[] partypes = new Class[] { Activity.class };
		Object[] args = new Object[] { activity, };
		Util.callAnyMethod(className, "callEnterUserCenter", partypes, args);
	}

	
	public void callExitGameFunction(Activity activity) {
		Class[] partypes = new Class[] { Activity.class };
		Object[] args = new Object[] { activity, };
		// The target method name here is "callExitGameSDK", not a name derived from this method's
		// own.
		Util.callAnyMethod(className, "callExitGameSDK", partypes, args);
	}
	
	public boolean callChannelhasSwitchAccountFunction(Activity activity) {
		
		Class[] partypes = new Class[] { Activity.class };
		Object[] args = new Object[] { activity, };
		// The forwarded call's result is cast to Boolean and then unboxed on return. The target
		// must therefore produce a non-null Boolean, or the cast or the unboxing throws.
		Boolean ret = (Boolean) Util.callAnyMethod(className, "callChannelhasSwitchAccount", partypes, args);
		return ret;
	}
	
	public void callSwitchAccountFunction(Activity activity) {
		Class[] partypes = new Class[] { Activity.class };
		Object[] args = new Object[] { activity, };
		Util.callAnyMethod(className, "callSwitchAccount", partypes, args);
	}
	
	
	/**
	 * All six String arguments are normalized to empty strings when null. nUserLevel and nVIP are
	 * ints and are forwarded unchanged, in the 2nd and 5th positions.
	 */
	public void callSubmitLoginInfoFunction(Activity activity, int nUserLevel, String strRoleName, 
			String strRoleId, int nVIP, String strAreaId, String strAreaName, 
			String strAccountName, String strExtra) {
		String strTmpRoleName = strRoleName;
		String strTmpRoleId = strRoleId;
		String strTmpAreaId = strAreaId;
		String strTmpAreaName = strAreaName;
		String strTmpAccountName = strAccountName;
		String strTmpExtra = strExtra;
		if (strTmpRoleName == null) {
			strTmpRoleName = "";
		}
		if (strTmpRoleId == null) {
			strTmpRoleId = "";
		}
		if (strTmpAreaId == null) {
			strTmpAreaId = "";
		}
		if (strTmpAreaName == null) {
			strTmpAreaName = "";
		}
		if (strTmpAccountName == null) {
			strTmpAccountName = "";
		}
		if (strTmpExtra == null) {
			strTmpExtra = "";
		}
		Class[] partypes = new Class[] { Activity.class, int.class, String.class, 
				String.class, int.class, String.class, String.class, 
				String.class, String.class };
		// The order here is activity, level, role name, role id, VIP, area id, area name, account
		// name, extra. It mirrors partypes, where int.class sits at indexes 1 and 4.
		Object[] args = new Object[] { activity, nUserLevel, strTmpRoleName, strTmpRoleId, 
			nVIP, strTmpAreaId, strTmpAreaName, strTmpAccountName,
			strTmpExtra};
		Util.callAnyMethod(className, "callSubmitLoginInfo", partypes, args);
	}
	
	
	/**
	 * Normalizes the five String arguments to empty strings when null, then forwards them in
	 * parameter order to "callCreateRole".
	 */
	public void callCreateRoleFunction(Activity activity, String strRoleName,
			String strRoleId, String strServerId, String strServerName, String strExtra) {
		String strTmpRoleName = strRoleName;
		String strTmpRoleId = strRoleId;
		String strTmpServerId = strServerId;
		String strTmpServerName = strServerName;
		String strTmpExtra = strExtra;
		if (strTmpRoleName == null) {
			strTmpRoleName = "";
		}
		if (strTmpRoleId == null) {
			strTmpRoleId = "";
		}
		if (strTmpServerId == null) {
			strTmpServerId = "";
		}
		if (strTmpServerName == null) {
			strTmpServerName = "";
		}
		if (strTmpExtra == null) {
			strTmpExtra = "";
		}
		Class[] partypes = new Class[] { Activity.class, String.class,
				String.class, String.class, String.class, String.class };
		Object[] args = new Object[] { activity, strTmpRoleName, 
				strTmpRoleId, strTmpServerId, strTmpServerName, strTmpExtra };
		Util.callAnyMethod(className, "callCreateRole", partypes, args);
	}
	
	
	/**
	 * Same normalization as callCreateRoleFunction, with nLevel inserted as the second forwarded
	 * value.
	 */
	public void callRoleLevelUpFunction(Activity activity, int nLevel,
			String strRoleName, String strRoleId, String strServerId, String strServerName, String strExtra) {
		String strTmpRoleName = strRoleName;
		String strTmpRoleId = strRoleId;
		String strTmpServerId = strServerId;
		String strTmpServerName = strServerName;
		String strTmpExtra = strExtra;
		if (strTmpRoleName == null) {
			strTmpRoleName = "";
		}
		if (strTmpRoleId == null) {
			strTmpRoleId = "";
		}
		if (strTmpServerId == null) {
			strTmpServerId = "";
		}
		if (strTmpServerName == null) {
			strTmpServerName = "";
		}
		if (strTmpExtra == null) {
			strTmpExtra = "";
		}
		Class[] partypes = new Class[] { Activity.class, int.class, 
				String.class, String.class, String.class, String.class, String.class};
		Object[] args = new Object[] { activity, nLevel, strTmpRoleName, 
				strTmpRoleId, strTmpServerId, strTmpServerName, strTmpExtra};
		Util.callAnyMethod(className, "callRoleLevelUp", partypes, args);

	}
	
	
	/**
	 * Only the three String arguments are normalized. nSettingId is forwarded as the second value.
	 */
	public void callRoleSubmitTaskFunction(Activity activity, int nSettingId, 
			String strCommitMsg, String strServerId, String strServerName) {
		String strTmpCommitMsg = strCommitMsg;
		String strTmpServerId = strServerId;
		String strTmpServerName = strServerName;
		if (strTmpCommitMsg == null) {
			strTmpCommitMsg = "";
		}
		if (strTmpServerId == null) {
			strTmpServerId = "";
		}
		if (strTmpServerName == null) {
			strTmpServerName = "";
		}
		
		Class[] partypes = new Class[] { Activity.class,int.class,
				String.class, String.class, String.class };
		Object[] args = new Object[] { activity, nSettingId, 
				strTmpCommitMsg, strTmpServerId, strTmpServerName };
		Util.callAnyMethod(className, "callRoleSubmitTask", partypes, args);
	}
	
	/**
	 * Forwards to "callCostSubmit"; the target name differs from this method's name. Server id and
	 * name become empty strings when null.
	 */
	public void callRoleCostFunction(Activity activity, int costSilver,
			String strServerId, String strServerName) {
		String strTmpServerId = strServerId;
		String strTmpServerName = strServerName;
		if (strTmpServerId == null) {
			strTmpServerId = "";
		}
		if (strTmpServerName == null) {
			strTmpServerName = "";
		}
		Class[] partypes = new Class[] { Activity.class,int.class,
				String.class, String.class };
		Object[] args = new Object[] { activity, costSilver, 
				strTmpServerId, strTmpServerName };
		Util.callAnyMethod(className, "callCostSubmit", partypes, args);
	}
	
	/**
	 * Forwards to "callRefreshRank" with roleRank as the int argument. The null handling is the
	 * same as in the neighboring methods.
	 */
	public void callRoleRankFunction(Activity activity, int roleRank,
			String strServerId, String strServerName) {
		String strTmpServerId = strServerId;
		String strTmpServerName = strServerName;
		if (strTmpServerId == null) {
			strTmpServerId = "";
		}
		if (strTmpServerName == null) {
			strTmpServerName = "";
		}
		Class[] partypes = new Class[] { Activity.class,int.class,
				String.class, String.class };
		Object[] args = new Object[] { activity, roleRank, 
				strTmpServerId, strTmpServerName };
		Util.callAnyMethod(className, "callRefreshRank", partypes, args);
	}
	
	/**
	 * Forwards friendNum with the server id and name, each replaced by an empty string when null.
	 */
	public void callFriendNumFunction(Activity activity, int friendNum,
			String strServerId, String strServerName) {
		String strTmpServerId = strServerId;
		String strTmpServerName = strServerName;
		if (strTmpServerId == null) {
			strTmpServerId = "";
		}
		if (strTmpServerName == null) {
			strTmpServerName = "";
		}
		Class[] partypes = new Class[] { Activity.class,int.class,
				String.class, String.class };
		Object[] args = new Object[] { activity, friendNum, 
				strTmpServerId, strTmpServerName };
		Util.callAnyMethod(className, "callFriendNum", partypes, args);
	}

	/**
	 * strThirdId is not null-checked, so a null value reaches "callLaunchSuccess" unchanged.
	 */
	public void callLaunchSuccessFunction(Activity activity, String strThirdId ) {
		Class[] partypes = new Class[] { Activity.class,String.class };
		Object[] args = new Object[] { activity, strThirdId };
		Util.callAnyMethod(className, "callLaunchSuccess", partypes, args);
	}
	
	public void callLaunchFailFunction(Activity activity) {
		Class[] partypes = new Class[] { Activity.class };
		Object[] args = new Object[] { activity };
		Util.callAnyMethod(className, "callLaunchFail", partypes, args);
	}
	
	/**
	 * The URL, the webview type and both rate floats are forwarded without checks. The floats are
	 * autoboxed to Float to match the float.class entries.
	 */
	public void callShowWebView(Activity activity, String url, int nWebviewtype,
			float heightRate,float widthRate) {
		Class[] partypes = new Class[] { Activity.class,String.class,int.class,float.class,float.class};
		Object[] args = new Object[] { activity, url, nWebviewtype ,heightRate,widthRate};
		Util.callAnyMethod(className, "callShowWebView", partypes, args);
	}

	public void callOpenURL(Activity activity,String url) {
		Class[] partypes = new Class[] { Activity.class , String.class};
		Object[] args = new Object[] { activity,url };
		Util.callAnyMethod(className, "callOpenURL", partypes, args);
	}

	/**
	 * Both URL strings are forwarded as given, null included.
	 */
	public void callFacebookInviteFunction(Activity activity, String strFBLinkURL,
			String strFBPreviewImageURL) {
		Class[] partypes = new Class[] { Activity.class, String.class, String.class};
		Object[] args = new Object[] { activity, strFBLinkURL ,strFBPreviewImageURL };
		Util.callAnyMethod(className, "callFacebookInviteFunction", partypes, args);	
	}

	/**
	 * Forwards title, body, preview image URL and link URL in that order, with no null
	 * substitution.
	 */
	public void callFacebookShareFunction(Activity activity, String strTitle,
			String strBody, String strPreviewImageURL, String strFBLinkURL) {
		Class[] partypes = new Class[] { Activity.class, String.class, String.class
				,String.class, String.class};
		Object[] args = new Object[] { activity, strTitle ,strBody,strPreviewImageURL,strFBLinkURL };
		Util.callAnyMethod(className, "callFacebookShareFunction", partypes, args);	
	}

	public void callActionLaunchInitFunction(Activity activity){
		Class[] partypes = new Class[] { Activity.class };
		Object[] args = new Object[] { activity };
		Util.callAnyMethod(className, "callActionLaunchInitFunction", partypes, args);	
	}
	
	public void callActionEnterForegroundFunction(Activity activity) {
		Class[] partypes = new Class[] { Activity.class };
		Object[] args = new Object[] { activity, };
		Util.callAnyMethod(className, "callActionEnterForegroundFunction", partypes, args);
	}
	public void callActionEnterBackgroundFunction(Activity activity) {
		Class[] partypes = new Class[] { Activity.class };
		Object[] args = new Object[] { activity, };
		Util.callAnyMethod(className, "callActionEnterBackgroundFunction", partypes, args);
	}

	/**
	 * eventId and dataCol may reach the target as null. dataValue is boxed to Integer against the
	 * int.class entry.
	 */
	public void callActionAdsEventFunction(Activity activity, String eventId, String dataCol,int dataValue) {
		Class[] partypes = new Class[] { Activity.class ,String.class,String.class,int.class};
		Object[] args = new Object[] { activity,eventId,dataCol,dataValue };
		Util.callAnyMethod(className, "callActionAdsEventFunction", partypes, args);
	}

	public void callPopPayplatformSelectView(Activity activity) {
		Class[] partypes = new Class[] { Activity.class, };
		Object[] args = new Object[] { activity, };
		Util.callAnyMethod(className, "callPopPayplatformSelectView", partypes, args);	
	}

	/**
	 * The achievement id is forwarded unchanged to "callReportGoogleAchievement".
	 */
	public void callReportGoogleAchievementFunction(Activity activity, String strAchivementId) {
		Class[] partypes = new Class[] { Activity.class, String.class};
		Object[] args = new Object[] { activity, strAchivementId };
		Util.callAnyMethod(className, "callReportGoogleAchievement", partypes, args);
	}

	public void callShowGoogleAchievementsFunction(Activity activity) {
		Class[] partypes = new Class[] { Activity.class, };
		Object[] args = new Object[] { activity, };
		Util.callAnyMethod(className, "callShowGoogleAchievements", partypes, args);
	}

	public void callKakaoGetInvitableFriends(Activity activity) {
		Class[] partypes = new Class[] { Activity.class, };
		Object[] args = new Object[] { activity, };
		Util.callAnyMethod(className, "callKakaoGetInvitableFriends", partypes, args);
	}

	/**
	 * Template id, uuid and customParam are passed straight through in declaration order.
	 */
	public void callKakaoInviteFriend(Activity activity, String strTemplateId, String uuid, String customParam) {
		Class[] partypes = new Class[] { Activity.class,String.class, String.class, String.class};
		Object[] args = new Object[] { activity,strTemplateId,uuid, customParam};
		Util.callAnyMethod(className, "callKakaoInviteFriend", partypes, args);
	}

	public void callKakaoLogout(Activity activity) {
		Class[] partypes = new Class[] { Activity.class, };
		Object[] args = new Object[] { activity, };
		Util.callAnyMethod(className, "callKakaoLogout", partypes, args);
	}

	public void callKakaoLogoffAccount(Activity activity) {
		Class[] partypes = new Class[] { Activity.class, };
		Object[] args = new Object[] { activity, };
		Util.callAnyMethod(className, "callKakaoLogoffAccount", partypes, args);
	}
	
	public void callKakaoGetInstalledFriends(Activity activity) {
		Class[] partypes = new Class[] { Activity.class, };
		Object[] args = new Object[] { activity, };
		Util.callAnyMethod(className, "callKakaoGetInstalledFriends", partypes, args);
	}

	/**
	 * The icon URL and the MD5 string are forwarded without null checks.
	 */
	public void callDownloadIcon(Activity activity,String iconUrl, String iconMD5) {
		Class[] partypes = new Class[] {Activity.class,  String.class, String.class};
		Object[] args = new Object[] { activity, iconUrl,iconMD5};
		Util.callAnyMethod(className, "callDownloadIcon", partypes, args);
	}
	
	public void callPopLanguageSelectView(Activity activity) {
		Class[] partypes = new Class[] { Activity.class, };
		Object[] args = new Object[] { activity, };
		Util.callAnyMethod(className, "callPopLanguageSelectView", partypes, args);
	}
	
	public void callPopSnailCoinRechargeFunction(Activity activity) {
		Class[] partypes = new Class[] { Activity.class, };
		Object[] args = new Object[] { activity, };
		Util.callAnyMethod(className, "callPopSnailCoinRechargeFunction", partypes, args);
	}
	
	/**
	 * Unlike callCreateOrderNoWithPayPlatform, none of the six String arguments is normalized, so
	 * nulls are forwarded to "callCreateOrderNoWithSnailCoin" as they are.
	 */
	public void callCreateOrderNoWithSnailCoin(Activity activity,String serverID,String strProductId, String strProductPrice ,String strProductName,String strSnailPoint,String extra) {
		Class[] partypes = new Class[] { Activity.class, String.class, String.class, String.class, String.class, String.class, String.class};
		Object[] args = new Object[] { activity, serverID, strProductId,strProductPrice, strProductName,strSnailPoint, extra, };
		Util.callAnyMethod(className, "callCreateOrderNoWithSnailCoin", partypes, args);		
	}
	}
