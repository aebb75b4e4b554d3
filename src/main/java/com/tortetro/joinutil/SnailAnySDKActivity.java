/*
 * A base Activity that passes each lifecycle, result, intent, state-saving, configuration and
 * permission callback to the shared SnailAnySDKActivityWrapper. The wrapper then calls the
 * matching method on SnailAnySDKActivityMain by name. Every relay sends this activity as the first
 * argument, followed by the callback's own arguments. In every override except onDestroy, the
 * framework method runs before the relay.
 */
package com.tortetro.joinutil;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public class SnailAnySDKActivity extends Activity implements IActivityCall {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreate only calls the framework and relays nothing, so the wrapper's callOnAppOnCreate
        // is never reached from this class.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart runs first, so the handlers see an activity that has already started; the
        // relays below keep the same order.
        SnailAnySDKActivityWrapper.getInstance().callOnStartFunction(this);
    }
    @Override
    public void onPause() {
    	super.onPause();
    	SnailAnySDKActivityWrapper.getInstance().callOnPauseFunction(this);
    }
    @Override
    public void onResume() {
    	super.onResume();
    	SnailAnySDKActivityWrapper.getInstance().callOnResumeFunction(this);
    }
    @Override
    public void onRestart() {
    	super.onRestart();
    	SnailAnySDKActivityWrapper.getInstance().callOnRestartFunction(this);
    }
    @Override
    public void onStop() {
    	super.onStop();
    	SnailAnySDKActivityWrapper.getInstance().callOnStopFunction(this);
    }
    @Override
    public void onDestroy() {
    	// Relayed before super.onDestroy, the reverse of the other callbacks, so the handlers run
    	// before the framework's own teardown.
    	SnailAnySDKActivityWrapper.getInstance().callOnDestroyFunction(this);
        super.onDestroy();
    	
    }
    @Override
    public void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
    	SnailAnySDKActivityWrapper.getInstance().callOnNewIntentFunction(this,intent);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	SnailAnySDKActivityWrapper.getInstance().callOnActivityResultFunction(this,requestCode,resultCode,data);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	SnailAnySDKActivityWrapper.getInstance().callOnSaveInstanceState(this,outState);
    }
    @Override
    public void onConfigurationChanged(Configuration configuration) {
    	super.onConfigurationChanged(configuration);
    	SnailAnySDKActivityWrapper.getInstance().callonConfigurationChanged(this,configuration);
    }
    /**
     * Not declared in IActivityCall; overrides the Activity method directly and relays the
     * permission and grant-result arrays unchanged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    	super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    	SnailAnySDKActivityWrapper.getInstance().callOnRequestPermissionsResult(this,requestCode,permissions,grantResults);
    }
}
