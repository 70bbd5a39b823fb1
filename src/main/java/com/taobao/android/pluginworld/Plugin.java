/*
 * Lists the business plugins, each with a description, and keeps a static registry that ties each
 * plugin to one adapter. Adapters are registered through addMapping, which also stamps the plugin
 * onto the adapter. Lookups then read that shared map: for one plugin, for a list of plugins, or
 * by group. Group queries walk the map's values, so results follow HashMap order rather than enum
 * order, and a plugin with no registered adapter never appears in them.
 */
package com.taobao.android.pluginworld;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.taobao.android.pluginworld.adapter.AbstractPluginAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 这里的Plugin指业务插件
 *
 */
@Keep
public enum Plugin {

    AAATest("PluginWorld自身测试用"),
    /**
     * 通用
     */
    Reflect("反射语法糖"),
    RandomColor("随机颜色"),
    FlowLayout("自动适配宽度布局"),

    /**
     * 对话框
     */
    PickerUI("底部滚轮"),

    /**
     * 动画
     */
    ExplosionField("爆破View效果"),
    /**
     * 切面编程
     */
    InitScheduler("流式执行，特别适用初始化"),
    /**
     * 数据存储
     */
    Contacts("通讯录"),

    ResourceLocator("通过URI跳转Activity"),

    TestEntry("注解生成测试用例界面"),

    ConfigManager("基于volley的文件管理做的配置本地缓存"),

    NewCache("NewCache二进制本地缓存"),

    /**
     * 扩展
     */
    ServiceProxy("超精简依赖注入"),
    PackageInfoSaver("读取apk的activity信息并存储"),
    /**
     * UI相关
     */
    QuantityView("购物车数量调节"),
    CircleIndicator("轻量的Indicator，2个类+1xml"),
    FabTransitionLayoutToolbar("fab动态变成底部toolbar"),
    FabTransitionLayoutBottomSheet("fab动态变成BottomSheet"),
    AnyNetwork("网络请求的统一API封装，支持同步异步"),
    FastNetwork("c实现的一个网络库"),
    BubbleView("泡泡对话框"),
    ColorfulStatusBar("statusbar变色"),
    SnailBar("蜗牛 seekbar & progressbar"),
    SweetSheet("富有动感的Sheet"),
    TagCloudView("标签view"),
    WaveSwipeRefreshLayout("水滴效果刷新"),
    DownloadProgressBar("动感下载进度条"),
    KenBurnsView("图片缓慢动态移动效果"),

    EaseInterpolator("超多动画加速器"),
    TourGuide("实现页面内，引导用户操作"),
    StepsView("纯进度展示，不能拖动"),
    SilkCal("实现ios7日历控件"),
    Velocimeter("仪表盘进度"),
    MaterialProgressBar("实现Material样式的进度条，最低支持4.0+"),
    Spanny("textView样式处理"),

    /**
     * BGA的一些demo
     */
    BGABanner("ViewPager切换效果支持，类似JazzyViewPager。自动轮播也提供了"),
    BGARefreshLayout("多种下拉刷新效果、上拉加载更多.BGA多个sdk合集demo"),

    Phrase("字符串格式化功能"),

    PhraseList("字符串list合并成一个，自定义链接字符"),

    Flyrefresh("小飞机飞来飞去的下拉刷新效果"),

    ElasticDownload("小飞机飞来飞去的下拉刷新效果"),

    DanmakuFlameMaster("弹幕"),

    Justified("文本左右对齐"),

    ToggleButton("仿ios开关控件"),

    MultiStateView("容器状态切换（容器内容，加载状态，错误状态，空状态）"),

    SHSegmentControl("分类菜单"),

    Shimmer("文字从左到右逐步闪动效果"),

    ShimmerFacebook("文字闪动效果"),

    LoadToast("加载中，加载成功和加载失败的浮动框显示"),

    SeekArc("弧形Seekbar"),

    Calligraphy("自定义文字字体"),

    DensityUtil("屏幕像素工具类，需要初始化，所以也做成组件形式了"),

    AZBarrage("超轻量的弹幕例子，一个类"),

    PermissionsDispatcher("通过注解完成6.0的权限处理"),

    AVLoadingIndicatorView("超多加载进度条效果"),

    TimeAgo("已容易阅读的方式显示时间"),

    RobotoTextView("Roboto字体-萝卜头字体"),

    AutoFitTextView("限制最多几行，自动缩小字体"),

    TokenAutoComplete("自动完成"),

    AdvancedRecyclerView("超级强大的list"),

    DragSort("支持拖拽的list"),

    PhotoView("双击放大图片，github 4000+ star不是吹的"),

    GestureDetectors("多种两个手指的手势监测"),

    FabricView("canvas画图"),

    DragSelectRecyclerView("在list中拖动选择项目"),

    FlowingDrawer("drawer动画"),

    ProperRatingBar("增强RatingBar"),

    GestureViews("手势增强"),

    SDKConfig("SdkConfig");

    /**
     * Plugin:Adapter Mapping
     */
    private static Map<Plugin, AbstractPluginAdapter> mapping = new HashMap<Plugin, AbstractPluginAdapter>();

    /**
     * 插件的备注
     */
    private String description;

    Plugin(String desc) {
        description = desc;
    }

    public String getDescription() {
        return description;
    }


    public static int getMappingCount(){
        return mapping.size();
    }

    /**
     * A null plugin or adapter is silently ignored; registering a second adapter for the same
     * plugin replaces the first in the map.
     */
    public static void addMapping(Plugin plugin, AbstractPluginAdapter pluginAdapter) {
        if(plugin != null && pluginAdapter != null){
            // The back-reference is written before storing, so an adapter read from the map
            // reports the plugin it was registered under.
            pluginAdapter.plugin = plugin;
            mapping.put(plugin, pluginAdapter);
        }
    }

    /**
     * Returns the registry itself, not a copy, so changes a caller makes alter what every later
     * lookup sees.
     */
    @NonNull
    public static Map<Plugin, AbstractPluginAdapter> getMapping(){
        return mapping;
    }

    @Nullable
    public static PluginProperties getProperties(Plugin plugin){
        // Null when no adapter has been registered for this plugin.
        return mapping.get(plugin);
    }

    @NonNull
    /**
     *
     * 根据插件枚举list获取相应插件list
     */
    public static List<PluginProperties> getPropertiesList(List<Plugin> plugins){
        // One entry per input element, in input order, with duplicates kept; an unregistered
        // plugin contributes a null entry, and a null list yields an empty result.
        List<PluginProperties> ret = new ArrayList<PluginProperties>();
        if(plugins != null){
            for(Plugin plugin : plugins){
                ret.add(mapping.get(plugin));
            }
        }
        return ret;
    }

    @NonNull
    public static List<PluginProperties> getPropertiesByMainCategory(PluginGroup category){
        List<PluginProperties> ret = new ArrayList<PluginProperties>();
        // ALL short-circuits to every registered adapter, whatever its main group.
        if(PluginGroup.ALL == category){
            ret.addAll(mapping.values());
        } else{
            Collection<AbstractPluginAdapter> allPluginAdapters = mapping.values();
            for(AbstractPluginAdapter pluginAdapter : allPluginAdapters){
                // Matches the main group exactly: a plugin whose main group is UI_Dialog is not
                // returned for UI, and the other groups are ignored.
                if(category.equals(pluginAdapter.mainGroup)){
                    ret.add(pluginAdapter);
                }
            }
        }
        return ret;
    }

    @NonNull
    public static List<PluginProperties> getPropertiesByCategory(PluginGroup category){
        List<PluginProperties> ret = new ArrayList<PluginProperties>();
        if(PluginGroup.ALL == category){
            ret.addAll(mapping.values());
        } else{
            Collection<AbstractPluginAdapter> allPluginAdapters = mapping.values();
            for(AbstractPluginAdapter pluginAdapter : allPluginAdapters){
                // A main-group match covers the group itself or its direct parent, so a main group
                // of UI_Dialog is returned for both UI_Dialog and UI.
                if(pluginAdapter.mainGroup != null && pluginAdapter.mainGroup.isMatch(category)){
                    ret.add(pluginAdapter);
                } else{
                    // The extra groups are checked only when the main group fails, so a plugin is
                    // added at most once per call.
                    List<PluginGroup> otherCategories = pluginAdapter.otherGroup;
                    if(otherCategories != null){
                        for (PluginGroup otherCategory : otherCategories){
                            if(otherCategory != null && otherCategory.isMatch(category)){
                                ret.add(pluginAdapter);
                                // Stops at the first matching extra group, so a plugin listed
                                // under several matching groups, for example UI_Font and
                                // UI_TextView when querying UI, is still added once.
                                break;
                            }
                        }
                    }
                }
            }
        }
        return ret;
    }

}
