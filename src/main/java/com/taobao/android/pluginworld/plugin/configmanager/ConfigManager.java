/*
 * Process-wide key-value store for config objects, kept in a Volley disk cache under the app's
 * cache directory. init, or getInstance(context), must run first to build the single instance and
 * initialize the cache. putConfig writes fastjson bytes tagged "json" in the entry's etag,
 * putConfigSerializable writes Java-serialized bytes tagged "serializable", and getConfig chooses
 * the decoder from that tag. Entries carry hard and soft expiry times, and the decoding reads skip
 * expired entries. Failures are logged and returned as null or false instead of thrown.
 */
package com.taobao.android.pluginworld.plugin.configmanager;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.android.volley.Cache;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class ConfigManager {
	private static final String CACHE_DIR = "configCacher";

	/**
	 * 1000L * 60 * 60 * 24 * 31 = 2,678,400,000 ms, which is beyond int range, so the long literal
	 * matters. The soft value is 15 days, 1,296,000,000 ms.
	 */
	public static long TTL_ONE_MONTH = 1000L * 60 * 60 * 24 * 31;
	public static long SOFT_TTL_HALF_MONTH = 1000L * 60 * 60 * 24 * 15;

	public static final String TAG = "ConfigManager";

	public static final String JSON_FORMAT = "json";

	public static final String SERIALIZABLE = "serializable";

	/**
	 * Set once by init and then shared by every caller.
	 */
	private static ConfigManager instance = null;

	private Cache cache = null;

	private ConfigManager() {
	}

    /**
     * Never creates the instance; before init it logs an error and returns null.
     */
    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            Log.e(TAG, "call init(context) first.");
        }
        return instance;
    }

    public static synchronized ConfigManager getInstance(Context context) {
        return init(context);
    }

	/**
	 * Only the first call's context is used, and later calls return the existing instance. The
	 * class lock makes concurrent first calls build one instance.
	 */
	public static synchronized ConfigManager init(Context context) {
		if (instance == null) {
			instance = new ConfigManager();
			instance.doInit(context);
		}
		return instance;
	}

    /**
     * Uses the application context's cache directory, so the location does not depend on which
     * component called init first.
     */
    private void doInit(Context context) {
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), CACHE_DIR);
        cache = new ConfigDiskBasedCache(cacheDir);
        cache.initialize();
    }

	/**
	 * Counts an expired entry as present, because unlike getConfig it does not check isExpired.
	 */
	public boolean hasKey(String key) {
        return cache.get(key) != null;
	}

	public void clear() {
		cache.clear();
	}

	/**
	 * Returns the raw entry without decoding or an expiry check; cls appears only in the log
	 * message, and errors give null.
	 */
	public <T> Cache.Entry getConfigEntry(String key, Class<T> cls) {
		try {
			return cache.get(key);
		} catch (Exception e) {
			Log.e(TAG, "getConfig " + key + " exception. class is " + cls.getName(), e);
            return null;
		}
	}

	/**
	 * Returns null when the key is missing, the entry has expired, or decoding throws.
	 */
	public <T> T getConfig(String key, Class<T> cls) {
		try {
			Cache.Entry entry = cache.get(key);
            if (entry != null && !entry.isExpired()) {
                // Picks the decoder from the etag written at store time; an unknown or null etag
                // falls back to JSON.
                if (JSON_FORMAT.equals(entry.etag)) {
                    return JSON.parseObject(entry.data, cls);
                } else if (SERIALIZABLE.equals(entry.etag)) {
                    return ObjectToByteArrayUtil.byteToObject(entry.data, cls);
                } else {
                    return JSON.parseObject(entry.data, cls);
                }
            }
		} catch (Exception e) {
			Log.e(TAG, "getConfig " + key + " exception. class is " + cls.getName(), e);
		}
		return null;
	}

	/**
	 * Parses the bytes as a JSON array whatever the etag says; missing, expired or unparsable
	 * entries give null.
	 */
	public <T> List<T> getConfigList(String key, Class<T> cls) {
		try {
			Cache.Entry entry = cache.get(key);
            if (entry != null && !entry.isExpired()) {
                // new String(byte[]) uses the platform default charset, which is UTF-8 on Android.
                return JSON.parseArray(new String(entry.data), cls);
            }
		} catch (Exception e) {
			Log.e(TAG, "getConfigList " + key + " exception. class is " + cls.getName(), e);
		}
		return null;
	}

	/**
	 * Reports true whenever remove returns normally, including when the key was absent.
	 */
	public boolean removeKey(String key) {
		boolean success = false;
		try {
			cache.remove(key);
			success = true;
		} catch (Exception e) {
			;
		}
		return success;
	}

	/**
	 * Defaults to a 31-day hard and 15-day soft expiry, with WriteClassName so fastjson embeds the
	 * type name in the JSON.
	 */
	public <T> boolean putConfig(String key, T value) {
		return putConfig(key, value, TTL_ONE_MONTH, SOFT_TTL_HALF_MONTH,
				new SerializerFeature[] { SerializerFeature.WriteClassName });
	}

	public <T> boolean putConfig(String key, T value, SerializerFeature... serializerFeatures) {
		return putConfig(key, value, TTL_ONE_MONTH, SOFT_TTL_HALF_MONTH, serializerFeatures);
	}

	/**
	 * The hard expiry stays at one month, and no serializer features are used.
	 */
	public <T> boolean putConfig(String key, T value, long softTtl) {
		return putConfig(key, value, TTL_ONE_MONTH, softTtl);
	}

	public <T> boolean putConfig(String key, T value, long ttl, long softTtl) {
		return putConfig(key, value, ttl, softTtl, new SerializerFeature[] {});
	}

	/**
	 * Every JSON write goes through here; any exception during encoding or storing is logged and
	 * returns false.
	 */
	public <T> boolean putConfig(String key, T value, long ttl, long softTtl,
			SerializerFeature... serializerFeatures) {
		boolean success = false;
		try {
			Cache.Entry entry = new Cache.Entry();
            entry.data = JSON.toJSONBytes(value, serializerFeatures);
            long now = System.currentTimeMillis();
            // Non-positive durations fall back to the defaults, so ttl 0 gives now +
            // 2,678,400,000. Both fields become absolute times that isExpired compares with the
            // clock.
            entry.ttl = now + (ttl <= 0 ? ConfigManager.TTL_ONE_MONTH : ttl);
            entry.softTtl = now + (softTtl <= 0 ? ConfigManager.SOFT_TTL_HALF_MONTH : softTtl);
            entry.serverDate = now;
			// Tags the bytes as JSON so that getConfig decodes them with fastjson.
			entry.etag = JSON_FORMAT;
			cache.put(key, entry);
			success = true;
		} catch (Exception e) {
			Log.e(TAG, "exception in putConfig. ", e);
		}
		return success;
	}

	/**
	 * Same as putConfig(key, value); the list is stored as a JSON array carrying type names.
	 */
	public <T> boolean putConfigList(String key, List<T> value) {
		return putConfig(key, value, TTL_ONE_MONTH, SOFT_TTL_HALF_MONTH,
				new SerializerFeature[] { SerializerFeature.WriteClassName });
	}

	/**
	 * Stores Java-serialized bytes tagged "serializable", which getConfig reads back through
	 * byteToObject. The expiry defaults match putConfig.
	 */
	public <T extends Serializable> boolean putConfigSerializable(String key, T value, long ttl, long softTtl) {
		boolean success = false;
		try {
			Cache.Entry entry = new Cache.Entry();
            entry.data = ObjectToByteArrayUtil.objectToByte(value);
            long now = System.currentTimeMillis();
            entry.ttl = now + (ttl <= 0 ? ConfigManager.TTL_ONE_MONTH : ttl);
            entry.softTtl = now + (softTtl <= 0 ? ConfigManager.SOFT_TTL_HALF_MONTH : softTtl);
            entry.serverDate = now;
			entry.etag = SERIALIZABLE;
			cache.put(key, entry);
			success = true;
		} catch (Exception e) {
			Log.e(TAG, "exception in putConfigSerializable. ", e);
		}
		return success;
	}

}
