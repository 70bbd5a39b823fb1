package com.taobao.android.pluginworld.plugin.reflect;

/**
 * Thrown by {@link Reflect} when a class, field or method can't be found or reached.
 */
public class ReflectException extends RuntimeException {

    public ReflectException(String message, Throwable cause) {
        super(message, cause);
    }
}
