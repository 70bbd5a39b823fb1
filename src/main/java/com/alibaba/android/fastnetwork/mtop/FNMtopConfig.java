/*
 * Gathers the settings the native mtop layer needs, filled through chained setters. update() hands
 * the whole object to its FNMtopEngine, whose setMtopConfig passes every field but the engine and
 * the delegate to CppBridge.setMtopConfig and keeps this object as the current config only when
 * the native call returns 0. The engine holds on to that object and reads its delegate on each
 * request that asks for wua, so setMtopParamsDelegate takes effect without update(), while the
 * other fields reach the native layer only through update().
 */
package com.alibaba.android.fastnetwork.mtop;

import com.alibaba.android.fastnetwork.utils.FNLog;

/**
 * FastNetwork mtop config entity.
 *
 */
public class FNMtopConfig {

    private static final String TAG = "FNMtopConfig";
    private static final String ERROR_FASTNETWORK_IS_NULL_IN_MTOPCONFIG = "FastNetwork in MtopConfig is null";

    /**
     * Set either by setMtopEngine or by FNMtopEngine.setMtopConfig, which calls
     * setMtopEngine(this) on the config it receives; update() needs it set first.
     */
    FNMtopEngine mMtopEngine;       //FNMtopEngine facade entity
    int mEnvironment;
    String mAppKey;
    String mAppSecret;
    String mImei;
    String mImsi;
    String mTtid;
    String mDeviceId;
    String mSid;
    String mEcode;
    String mAppName;
    String mAppVersion;
    String mCAPath;
    /**
     * Not sent to the native layer; FNMtopEngine asks it for getMtopWua() at send time when a
     * request has useWua set.
     */
    IMtopParamsDelegate mMtopParamsDelegate;

    /**
     * Called after modify the config entity or create a new config entity to make the entity effect.
     * @return  result of setting the config, 0 on success
     */
    public int update() {
        // Logs before the engine check, so the config text is written even when update() then
        // throws.
        FNLog.d(TAG, "update config: " + this.toString());
        if (mMtopEngine == null) {
            throw new IllegalStateException(ERROR_FASTNETWORK_IS_NULL_IN_MTOPCONFIG);
        }
        // Returns the native result, 0 on success; on a non-zero result the engine logs the code
        // and keeps its previous config.
        return mMtopEngine.setMtopConfig(this);
    }

    public FNMtopConfig setEnvironment(int environment) {
        this.mEnvironment = environment;
        return this;
    }

    public FNMtopConfig setAppKey(String appKey) {
        this.mAppKey = appKey;
        return this;
    }

    public FNMtopConfig setAppSecret(String appSecret) {
        this.mAppSecret = appSecret;
        return this;
    }

    public FNMtopConfig setImei(String imei) {
        this.mImei = imei;
        return this;
    }

    public FNMtopConfig setImsi(String imsi) {
        this.mImsi = imsi;
        return this;
    }

    public FNMtopConfig setTtid(String ttid) {
        this.mTtid = ttid;
        return this;
    }

    public FNMtopConfig setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
        return this;
    }

    public FNMtopConfig setSid(String sid) {
        this.mSid = sid;
        return this;
    }

    public FNMtopConfig setEcode(String ecode) {
        this.mEcode = ecode;
        return this;
    }

    /**
     *
     * @param appName           short app name
     */
    public FNMtopConfig setAppName(String appName) {
        this.mAppName = appName;
        return this;
    }

    /**
     *
     * @param appVersion        app version
     */
    public FNMtopConfig setAppVersion(String appVersion) {
        this.mAppVersion = appVersion;
        return this;
    }

    public FNMtopConfig setMtopParamsDelegate(IMtopParamsDelegate delegate){
        this.mMtopParamsDelegate = delegate;
        return this;
    }

    public FNMtopConfig setCAPath(String caPath){
        this.mCAPath = caPath;
        return this;
    }

    public int getEnvironment() {
        return mEnvironment;
    }

    public String getAppKey() {
        return mAppKey;
    }

    public String getAppSecret() {
        return mAppSecret;
    }

    public String getImei() {
        return mImei;
    }

    public String getImsi() {
        return mImsi;
    }

    public String getTtid() {
        return mTtid;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getSid() {
        return mSid;
    }

    public String getEcode() {
        return mEcode;
    }

    public String getAppName() {
        return mAppName;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public IMtopParamsDelegate getMtopParamsDelegate() {
        return mMtopParamsDelegate;
    }

    public String getCAPath() {
        return mCAPath;
    }

    /**
     * Does not register this config with the engine; only update() or FNMtopEngine.setMtopConfig
     * applies it.
     */
    public FNMtopConfig setMtopEngine(FNMtopEngine engine) {
        this.mMtopEngine = engine;
        return this;
    }

    /**
     * The engine reference is printed through its own toString; for the two masked fields,
     * setSid("x") shows mSid='***', while an unset sid shows mSid='null'.
     */
    @Override
    public String toString() {
        // secrets are masked since this text is written to the log
        return "FNMtopConfig{" +
                "mMtopEngine=" + mMtopEngine +
                ", mEnvironment=" + mEnvironment +
                ", mAppKey='" + mAppKey + '\'' +
                ", mAppSecret='" + (mAppSecret == null ? null : "***") + '\'' +
                ", mImei='" + mImei + '\'' +
                ", mImsi='" + mImsi + '\'' +
                ", mTtid='" + mTtid + '\'' +
                ", mDeviceId='" + mDeviceId + '\'' +
                ", mSid='" + (mSid == null ? null : "***") + '\'' +
                ", mEcode='" + mEcode + '\'' +
                ", mAppName='" + mAppName + '\'' +
                ", mAppVersion='" + mAppVersion + '\'' +
                ", mCAPath='" + mCAPath + '\'' +
                '}';
    }
}
