/*
 * Defines plugin groups as a two-level tree: constants built with a parent are children, and all
 * others are top-level. getGroupLevelOne and getChlidren scan values() in declaration order.
 * isMatch lets a query for a parent group also accept its direct children.
 */
package com.taobao.android.pluginworld;

import android.support.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * 插件分组
 */
@Keep
public enum PluginGroup {
    LATEST("最新"),
    ALL("全部"),
    FAV("个人收藏"),
    Recommend("优质推荐"),
    AIOSO("阿里巴巴内部开源组织"),
    MTT("无线事业部"),
    Facebook("facebook开源库"),

    UI("视图控件"),
    UI_Layout("布局", UI),
    UI_TextView("文本", UI),
    UI_Button("按钮", UI),
    UI_EditText("文本框", UI),
    UI_ImageView("图片", UI),
    UI_ProgressBar("进度条", UI),
    UI_ListView("列表", UI),
    UI_ViewPager("切换", UI),
    UI_SeekBar("滑动条", UI),
    UI_GridView("网格", UI),
    UI_ScrollView("滚动条", UI),
    UI_ActionBar("标题栏", UI),
    UI_SlidingViews("侧滑", UI),
    UI_Toast("提醒", UI),
    UI_Dialog("对话框", UI),
    UI_Picker("选择器", UI),
    UI_Charts("表格", UI),
    UI_Font("字体", UI),
    UI_Animate("动画效果", UI),
    UI_Map("地图", UI),
    UI_Menu("菜单", UI),
    UI_Multimedia("音频+视频", UI),
    UI_Theme("主题", UI),
    UI_Loading("加载中", UI),

    Framework("系统框架"),
    Framework_Validation("表单验证", Framework),
    Framework_Network("网络库", Framework),
    Framework_ImageLoad("图片加载", Framework),
    Framework_Event("消息总线", Framework),
    Framework_Task("定时任务", Framework),
    Framework_Log("日志", Framework),

    SyntacticSugar("语法糖"),
    Location("定位"),
    Data("数据存储"),
    Data_CP("ContentProvider", Data),
    Data_CR("ContentResolver", Data),
    Data_C("Cursor", Data),
    Data_File("File", Data),

    Test("测试支持");

    private String description;

    /**
     * Null for top-level groups; the tree has only one level of nesting, since every parent given
     * is itself top-level.
     */
    private PluginGroup parentGroup;

    PluginGroup(String desc) {
        description = desc;
    }

    PluginGroup(String desc, PluginGroup parent) {
        description = desc;
        parentGroup = parent;
    }

    public String getDescription() {
        return description;
    }
    /**
     * 获取一级目录分组
     */
    public static List<PluginGroup> getGroupLevelOne(){
        // Returns the 13 constants without a parent, such as LATEST, ALL, UI, Framework and Test,
        // in declaration order.
        List<PluginGroup> ret = new ArrayList<PluginGroup>();
        PluginGroup[] pluginCategories = PluginGroup.values();
        for(PluginGroup pluginGroup : pluginCategories){
            if(!pluginGroup.hasParent()){
                ret.add(pluginGroup);
            }
        }
        return ret;
    }

    /**
     * 对应其自身或者其父节点都应算匹配
     */
    public boolean isMatch(PluginGroup g){
        // Goes up one level only and is not symmetric: UI_Dialog.isMatch(UI) is true, but
        // UI.isMatch(UI_Dialog) is false.
        return this == g || (hasParent() && getParent() == g);
    }

    public boolean hasParent(){
        return parentGroup != null;
    }

    public PluginGroup getParent(){
        return parentGroup;
    }

    /**
     * 如果当前层级是父节点，则返回其子节点，否则为空
     */
    public List<PluginGroup> getChlidren(){
        List<PluginGroup> ret = new ArrayList<PluginGroup>();
        // A child group returns an empty list, and so does a top-level group with no children,
        // such as Test, so an empty result alone does not tell them apart.
        if(!hasParent()) {
            PluginGroup[] pluginCategories = PluginGroup.values();
            for (PluginGroup pluginGroup : pluginCategories) {
                if (pluginGroup.getParent() == this) {
                    ret.add(pluginGroup);
                }
            }
        }
        return ret;
    }

}
