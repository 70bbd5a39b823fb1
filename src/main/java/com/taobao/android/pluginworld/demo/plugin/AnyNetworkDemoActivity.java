/*
 * Demo of the AnyNetwork library with three buttons that send the same mtop API request. Two call
 * syncRequest on a new worker thread and block it until the response is back. The third uses
 * asyncRequest with a callback set on the request. Each path copies the response body into a final
 * local and hands it to setResult through runOnUiThread.
 */
package com.taobao.android.pluginworld.demo.plugin;

import android.content.Context;
import android.view.View;

import com.alibaba.android.anynetwork.core.ANRequest;
import com.alibaba.android.anynetwork.core.ANResponse;
import com.alibaba.android.anynetwork.core.AnyNetworkManager;
import com.alibaba.android.anynetwork.core.IANAsyncCallback;
import com.taobao.android.pluginworld.demo.BaseDemoActivity;

public class AnyNetworkDemoActivity extends BaseDemoActivity {
    @Override
    protected void initContent(Context context) {

        add("Mtop Sync Request", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three buttons use the same API name, version 3.2, needEcode false, HTTP
                // method 1, useHttps false, and a JSON body with lotteryTypeIds "1".
                String apiName          = "mtop.taobao.LotteryMobileInfoService.getLotteryMobileInfo";
                String apiVersion       = "3.2";
                boolean needEcode       = false;
                int httpMethod          = 1;
                boolean useHttps        = false;
                String jsonString       = "{\"lotteryTypeIds\":\"1\"}";

                // Final so that the worker thread's runnable can capture it.
                final ANRequest request = new ANRequest()
                        .setBaseType("mtop")
                        .setNetworkMtopApiName(apiName)
                        .setNetworkMtopApiVersion(apiVersion)
                        .setNetworkMtopNeedEcode(needEcode)
                        .setNetworkHttpMethod(httpMethod)
                        .setNetworkMtopUseHttps(useHttps)
                        .setNetworkMtopDataJsonString(jsonString);

                // The sync call blocks, so it runs on a thread of its own and only the response
                // body is shown on the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ANResponse response = AnyNetworkManager.getGlobalAnyNetwork().syncRequest(request);
                        // Copied into a final local so the UI runnable can capture it.
                        final String responseBody = response.getNetworkResponseStringBody();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setResult(responseBody);
                            }
                        });
                    }
                }).start();
            }
        });

        add("Mtop Async Request", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String apiName = "mtop.taobao.LotteryMobileInfoService.getLotteryMobileInfo";
                String apiVersion = "3.2";
                boolean needEcode = false;
                int httpMethod = 1;
                boolean useHttps = false;
                String jsonString = "{\"lotteryTypeIds\":\"1\"}";

                // The library calls this when the response arrives; the calling thread is not
                // assumed, so the view update is posted with runOnUiThread.
                IANAsyncCallback asyncCallback = new IANAsyncCallback() {
                    @Override
                    public void onCallback(ANResponse anResponse) {
                        final String responseBody = anResponse.getNetworkResponseStringBody();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setResult(responseBody);
                            }
                        });
                    }
                };

                ANRequest request = new ANRequest()
                        .setBaseType("mtop")
                        .setNetworkMtopApiName(apiName)
                        .setNetworkMtopApiVersion(apiVersion)
                        .setNetworkMtopNeedEcode(needEcode)
                        .setNetworkHttpMethod(httpMethod)
                        .setNetworkMtopUseHttps(useHttps)
                        .setNetworkMtopDataJsonString(jsonString)
                        .setNetworkAsyncCallback(asyncCallback);

                // Returns without waiting; the response comes later through the callback set on
                // the request.
                AnyNetworkManager.getGlobalAnyNetwork().asyncRequest(request);
            }
        });

        // Builds the same mtop request as the first button and sends it the same way, blocking a
        // worker thread.
        add("Http Sync Request", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String apiName = "mtop.taobao.LotteryMobileInfoService.getLotteryMobileInfo";
                String apiVersion = "3.2";
                boolean needEcode = false;
                int httpMethod = 1;
                boolean useHttps = false;
                String jsonString = "{\"lotteryTypeIds\":\"1\"}";

                final ANRequest request = new ANRequest()
                        .setBaseType("mtop")
                        .setNetworkMtopApiName(apiName)
                        .setNetworkMtopApiVersion(apiVersion)
                        .setNetworkMtopNeedEcode(needEcode)
                        .setNetworkHttpMethod(httpMethod)
                        .setNetworkMtopUseHttps(useHttps)
                        .setNetworkMtopDataJsonString(jsonString);

                // Each click starts its own thread, so several clicks send several requests, and
                // whichever finishes last sets the shown text.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ANResponse response = AnyNetworkManager.getGlobalAnyNetwork().syncRequest(request);
                        final String responseBody = response.getNetworkResponseStringBody();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setResult(responseBody);
                            }
                        });
                    }
                }).start();


            }
        });
    }
}
