// Stands in for a device's android.graphics.BitmapFactory on the JVM host (a Robolectric shadow,
// registered in src/test/resources/robolectric.properties): decodeStream(null) returns null, as on a
// device, where Robolectric's own shadow throws; every other call is Robolectric's ShadowBitmapFactory.
package com.taobao.android.pluginworld.host;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.InputStream;

@Implements(BitmapFactory.class)
public class HostBitmapFactory extends ShadowBitmapFactory {

    @Implementation
    protected static Bitmap decodeStream(InputStream is) {
        return is == null ? null : ShadowBitmapFactory.decodeStream(is);
    }
}
