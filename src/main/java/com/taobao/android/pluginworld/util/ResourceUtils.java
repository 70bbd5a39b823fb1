/*
 * Looks up the app's own resources by name rather than by R constant. Most helpers pass a type
 * ("string", "layout", "drawable", "id") and a name to Resources.getIdentifier in the context's
 * package. Styleable entries are read by reflection from that package's R$styleable class instead.
 */
package com.taobao.android.pluginworld.util;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Field;

public class ResourceUtils {
    public static final String TAG = "ResourceUtils";

    public static String getString(Context ctx, String name) {
        return ctx.getResources().getString(getIdentifier(ctx, "string", name));
    }

    public static String getString(Context ctx, String name, Object... args) {
        return ctx.getResources().getString(getIdentifier(ctx, "string", name), args);
    }

    public static int getLayout(Context ctx, String name) {
        return getIdentifier(ctx, "layout", name);
    }

    public static int getDrawable(Context ctx, String name) {
        return getIdentifier(ctx, "drawable", name);
    }

    public static int getId(Context ctx, String name) {
        return getIdentifier(ctx, "id", name);
    }

    public static int getStyleable(Context ctx, String name) {
        Object obj = getStyleableField(ctx, name);
        // Returns 0 when the field cannot be read. An int[] styleable field would fail this
        // Integer cast with ClassCastException.
        return obj == null ? 0 : (Integer) obj;
    }

    public static int getIdentifier(Context ctx, String type, String name) {
        // Returns 0 when nothing matches, and the getString helpers then throw
        // Resources.NotFoundException.
        return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
    }

    public static final int[] getStyleableIntArray(Context ctx, String name) {
        // Returns null when the field is missing.
        return (int[]) getStyleableField(ctx, name);
    }

    private static Object getStyleableField(Context ctx, String name) {
        Object obj = null;
        try {
            // The class name is built from getPackageName(), so lookup fails if the R class lives
            // under a different package.
            Class<?> rsc = Class.forName(ctx.getPackageName() + ".R$" + "styleable");
            Field field = rsc.getField(name);
            obj = field.get(null);
        } catch (Throwable e) {
            // Any failure, including a missing class or field, is logged and yields null.
            Log.e(TAG, "", e);
        }
        return obj;
    }
}
