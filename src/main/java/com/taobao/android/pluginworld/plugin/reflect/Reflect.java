package com.taobao.android.pluginworld.plugin.reflect;

/**
 * The jOOR fluent reflection API under this package. Each call hands on to org.joor.Reflect and
 * its failures come out as this package's {@link ReflectException}.
 */
public class Reflect {

    private final org.joor.Reflect r;

    private Reflect(org.joor.Reflect r) {
        this.r = r;
    }

    /**
     * Wraps the class of that name, for static fields and methods.
     */
    public static Reflect on(String className) throws ReflectException {
        try {
            return new Reflect(org.joor.Reflect.onClass(className));
        } catch (org.joor.ReflectException e) {
            throw new ReflectException(e.getMessage(), e.getCause());
        }
    }

    public static Reflect on(Object object) {
        return new Reflect(org.joor.Reflect.on(object));
    }

    public Reflect field(String name) throws ReflectException {
        try {
            return new Reflect(r.field(name));
        } catch (org.joor.ReflectException e) {
            throw new ReflectException(e.getMessage(), e.getCause());
        }
    }

    public Reflect set(String name, Object value) throws ReflectException {
        try {
            r.set(name, value);
            return this;
        } catch (org.joor.ReflectException e) {
            throw new ReflectException(e.getMessage(), e.getCause());
        }
    }

    public Reflect call(String name, Object... args) throws ReflectException {
        try {
            return new Reflect(r.call(name, args));
        } catch (org.joor.ReflectException e) {
            throw new ReflectException(e.getMessage(), e.getCause());
        }
    }

    /**
     * The wrapped object, the value of a field, or the result of a call.
     */
    public <T> T get() {
        return r.get();
    }

    public <T> T get(String name) throws ReflectException {
        return field(name).<T>get();
    }

    /**
     * The wrapped value's own text, so "x is " + Reflect.on(obj).field("f") shows the field.
     */
    @Override
    public String toString() {
        return r.toString();
    }
}
