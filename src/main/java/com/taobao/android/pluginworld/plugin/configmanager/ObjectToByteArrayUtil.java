package com.taobao.android.pluginworld.plugin.configmanager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Java serialization to and from a byte array, for the Serializable values of ConfigManager.
 */
public class ObjectToByteArrayUtil {

    public static byte[] objectToByte(Object obj) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        try {
            out.writeObject(obj);
        } finally {
            out.close();
        }
        return bytes.toByteArray();
    }

    /**
     * Throws ClassCastException when the stored object is not a cls.
     */
    public static <T> T byteToObject(byte[] bytes, Class<T> cls) throws IOException, ClassNotFoundException {
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
        try {
            return cls.cast(in.readObject());
        } finally {
            in.close();
        }
    }
}
