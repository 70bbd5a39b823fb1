/*
 * Holds the app-wide settings the plugin engine reads: the registered Android context, an
 * environment, keys, device identifiers and user data, each set through a chainable method that
 * returns this. Registering a context also reads the package's version name and code and the
 * device's ANDROID_ID from the system. Fields are package-private so World can read the context
 * directly; other code reads them through the getters, a few of which throw when their value is
 * missing.
 */
package com.taobao.android.pluginworld;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.taobao.android.pluginworld.exception.ExceptionMessage;
import com.taobao.android.pluginworld.exception.PluginWorldException;

public class WorldBuilder {
	// 需要应用在REGISTER阶段就通过application/activity/context注册
    Application application;
    Activity activity;
    /**
     * The context used for package and device lookups; World.init logs an error and does nothing
     * while it is null.
     */
    Context context;

    /**
     * Default indexes 0, 1 and 2 for online, pre and daily; this class only stores and returns
     * them.
     */
    int onlineAppkeyIndex = 0;
    int preAppkeyIndex = 1;
    int dailyAppkeyIndex = 2;

    /**
     * Stays ONLINE unless env is called.
     */
    Environment environment = Environment.ONLINE;
    
    Boolean showDebugLog = false;
    // appkey是必须的，在使用时取
    String appkey;
    // 应用版本Name
    String appVersion;
    // 应用版本
    String versionName;
    /**
     * versionName and versionCode are filled from package info on each registration; no setter
     * changes them.
     */
    int versionCode;

    String ttid;
    String utdid;

    String deviceId;
    String appTag;

    String host;

    String schema;

    /**
     * No method here assigns imei or imsi, so their getters return null.
     */
    String imei;
    String imsi;

    // 应用图标
    int appLogoResId;

    String userId;
    
    String userNick;

    /**
     * Boxed, but it is only ever set from a primitive boolean, so the unboxing in World never
     * meets null.
     */
    Boolean doValidAfterInit = false;

    /**
     * Package-private; the shared instance comes from World.getBuilder().
     */
    WorldBuilder() {
    }

    /**
     * 为了简短一点，使用register替换这些API。
     */
    public WorldBuilder register(Application application) {
        return registerApplication(application);
    }

    public WorldBuilder register(Activity activity) {
        return registerActivity(activity);
    }

    public WorldBuilder register(Context context) {
        return registerContext(context);
    }

    /**
     * application is always replaced, but context is filled in only when none was registered yet,
     * so the version and device lookup uses an earlier context if one exists. A null application
     * with no earlier context makes that lookup throw NullPointerException.
     */
    public WorldBuilder registerApplication(Application application) {
        this.application = application;
        if (context == null) {
            this.context = application;
        }
        initVersionAndDeviceInfo(context);
        return this;
    }

    /**
     * Follows the same rules as registerApplication, for an activity.
     */
    public WorldBuilder registerActivity(Activity activity) {
        this.activity = activity;
        if (context == null) {
            this.context = activity;
        }
        initVersionAndDeviceInfo(context);
        return this;
    }

    /**
     * Unlike the other two register methods, this one always replaces context. It also fills
     * application or activity from the new context when that slot is empty and the type matches.
     */
    public WorldBuilder registerContext(Context context) {
        this.context = context;
        if (application == null && context instanceof Application) {
            application = (Application) context;
        } else if (activity == null && context instanceof Activity) {
            activity = (Activity) context;
        }
        initVersionAndDeviceInfo(this.context);
        return this;
    }

    public WorldBuilder env(int env) {
        // ExceptionMessage checks env against the bounds 0 and 3 and throws when it is not
        // accepted; only then does Environment.parse map it.
        ExceptionMessage.throwExceptionIfNotInclude(env, "env", 0, 3);
        environment = Environment.parse(env);
        return this;
    }

    public WorldBuilder env(Environment environment) {
        // Takes the value as given, without any range check.
        this.environment = environment;
        return this;
    }
    
    public WorldBuilder showDebugLog(Boolean showDebugLog) {
    	this.showDebugLog = showDebugLog;
    	return this;
    }

    public WorldBuilder appkey(String appkey) {
        this.appkey = appkey;
        return this;
    }

    public WorldBuilder appVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public WorldBuilder ttid(String ttid) {
        this.ttid = ttid;
        return this;
    }

    public WorldBuilder utdid(String utdid) {
        this.utdid = utdid;
        return this;
    }

    public WorldBuilder appTag(String appTag) {
        this.appTag = appTag;
        return this;
    }

    public WorldBuilder schema(String schema) {
        this.schema = schema;
        return this;
    }

    public WorldBuilder host(String host) {
        this.host = host;
        return this;
    }

    public WorldBuilder userId(String userId) {
        this.userId = userId;
        return this;
    }

    public WorldBuilder userNick(String userNick) {
        this.userNick = userNick;
        return this;
    }

    public WorldBuilder appLogoResId(int appLogoResId) {
        this.appLogoResId = appLogoResId;
        return this;
    }

    public WorldBuilder onlineAppkeyIndex(int onlineAppkeyIndex) {
        this.onlineAppkeyIndex = onlineAppkeyIndex;
        return this;
    }

    public WorldBuilder preAppkeyIndex(int preAppkeyIndex) {
        this.preAppkeyIndex = preAppkeyIndex;
        return this;
    }

    public WorldBuilder dailyAppkeyIndex(int dailyAppkeyIndex) {
        this.dailyAppkeyIndex = dailyAppkeyIndex;
        return this;
    }

    /**
     * 设为true时，会在每个插件初始化结束之后，再检查它是否有效。
     */
    public WorldBuilder doValidAfterInit(boolean doValidAfterInit) {
        this.doValidAfterInit = doValidAfterInit;
        return this;
    }

    /**
     * Throws through ExceptionMessage when no application was registered, for example after only
     * registerContext with a non-Application context.
     */
    @Deprecated
    public Application getApplication() throws PluginWorldException {
        ExceptionMessage.throwExceptionIfNull(application, "application");
        return application;
    }

    @Deprecated
    public Activity getActivity() {
        ExceptionMessage.throwExceptionIfNull(activity, "activity");
        return activity;
    }

    /**
     * Unlike most getters here, getAppkey and the deprecated getApplication and getActivity go
     * through ExceptionMessage for a null check. getContext throws with plain text, since that
     * message lookup needs the context itself. The plain getters simply return null when the
     * value was never set.
     */
    public Context getContext() {
        if (context == null) {
            throw new PluginWorldException("context is empty, call register first");
        }
        return context;
    }

    public Environment getEnvironment() {
        return environment;
    }
    
    public Boolean getShowDebugLog() {
    	return showDebugLog;
    }

    public String getAppkey() {
        ExceptionMessage.throwExceptionIfNull(appkey, "appkey");
        return appkey;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getTtid() {
        return ttid;
    }

    public String getUtdid() {
        return utdid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAppTag() {
        return appTag;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getSchema() {
        return schema;
    }

    public String getHost() {
        return host;
    }

    public String getUserId() {
        return userId;
    }

    public int getAppLogoResId() {
        return appLogoResId;
    }

    public Boolean getDoValidAfterInit() {
        return doValidAfterInit;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int getOnlineAppkeyIndex() {
        return onlineAppkeyIndex;
    }

    public int getPreAppkeyIndex() {
        return preAppkeyIndex;
    }

    public int getDailyAppkeyIndex() {
        return dailyAppkeyIndex;
    }

    public String getUserNick() {
        return userNick;
    }

    /**
     * Called by every register method. If package info cannot be read, the stack trace is printed
     * and versionName and versionCode keep their earlier values, but the ANDROID_ID read still
     * happens. Flag 0 asks for no extra package details.
     */
    private void initVersionAndDeviceInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // 先初始化app版本信息
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            this.versionName = packInfo.versionName;
            this.versionCode = packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read again on every registration, replacing any earlier value.
        this.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
