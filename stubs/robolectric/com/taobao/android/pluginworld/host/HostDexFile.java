// Stands in for dalvik.system.DexFile on the JVM host (a Robolectric shadow, registered in
// src/test/resources/robolectric.properties): there is no dex there, so it lists the app's
// compiled classes, from the classes folder that holds the Application class.
package com.taobao.android.pluginworld.host;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import dalvik.system.DexFile;

@Implements(DexFile.class)
public class HostDexFile {

    @Implementation
    protected void __constructor__(String fileName) {
        // nothing to open: entries() reads the classes folder
    }

    @Implementation
    protected Enumeration<String> entries() {
        Class<?> app = RuntimeEnvironment.getApplication().getClass();
        File root;
        try {
            root = new File(app.getResource(app.getSimpleName() + ".class").toURI());
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        for (int i = app.getName().split("\\.").length; i > 0; i--) {
            root = root.getParentFile();
        }
        List<String> names = new ArrayList<String>();
        list(root, "", names);
        Collections.sort(names);
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
        // nothing was opened
    }

    private static void list(File dir, String prefix, List<String> names) {
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                list(f, prefix + f.getName() + ".", names);
            } else if (f.getName().endsWith(".class")) {
                names.add(prefix + f.getName().substring(0, f.getName().length() - 6));
            }
        }
    }
}
