/*
 * Volley disk cache whose one-argument constructor fixes the size limit at 20 MiB, while the
 * two-argument form takes the caller's limit.
 */
package com.taobao.android.pluginworld.plugin.configmanager;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public class ConfigDiskBasedCache extends DiskBasedCache {

    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes.
     */
    private static final int DEFAULT_DISK_USAGE_BYTES = 20 * 1024 * 1024;

    public ConfigDiskBasedCache(File rootDirectory, int maxCacheSizeInBytes) {
        super(rootDirectory, maxCacheSizeInBytes);
    }

    public ConfigDiskBasedCache(File rootDirectory) {
        super(rootDirectory, DEFAULT_DISK_USAGE_BYTES);
    }

}
