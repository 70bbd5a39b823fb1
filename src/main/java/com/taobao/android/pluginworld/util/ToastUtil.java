/*
 * Shows toasts only for the activity that AppEnv reports as current, keeping one reusable Toast
 * per context class. The short overloads default to duration 0 (Toast.LENGTH_SHORT), centred with
 * no offset. The full overload ignores a null context. For any other context that is not the
 * current activity, it logs a warning and shows nothing.
 */
package com.taobao.android.pluginworld.util;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.taobao.android.pluginworld.env.AppEnv;

import java.util.HashMap;
import java.util.Map;

public final class ToastUtil {

	private static final String TAG = ToastUtil.class.getSimpleName();
	private static final Map<String, Toast> toastMap = new HashMap<String, Toast>();
	
	
	public static void showToast(Context context, int resId){
        // context must be non-null here, because it is dereferenced to resolve resId before the
        // null check.
        showToast(context, context.getResources().getString(resId), 0, Gravity.CENTER, 0, 0);
    }

    public static void showToast(Context context, String message){
        showToast(context, message, 0, Gravity.CENTER, 0, 0);
    }

    public static void showToast(Context context, String message, int duration, int gravity, int xOffset, int yOffset){
        if(context != null) {
        	Context curActivity = AppEnv.getCurrentActivity();
        	// This compares references, so an application context or any other activity instance
        	// is refused.
        	if(curActivity != context){
        		Log.w(TAG, "showToast is fail by context="+ context +",curActivity="+ curActivity);
        		return;
        	}
            // One Toast is kept per context class name and reused, so repeated calls replace the
            // text instead of stacking toasts. It is made on the application context, so it keeps
            // no activity alive.
            Toast toast =  toastMap.get(context.getClass().getName());
            // The key is the class name, so two instances of the same activity class share one
            // Toast.
            if(toast != null){
                toast.setText(message);
                toast.setDuration(duration);
                // Gravity, duration and text are set again each time, because the cached Toast
                // keeps the previous call's settings.
                toast.setGravity(gravity, xOffset, yOffset);
                toast.show();
            }else {
                toast = Toast.makeText(context.getApplicationContext(), message, duration);
                toast.setGravity(gravity, xOffset, yOffset);
                toast.show();
                toastMap.put(context.getClass().getName(), toast);
            }
        }
    }
}
