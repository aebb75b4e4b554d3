/*
 * Turns each lifecycle callback into a by-name call on SnailAnySDKActivityMain through
 * Util.callAnyMethod, so this code names that class only as a string. Each method builds a
 * parameter-type array and a value array in the same order and passes both with the target
 * method's name. One shared instance comes from getInstance and is created on first use. Its only
 * field is the target class name.
 */
package com.tortetro.joinutil;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public class SnailAnySDKActivityWrapper {

    /**
     * The fully qualified name of the target class. It must stay in step with
     * SnailAnySDKActivityMain's package and class name, because nothing here refers to that class
     * directly.
     */
    private String className = "com.tortetro.joinutil.SnailAnySDKActivityMain";
    private static SnailAnySDKActivityWrapper staInst = null;

    /**
     * Creates the shared instance on the first call and returns the same instance on every later
     * call.
     */
    public static SnailAnySDKActivityWrapper getInstance(){
        if(staInst == null){
            staInst = new SnailAnySDKActivityWrapper();
        }
        return staInst ;
    }

    /**
     * Uses Application rather than Activity as the only parameter type, to match
     * onApplicationOnCreate.
     */
    public void callOnAppOnCreate(Application app){
        Class<?>[] parTypes = new Class<?>[] { Application.class };
        Object[] parValues = new Object[] { app };
        Util.callAnyMethod(className, "onApplicationOnCreate", parTypes, parValues);
    }

    public void callOnStartFunction(Activity activity) {
    	Class<?>[] parTypes = new Class<?>[] { Activity.class };
        Object[] parValues = new Object[] { activity };
        Util.callAnyMethod(className, "callOnStart", parTypes, parValues);
    }
    public void callOnRestartFunction(Activity activity) {
    	Class<?>[] parTypes = new Class<?>[] { Activity.class };
        Object[] parValues = new Object[] { activity };
        Util.callAnyMethod(className, "callOnRestart", parTypes, parValues);
    }
    public void callOnPauseFunction(Activity activity) {
    	Class<?>[] parTypes = new Class<?>[] { Activity.class };
        Object[] parValues = new Object[] { activity };
        Util.callAnyMethod(className, "callOnPause", parTypes, parValues);
    }
    public void callOnResumeFunction(Activity activity) {
    	 Class<?>[] parTypes = new Class<?>[] { Activity.class };
         Object[] parValues = new Object[] { activity };
         Util.callAnyMethod(className, "callOnResume", parTypes, parValues);
    }
    public void callOnStopFunction(Activity activity) {
    	Class<?>[] parTypes = new Class<?>[] { Activity.class };
        Object[] parValues = new Object[] { activity };
        Util.callAnyMethod(className, "callOnStop", parTypes, parValues);
    }
    public void callOnDestroyFunction(Activity activity) {
    	Class<?>[] parTypes = new Class<?>[] { Activity.class };
        Object[] parValues = new Object[] { activity };
        Util.callAnyMethod(className, "callOnDestroy", parTypes, parValues);
    }
    public void callOnActivityResultFunction(Activity activity ,  int requestCode, int resultCode, Intent data) {
    	// Uses int.class, not Integer.class, to match the primitive parameters of
    	// callOnActivityResult; the int values are autoboxed into the Object array.
    	Class<?>[] parTypes = new Class<?>[] { Activity.class,int.class, int.class,Intent.class };
        Object[] parValues = new Object[] { activity,requestCode,resultCode,data };
        Util.callAnyMethod(className, "callOnActivityResult", parTypes, parValues);
    }
    public void callOnNewIntentFunction(Activity activity , Intent intent) {
    	Class<?>[] parTypes = new Class<?>[] { Activity.class ,Intent.class};
        Object[] parValues = new Object[] { activity ,intent };
        // The target name keeps the Function suffix, unlike the other targets, because that is how
        // SnailAnySDKActivityMain declares it.
        Util.callAnyMethod(className, "callOnNewIntentFunction", parTypes, parValues);
    }
    /**
     * SnailAnySDKActivity calls this method by its lower-case spelling,
     * callonConfigurationChanged, but the target it names is spelled callOnConfigurationChanged.
     */
    public void callonConfigurationChanged(Activity activity , Configuration config) {
    	Class<?>[] parTypes = new Class<?>[] { Activity.class ,Configuration.class};
        Object[] parValues = new Object[] { activity ,config };
        Util.callAnyMethod(className, "callOnConfigurationChanged", parTypes, parValues);
    }
    public void callOnSaveInstanceState(Activity activity , Bundle outState) {
    	Class<?>[] parTypes = new Class<?>[] { Activity.class ,Bundle.class};
        Object[] parValues = new Object[] { activity ,outState };
        Util.callAnyMethod(className, "callOnSaveInstanceState", parTypes, parValues);
    }

    public void callOnRequestPermissionsResult(Activity activity , int requestCode, String permissions[],
                                               int[] grantResults){
    	// The array parameters are described with String[].class and int[].class, and each array
    	// goes into the value array as a single element.
    	Class<?>[] parTypes = new Class<?>[] { Activity.class,int.class, String[].class,int[].class };
        Object[] parValues = new Object[] { activity,requestCode,permissions,grantResults };
        Util.callAnyMethod(className, "callOnRequestPermissionsResult", parTypes, parValues);
    }
}
