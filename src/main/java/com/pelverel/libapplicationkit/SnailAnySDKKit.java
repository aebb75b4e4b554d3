/*
 * Connects the app's activity and script layer to an account, payment and share SDK in both
 * directions. `init` stores the activity, starts the SDK with the listener and a saved language
 * value, and creates a handler on the main looper. The public `call...` methods copy their
 * arguments into a `Runnable` posted to the UI thread, which passes them on with the activity. SDK
 * results come back through the listener, move to the GL thread and are sent to
 * `AndroidJavaBridge` under the callback's own name. `init` must run first, because the posting
 * methods dereference `_mainActivity` and `callWeChatShare` also uses `m_Handler`.
 */
package com.pelverel.libapplicationkit;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.snail.mobilesharesdk.MobileShareSDKWrapper;
import com.tortetro.joinutil.SnailAnySDKListener;
import com.tortetro.joinutil.SnailAnySDKUser;

public class SnailAnySDKKit {
	
	/**
	 * Set only by `init` and null before it, so any posting method called earlier throws
	 * `NullPointerException` on `runOnUiThread`.
	 */
	public static ApplicationActivity _mainActivity;
	/**
	 * Built in `init` on the activity's main looper; its only use here is receiving the share
	 * request from `callWeChatShare`.
	 */
	private static SnailAnySDKHandler m_Handler;
	/**
	 * Guards one-time WeChat share setup. It is read and set inside a UI-thread runnable, so the
	 * check and the set never race each other.
	 */
	public static boolean m_bWeChatShareInit = false;
	
	    /**
	     * Platform selectors for `MobileShareSDKWrapper.initFunction`; only `WECHAT` is passed in
	     * this class.
	     */
	    public static final int WECHAT = 1;
	    public static final int FACEBOOK = 2;
	    public static final int TWITTER = 3;
	    public static final int VK = 4;
	
	/**
	 * Throws at once, so neither a subclass nor reflection can create an instance; everything is
	 * used through static members.
	 */
	protected SnailAnySDKKit()
    {
        throw new AssertionError();
    }
     
	/**
	 * Package-private setup. The language comes from shared preferences key `languageIndex`, with
	 * the literal `chineses` used when nothing is stored.
	 */
	static void init(ApplicationActivity mainAct)
	{
		Log.d("TAG","===============SnailAnySDKKit init  jar");
		_mainActivity = mainAct;
		// `snailAnySDKListener` is a static field set when the class loads, so it is already
		// non-null when handed to the SDK here.
		SnailAnySDKUser.getInstance().callInitFunction(mainAct, snailAnySDKListener,SharedPrefsUtil.getValue(_mainActivity, "languageIndex", "chineses"));
		
		// Using the main looper means messages sent to this handler are processed on the UI
		// thread, the same thread as the posting runnables.
		m_Handler = new SnailAnySDKHandler(mainAct.getMainLooper(),mainAct);
   }

	/**
	 * Package-private, unlike the other forwarders, so only code in this package can trigger it.
	 */
	static void callChannelhasSwitchAccountFunction()
	{
		// Each forwarder returns at once without waiting. The SDK call runs later on the UI
		// thread, and calls run in the order they were posted.
		_mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				SnailAnySDKUser.getInstance().callChannelhasSwitchAccountFunction(_mainActivity);
			}
		});
		
	}
	/**
	 * Arguments are declared `final` so the anonymous `Runnable` can capture them; they pass
	 * unchanged to the SDK after the activity.
	 */
	public static void callCreateOrderNoFunction(final String serverID, final String accountID, final String extra)
	{
		_mainActivity.runOnUiThread(new Runnable(){
			public void run() {
				SnailAnySDKUser.getInstance().callCreateOrderNoFunction(_mainActivity,serverID,accountID,extra);
			}
		});		
		
	}
	public static void callCreateRoleFunction(final String roleName, final String roleID, final String serverID, final String serverName, final String extra)
	{
		_mainActivity.runOnUiThread(new Runnable(){
			public void run() {
				SnailAnySDKUser.getInstance().callCreateRoleFunction(_mainActivity,roleName,roleID,serverID,serverName,extra);
			}
		});
	}	
	
	public static void callEnterUserCenterFunction()
	{
		_mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				SnailAnySDKUser.getInstance().callEnterUserCenterFunction(_mainActivity);
			}	
		});		
	}
	public static void callExitGameFunction()
	{
		_mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				SnailAnySDKUser.getInstance().callExitGameFunction(_mainActivity);	
			}
			
		});
	}
	
	public static void callFriendNumFunction(final int friends, final String serverID, final String serverName)
	{
		_mainActivity.runOnUiThread(new Runnable() {
			public void run() {
			SnailAnySDKUser.getInstance().callFriendNumFunction(_mainActivity,friends,serverID,serverName);
			}
		});
	}
	public static void callLaunchFailFunction()
	{
		_mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				SnailAnySDKUser.getInstance().callLaunchFailFunction(_mainActivity);
			}
		});
	}

	/**
	 * `accountIdThird` is passed to the SDK as is; no checks are made here.
	 */
	public static void callLaunchSuccessFunction(final String accountIdThird)
	{
		_mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				SnailAnySDKUser.getInstance().callLaunchSuccessFunction(_mainActivity,accountIdThird);
			}
		});
	}
	public static void callLoginFunction()
	{
		_mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				SnailAnySDKUser.getInstance().callLoginFunction(_mainActivity);
			}
		});
	}
	public static void callLogoutFunction()
	{
		_mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				SnailAnySDKUser.getInstance().callLogoutFunction(_mainActivity);
			}
		});
	}
	
	/**
	 * Thirteen values pass straight through in the same order. `amount` stays an `int` and `price`
	 * a `float`, so reordering parameters in either signature changes which value lands where.
	 */
	public static void callPayFunction(final String serial, final String productID,final int amount,final float price,final String productName,final String desc,final String userID,final String fontURL, final String backURL, final String token, final String channelOrder, final String signature, final String extra)
	{
		_mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				SnailAnySDKUser.getInstance().callPayFunction(_mainActivity, serial, productID, amount, price,productName,desc,userID, fontURL, backURL, token, channelOrder, signature, extra);
			}
		});
	}
	/**
	 * These parameters lack `final` but are never reassigned, so Java 8 and later treat them as
	 * effectively final and allow capture in the runnable.
	 */
	public static void callRoleCostFunction(int cost, String serverID, String serverName)
	{
		_mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				SnailAnySDKUser.getInstance().callRoleCostFunction(_mainActivity,cost,serverID,serverName);
			}
		});
	}
	public static void callRoleLevelUpFunction(final int roleLevel, final String roleName, final String roleID, final String serverID, final String serverName, final String extra)
	{
		_mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				SnailAnySDKUser.getInstance().callRoleLevelUpFunction(_mainActivity,roleLevel,roleName,roleID,serverID,serverName,extra);
			}
		});
	}
	public static void callRoleRankFunction(int rank, String serverID, String serverName)
	{
		_mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				SnailAnySDKUser.getInstance().callRoleRankFunction(_mainActivity,rank,serverID,serverName);
			}
		});
	}
	public static void callRoleSubmitTaskFunction(int taskID, String taskName, String serverID, String serverName)
	{
		_mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				SnailAnySDKUser.getInstance().callRoleSubmitTaskFunction(_mainActivity,taskID,taskName,serverID,serverName);
			}
		});
	}
	/**
	 * Both `roleLevel` and `vipLevel` are ints next to string IDs; swapping them here would still
	 * compile.
	 */
	public static void callSubmitLoginInfoFunction(int roleLevel, String roleName, String roleID, int vipLevel, String serverID, String serverName, String accountID, String extra)
	{
		_mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				SnailAnySDKUser.getInstance().callSubmitLoginInfoFunction(_mainActivity,roleLevel,roleName,roleID,vipLevel,serverID,serverName,accountID,extra);
			}
		});
	}
	public static void callSwitchAccountFunction()
	{
		_mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				SnailAnySDKUser.getInstance().callSwitchAccountFunction(_mainActivity);
			}
		});
	}
	
	/**
	 * Every callback runs `runOnGLThread` so script code gets SDK results on its own thread, not
	 * the SDK's calling thread. The name given to `invoke` matches the callback's method name, and
	 * arguments are forwarded unchanged.
	 */
	private static SnailAnySDKListener snailAnySDKListener = new SnailAnySDKListener()
	{
		// 分享回调
		@Override
		public void OnFacebookShareResult(final int result)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					// The string is the key the script side listens for; renaming it silently
					// stops delivery without a compile error.
					AndroidJavaBridge.getInstance().invoke("OnFacebookShareResult",result);
				}
				
			});
		}
		
		// Facebook邀请回调
		@Override
		public void OnFacebookInviteResult(final int result)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					AndroidJavaBridge.getInstance().invoke("OnFacebookInviteResult",result);
				}
				
			});
		}
		@Override
		public void OnPlatformPayTypeSwitch(final String platformId)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					AndroidJavaBridge.getInstance().invoke("OnPlatformPayTypeSwitch",platformId);
				}
				
			});
		}
		
		// Kakao邀请回调
		@Override
		public void OnGetKakaoInvitablefriendsResult(final String  invitablefriends)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					AndroidJavaBridge.getInstance().invoke("OnGetKakaoInvitablefriendsResult",invitablefriends);
				}
				
			});
		}
		
		@Override
		public void OnKakaoInviteResult(final int result,final String uid,final String info)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					// Several values are forwarded positionally: `result`, then `uid`, then
					// `info`, matching the parameter order.
					AndroidJavaBridge.getInstance().invoke("OnKakaoInviteResult",result,uid,info);
				}
				
			});
		}
		
		@Override
		public void OnKakaoLogoutResult(final int result)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					AndroidJavaBridge.getInstance().invoke("OnKakaoLogoutResult",result);
				}
				
			});
		}

		@Override
		public void OnGetInstalledFriendsResult(final String result)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					AndroidJavaBridge.getInstance().invoke("OnGetInstalledFriendsResult",result);
				}
				
			});
		}

		@Override
		public void OnDownloadIconResult(final String MD5,final String path)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					// `MD5` and `path` are forwarded in that order; the receiver must expect two
					// strings.
					AndroidJavaBridge.getInstance().invoke("OnDownloadIconResult",MD5,path);
				}
				
			});
		}
		
		@Override
		public void OnLanguageSelectValue(final int value)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					AndroidJavaBridge.getInstance().invoke("OnLanguageSelectValue",value);
				}
				
			});
		}
		
		@Override
		public void onBindAccountFail(final String Msg)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					AndroidJavaBridge.getInstance().invoke("onBindAccountFail",Msg);
				}
				
			});
		}
		
		@Override
		public void onBindAccountSuccess(final String Msg)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					AndroidJavaBridge.getInstance().invoke("onBindAccountSuccess",Msg);
				}
				
			});
		}
		
		@Override
		public void onBindEmailFail(final String Msg)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					AndroidJavaBridge.getInstance().invoke("onBindEmailFail",Msg);
				}
				
			});
		}
		
		@Override
		public void onBindEmailSuccess(final String Msg)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					AndroidJavaBridge.getInstance().invoke("onBindEmailSuccess",Msg);
				}
				
			});
		}
		
		@Override
		public void onBindMobileFail(final String Msg)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					AndroidJavaBridge.getInstance().invoke("onBindMobileFail",Msg);
				}
				
			});
		}
		
		@Override
		public void onBindMobileSuccess(final String Msg)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					AndroidJavaBridge.getInstance().invoke("onBindMobileSuccess",Msg);
				}
				
			});
		}
		
		@Override
		public void onLoginCancel(final String msg)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					AndroidJavaBridge.getInstance().invoke("onLoginCancel",msg);
				}
				
			});
		}
		
		@Override
		public void onLoginFail(final String msg)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					AndroidJavaBridge.getInstance().invoke("onLoginFail",msg);
				}
				
			});
		}
		
		@Override
		public void onLoginSuccess(final String uin,final String sessionid,final String loginString,final int loginType)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					// Four values go across: three strings and the integer `loginType`, last.
					AndroidJavaBridge.getInstance().invoke("onLoginSuccess",uin,sessionid,loginString,loginType);
				}
				
			});
		}
		
		@Override
		public void onLogoutFail(final String Msg)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					AndroidJavaBridge.getInstance().invoke("onLogoutFail",Msg);
				}
				
			});
		}
		
		@Override
		public void onLogoutSuccess(final String Msg)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					AndroidJavaBridge.getInstance().invoke("onLogoutSuccess",Msg);
				}
				
			});
		}
		
		@Override
		public void onPayCancel(final String Msg)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					AndroidJavaBridge.getInstance().invoke("onPayCancel",Msg);
				}
				
			});
		}

		@Override
		public void onPayFail(final String errorMsg)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					// Only the error text crosses the bridge; no code or product ID is included on
					// failure.
					AndroidJavaBridge.getInstance().invoke("onPayFail",errorMsg);
				}
				
			});


		}
		
		@Override
		public void onPaySuccess(final String message,final String productId)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					// Success forwards both the message and `productId`, unlike the failure and
					// cancel paths, which carry only one string.
					AndroidJavaBridge.getInstance().invoke("onPaySuccess",message,productId);
				}
				
			});
			
		}
		
		@Override
		public void onPaymentCreateOrderNo(final String order,final String extraInfo)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					// The order number and extra info produced by `callCreateOrderNoFunction` come
					// back here asynchronously.
					AndroidJavaBridge.getInstance().invoke("onPaymentCreateOrderNo",order,extraInfo);
				}
				
			});
		}
		
		@Override
		public void onSwitchAccountFail(final String Msg)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					AndroidJavaBridge.getInstance().invoke("onSwitchAccountFail",Msg);
				}
				
			});
		}
		
		@Override
		public void onSwitchAccountSuccess(final String Msg)
		{
			_mainActivity.runOnGLThread(new Runnable(){

				@Override
				public void run() {
					AndroidJavaBridge.getInstance().invoke("onSwitchAccountSuccess",Msg);
				}
				
			});
		}
		
	};
	
	
	/**
	 * The array order matters: the app id comes first and the app name second, and `WECHAT` tells
	 * the wrapper which platform they configure.
	 */
	private static void InitWeChatShare(String wx_appid,String appName)
	{
		// 第一个参数是第三方商户的微信Appid
		Object[] param = new Object[] {wx_appid,appName};
		MobileShareSDKWrapper.getInstance().initFunction(WECHAT, param);
	}
	
	public static void callWeChatShare(final String localPath, final String _url, final String _title, final String _drawableStr, final int nShareType,final boolean bShareToFriend)
	{
		_mainActivity.runOnUiThread(new Runnable(){
			public void run() {

				// The first share call sets up the wrapper and later calls skip it. The flag is
				// set only after `InitWeChatShare` returns, so if that throws, the flag stays
				// false and the next call tries again.
				if(!m_bWeChatShareInit)
				{
					// The app id is read from manifest metadata under key `WCHAT_KEY`.
					InitWeChatShare(ApplicationAdapter.getMetaData("WCHAT_KEY"), "加载中...");// 第一个参数是第三方商户的微信Appid
					m_bWeChatShareInit = true;
				}
				
				// `Message.obtain` takes a message from the shared pool; `what` = 1 lets the
				// handler tell this request apart.
				Message msg = Message.obtain();
				msg.what = 1;
				// All share inputs travel by these six bundle keys; the handler can read them only
				// under exactly these names and types.
				Bundle bundle =new Bundle();
				bundle.putString("path", localPath);
				bundle.putString("url", _url);
				bundle.putString("title", _title);
				bundle.putString("drawableName", _drawableStr);
				bundle.putInt("nShareType", nShareType);
				bundle.putBoolean("bToFriend", bShareToFriend);
				msg.setData(bundle);
				// The message is queued on the main looper, so it is handled after this runnable
				// finishes, not during it.
				m_Handler.sendMessage(msg);
			}
		});
	        	
	}
}
