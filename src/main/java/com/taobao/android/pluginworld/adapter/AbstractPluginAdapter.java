package com.taobao.android.pluginworld.adapter;

/**
 * The name World, Plugin and the adapters use for {@link BasePluginAdapter}.
 */
public abstract class AbstractPluginAdapter extends BasePluginAdapter {
}
