/*
 * Demo screen whose buttons exercise the service proxy registry: fetching services from the
 * default proxy, registering a child proxy named testProxy with the default proxy as parent, and
 * resolving services through that child. The last two actions need testProxy registered first and
 * otherwise ask the user to press the registration button. Results go to the screen through
 * setResult and appendResult.
 */
package com.taobao.android.pluginworld.demo.plugin.serviceproxy;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.alibaba.android.common.ILogger;
import com.alibaba.android.common.IThreadPool;
import com.alibaba.android.common.ServiceProxy;
import com.alibaba.android.common.ServiceProxyFactory;
import com.taobao.android.pluginworld.demo.BaseDemoActivity;

import java.util.concurrent.atomic.AtomicInteger;

public class ServiceProxyDemoActivity extends BaseDemoActivity {
    protected static final String TAG = ServiceProxyDemoActivity.class.getSimpleName();

    @Override
    protected void initContent(Context context) {
        add("ILogger init时候注册上的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes the service under common_logger implements ILogger.
                ILogger logger = (ILogger)ServiceProxyFactory.getProxy().getService("common_logger");
                String content = "将会通过com.taobao.android.pluginworld.plugin.serviceproxy.Logger进行日志，可以debug这个类看到";
                setResult(content);
                appendResult("loggor " + logger.toString());
                logger.loge(TAG, content);
            }
        });

        add("ThreadPool init时候注册上的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IThreadPool threadPool =(IThreadPool)ServiceProxyFactory.getProxy().getService("common_thread_pool");
                // The loop runs on the pool thread and only posts UI updates, so the sleeps never
                // block the UI thread.
                threadPool.submit(new Runnable() {
                    @Override
                    public void run() {
                        // Counter shared by the posted runnables; atomic because it is read on the
                        // UI thread while the worker increments it.
                        final AtomicInteger count = new AtomicInteger();
                        for (int i = 0; i < 50; i++) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Each step lasts about 100 ms, so count over 10 approximates
                                    // elapsed seconds: after 25 steps it shows 2.5.
                                    setResult("second after click : " + 1.0f * count.get() / 10);
                                }
                            });
                            count.incrementAndGet();

                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                            }
                        }
                        // Posted after the 50 progress updates, so done appears after the last
                        // count once the loop ends, about five seconds after the click.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                appendResult("done");
                            }
                        });
                        Log.e(TAG, "done");
                    }
                }, 0);
            }
        });

        add("新注册一个名为testProxy的Proxy", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instanceof check stops a second click from creating and registering another
                // testProxy.
                if (ServiceProxyFactory.getProxy("testProxy") instanceof ServiceProxyTestProxy) {
                    setResult("testProxy的proxy已经存在");
                    return;
                }

                ServiceProxy parentProxy = ServiceProxyFactory.getProxy();
                // The default proxy is passed as parent; the last button relies on lookups through
                // the child reaching it.
                ServiceProxy testProxy = new ServiceProxyTestProxy(parentProxy);
                ServiceProxyFactory.registerProxy("testProxy", testProxy);

                setResult("新增了一个testProxy的proxy，完成");
            }
        });

        add("通过testProxy调用testService", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ServiceProxyFactory.getProxy("testProxy") instanceof ServiceProxyTestProxy) {
                    ServiceProxy testProxy = ServiceProxyFactory.getProxy("testProxy");

                    // Same name requested twice; both toString values are printed so the two
                    // references can be compared.
                    ServiceProxyTestServiceInterface service1 = (ServiceProxyTestServiceInterface) testProxy.getService(ServiceProxyTestServiceInterface.TEST_SERVICE);
                    ServiceProxyTestServiceInterface service2 = (ServiceProxyTestServiceInterface) testProxy.getService(ServiceProxyTestServiceInterface.TEST_SERVICE);

                    setResult("获取到的两个service实例是相同的");
                    appendResult(service1.toString());
                    appendResult(service2.toString());

                    // Each call returns its prefix followed by the current milliseconds, e.g. aaa
                    // then the digits.
                    String time1 = service1.showAndReturnCurrentTime("aaa");
                    appendResult("service1的调用结果 " + time1);

                    String time2 = service2.showAndReturnCurrentTime("bbb");
                    appendResult("service2的调用结果 " + time2);
                } else {
                    setResult("请先点击 ‘新注册一个名为testProxy的Proxy’ ");
                }
            }
        });

        add("子Proxy会递归查找父Proxy里面的service", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only checks for null here, unlike the instanceof checks above.
                if (ServiceProxyFactory.getProxy("testProxy") == null) {
                    setResult("请先点击 ‘新注册一个名为testProxy的Proxy’ ");
                    return;
                }

                // ServiceProxyTestProxy's own delegate returns null for common_logger, so a logger
                // here has to come via the parent proxy.
                ILogger logger = (ILogger) ServiceProxyFactory.getProxy("testProxy").getService("common_logger");
                setResult("ILogger是在父proxy里面注册的，但是通过testProxy也能拿到");
                appendResult("logger is " + logger.toString());
            }
        });
    }
}
