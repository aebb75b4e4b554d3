package com.tortetro.joinutil;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Reaches a class named by text: one instance per class, made on first use with its no-argument
 * constructor. A missing class or method, or a throw inside the method, is logged and gives null.
 */
public class Util {
    private static final String TAG = "Util";
    private static final Map<String, Object> instances = new HashMap<String, Object>();

    public static Object callAnyMethod(String className, String methodName, Class[] parTypes, Object[] parValues) {
        try {
            Object target = instances.get(className);
            if (target == null) {
                target = Class.forName(className).getConstructor().newInstance();
                instances.put(className, target);
            }
            return target.getClass().getMethod(methodName, parTypes).invoke(target, parValues);
        } catch (Exception e) {
            Log.e(TAG, "callAnyMethod " + className + "." + methodName + " failed", e);
            return null;
        }
    }
}
