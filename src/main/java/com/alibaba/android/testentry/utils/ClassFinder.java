/*
 * Finds the app's own classes that sit in a given package or its sub-packages, then keeps those
 * with a given direct superclass or class annotation. Both filters call getClassesByPackageName,
 * which reads every class name from the app's code file and loads the matching ones through the
 * context's class loader.
 */
package com.alibaba.android.testentry.utils;

import android.content.Context;
import android.util.Log;

import dalvik.system.DexFile;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class ClassFinder {
    public static final String TAG = "CLASS_FIND";

    public static List<Class> getSubClasses(Context context, String packageName, Class superClass) {
        List<Class> classes = new ArrayList<>();
        for (Class cls : getClassesByPackageName(context, packageName)) {
            // The == check on getSuperclass matches direct subclasses only, so a grandchild of
            // superClass is left out.
            if (cls != null && cls.getSuperclass() == superClass) {
                Log.d(TAG, "Found: " + cls.getName());
                classes.add(cls);
            }
        }
        return classes;
    }


    public static <T extends Annotation> List<Class> getClassesAnnotatedWith(Context context, String packageName, Class<T> annotationClass) {
        List<Class> classes = new ArrayList<>();
        for (Class cls : getClassesByPackageName(context, packageName)) {
            // getAnnotation returns null for annotations without runtime retention, so those
            // classes are never matched.
            if (cls != null && cls.getAnnotation(annotationClass) != null) {
                Log.d(TAG, "Found: " + cls.getName());
                classes.add(cls);
            }
        }
        return classes;
    }


    public static List<Class> getClassesByPackageName(Context context, String packageName) {
        List<Class> classes = new ArrayList<>();
        DexFile dexfile = null;
        try {
            // The DexFile is closed in the finally block, whether the read succeeds or fails.
            dexfile = new DexFile(context.getPackageCodePath());
            Enumeration<String> classNames = dexfile.entries();
            while (classNames.hasMoreElements()) {
                String className = classNames.nextElement();
                // Prefix match on the package and its sub-packages: "com.a" matches "com.a.X" and
                // "com.a.b.Y", not "com.ab.X" or "org.com.a.Y".
                if (className.startsWith(packageName + ".")) {
                    try {
                        // ClassLoader.loadClass loads the class without initializing it, so static
                        // initializers are not run here.
                        Class cls = context.getClassLoader().loadClass(className);
                        classes.add(cls);
                    } catch (ClassNotFoundException e) {
                        // A class that fails to load is skipped; the scan goes on.
                        e.printStackTrace();
                    }
                }
            }
        } catch (IOException e) {
            // If opening or reading the file fails, the error is printed and the classes loaded so
            // far are returned, which may be none.
            e.printStackTrace();
        } finally {
            try {
                if (dexfile != null) {
                    dexfile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return classes;
    }
}
