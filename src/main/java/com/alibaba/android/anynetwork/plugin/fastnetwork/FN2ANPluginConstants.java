/*
 * Keys and values shared between callers and this plugin: a config key, request keys, a data key,
 * and the download type values.
 */
package com.alibaba.android.anynetwork.plugin.fastnetwork;

public class FN2ANPluginConstants {

    /**
     * These are the values for the download type request key; only these two are defined here.
     */
    public static final int DOWNLOAD_TYPE_DEFAULT = 0;
    public static final int DOWNLOAD_TYPE_RESTART = 1;

    public interface Config {
        /**
         * custom mtop params delegate
         */
        public final static String FN2AN_MTOP_PARAMS_DELEGATE = "FN2AN_mtop_params_delegate";
    }

    public interface Request {
        /**
         * download type ,see DOWNLOAD_TYPE_XXX constants
         */
        public final static String FN2AN_DOWNLOAD_TYPE = "FN2AN_download_type";

        public final static String FN2AN_MTOP_EXTRA_DATA = "FN2AN_mtop_extra_data";
    }

    /**
     * This is the only key that FastNetworkANService.getDataByKey answers, and it returns a Long.
     */
    public interface DataKey {
        /**
         * the timestamp offset
         */
        public final static String FN2AN_MTOP_TIMESTAMP_OFFSET = "FN2AN_mtop_timestamp_offset";
    }

}
