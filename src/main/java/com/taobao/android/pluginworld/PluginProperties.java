/*
 * Holds the descriptive metadata shown for one plugin as public mutable fields with placeholder
 * defaults, such as NA for versions and ALL as the main group. The plugin field is set by
 * Plugin.addMapping when an adapter is registered.
 */
package com.taobao.android.pluginworld;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述插件所有属性的Class
 */
public class PluginProperties {
    /**
     * 对应的插件
     */
    public Plugin plugin = null;
    /**
     *   maven group
     */
    @Nullable
    public String group = "";
    /**
     *  Maven artifact
     */
    @Nullable
    public String artifact = "";
    /**
     * 当前版本
     */
    @Nullable
    public String currentVersion = "NA";
    /**
     * 稳定版本
     */
    @Nullable
    public String stableVersion = "NA";
    /**
     *  最新版本
     */
    @Nullable
    public String lastestVersion = "NA";
    /**
     * 主页
     */
    @Nullable
    public String homepage = "";
    /**
     * logo图片地址
     */
    @Nullable
    public String logoUrl = "";

    /**
     * 主类别，一个插件只能属于唯一的主类别
     */
    @NonNull
    public PluginGroup mainGroup = PluginGroup.ALL;
    /**
     *  插件可能属于多个类别
     */
    @NonNull
    public List<PluginGroup> otherGroup = new ArrayList<PluginGroup>();
    /**
     * 项目创建时间
     */
    public long createTime = 0L;
    /**
     * 赞数
     */
    public long likeCount = 0L;
    /**
     * 踩数
     */
    public long dislikeCount = 0L;
    /**
     * 被哪些app使用
     */
    @Nullable
    public List<String> usedByApps = new ArrayList<String>();

    /**
     * Appends without checking for duplicates or for the main group;
     * Plugin.getPropertiesByCategory still adds a plugin only once per query.
     */
    public void alsoBelongToGroup(PluginGroup group){
        otherGroup.add(group);
    }
}
