/*
 * Exercises the FastNetwork client through eight buttons, one for each kind of call: Mtop, HTTP
 * and file download, each as a plain request and as one that is cancelled at once. Every button
 * writes a start line with setResult and gets the shared client from
 * FastNetworkManager.getFastNetwork(). The two blocking calls run on a new thread; the other calls
 * take a callback. Response text is put on screen with appendResult inside runOnUiThread, so view
 * updates stay on the UI thread. The cancel buttons keep the int ID returned by the async call and
 * pass it straight back to the matching cancel method.
 */
package com.taobao.android.pluginworld.demo.plugin;

import android.content.Context;
import android.os.Environment;
import android.view.View;

import com.alibaba.android.fastnetwork.FastNetworkManager;
import com.alibaba.android.fastnetwork.common.FNConstants;
import com.alibaba.android.fastnetwork.core.FNResponse;
import com.alibaba.android.fastnetwork.download.FNDownloadRequest;
import com.alibaba.android.fastnetwork.download.IFNDownloadAsyncCallback;
import com.alibaba.android.fastnetwork.http.FNHttpRequest;
import com.alibaba.android.fastnetwork.http.IFNHttpAsyncCallback;
import com.alibaba.android.fastnetwork.mtop.FNMtopRequest;
import com.alibaba.android.fastnetwork.mtop.IFNMtopAsyncCallback;
import com.alibaba.android.fastnetwork.utils.FNLog;
import com.taobao.android.pluginworld.demo.BaseDemoActivity;

import java.io.File;

public class FastNetworkDemoActivity extends BaseDemoActivity {

    /**
     * The plain GET target that all three HTTP buttons request.
     */
    public static final String TEST_URL = "http://repo.example/index.html";

    /**
     * 用来进行FastNetwork下载的测试用例地址
     */
    public static final String DOWNLOAD_URL = "http://jaist.dl.sourceforge" +
                                              ".net/project/vassalengine/VASSAL-current/VASSAL-3.2" +
                                              ".15/VASSAL-3.2.15-linux.tar.bz2";

    /**
     * Each add() pairs a button label with the listener that runs the demo; the eight buttons keep
     * no state between clicks.
     */
    @Override
    protected void initContent(Context context) {
        add("Mtop Sync Request", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks arrive on the UI thread, so this start line is written right away, before
                // any network work begins.
                setResult("start Mtop Sync Request");

                //MTOP同步请求接口, 从接口里得到Response后，解析内部成员变量得到结果
                final FNMtopRequest request = new FNMtopRequest()
                        .setApiName("mtop.taobao.IssueMobileService.getMobileIssues")//api名字
                        .setApiVersion("1.0")//api版本号
                        .setData("{\"lotteryTypeIds\":\"1\"}")//请求数据
                        .setHttpMethod(FNConstants.HTTP_METHOD_POST) //接口方法
                        .setNeedEcode(false)//是否需要开启ecode
                        .setUseHttps(false)//是否用HTTPS请求
                        .setConnectTimeout(-1);//请求链接超时时间


                // The sync call blocks until the response is returned, so it runs on a thread of
                // its own, and only the text update is posted to the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Blocks this worker thread until a response exists; the result is final
                        // so that the UI runnable below can capture it.
                        final FNResponse response = FastNetworkManager.getFastNetwork().syncMtopRequest(request);

                        // appendResult touches views, so the text is posted to the UI thread and
                        // not written from the worker.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                appendResult(response.toString());
                            }
                        });
                    }
                }).start();
            }
        });

        add("Mtop Async Request", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult("start Mtop Async Request");

                //MTOP异步请求接口, 回调中切换到UI线程后再进行UI操作
                FNMtopRequest request = new FNMtopRequest()
                        .setApiName("mtop.taobao.IssueMobileService.getMobileIssues")//api名字
                        .setApiVersion("1.0")//api版本号
                        .setData("{\"lotteryTypeIds\":\"1\"}")//请求数据
                        .setHttpMethod(FNConstants.HTTP_METHOD_POST) //接口方法
                        .setNeedEcode(false)//是否需要开启ecode
                        .setUseHttps(false)//是否用HTTPS请求
                        .setConnectTimeout(-1);//请求链接超时时间

                // Returns at once; the response arrives later in onCallback, where it is logged
                // and then posted to the UI thread.
                FastNetworkManager.getFastNetwork().asyncMtopRequest(request, new IFNMtopAsyncCallback() {
                    @Override
                    public void onCallback(final FNResponse response) {
                        FNLog.d(TAG, "response:" + response.toString());

                        FastNetworkDemoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                appendResult(response.toString());
                            }
                        });
                    }
                });
            }
        });


        add("Mtop Async Request Cancel", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult("start Mtop Async Request Cancel");

                //MTOP异步请求接口测试网络取消，该按钮不应该有任何响应
                FNMtopRequest request = new FNMtopRequest()
                        .setApiName("mtop.taobao.IssueMobileService.getMobileIssues")//api名字
                        .setApiVersion("1.0")//api版本号
                        .setData("{\"lotteryTypeIds\":\"1\"}")//请求数据
                        .setHttpMethod(FNConstants.HTTP_METHOD_POST) //接口方法
                        .setNeedEcode(false)//是否需要开启ecode
                        .setUseHttps(false)//是否用HTTPS请求
                        .setConnectTimeout(-1);//请求链接超时时间

                // The int returned by the async call identifies the request and is the only handle
                // the cancel call takes.
                int requestID = FastNetworkManager.getFastNetwork().asyncMtopRequest(request,
                        new IFNMtopAsyncCallback() {
                            @Override
                            public void onCallback(final FNResponse response) {
                                FNLog.d(TAG, "response:" + response.toString());

                                FastNetworkDemoActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        appendResult(response.toString());
                                    }
                                });
                            }
                        });

                // Cancels in the same click that issued the request. The callback above is
                // expected never to run, so the screen shows only the start line and the note
                // below.
                FastNetworkManager.getFastNetwork().cancelMtopRequest(requestID);
                // Runs on the UI thread within the click, so it can write directly without
                // runOnUiThread.
                appendResult("Check source code, This button should no response.");
            }
        });

        add("Http Sync Request", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult("start Http Sync Request");

                //HTTP同步请求接口, 从接口里得到Response后，解析内部成员变量得到结果
                final FNHttpRequest request = new FNHttpRequest()
                        .setHttpMethod(FNConstants.HTTP_METHOD_GET)//设置请求方法
                        .setRequestUrl(TEST_URL)//设置请求URL
                        .setConnectTimeout(-1);//设置连接超时时间

                // This blocks until the HTTP response is returned, so it runs off the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Blocks until the HTTP response is returned; it is logged here, on the
                        // worker thread, before the UI update is posted.
                        final FNResponse response = FastNetworkManager.getFastNetwork().syncHttpRequest(request);

                        FNLog.d(TAG, "response:" + response.toString());

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                appendResult(response.toString());
                            }
                        });
                    }
                }).start();
            }
        });

        add("Http Async Request", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult("start Http Async Request");

                //HTTP异步请求接口, 回调中切换到UI线程后再进行UI操作
                FNHttpRequest request = new FNHttpRequest()
                        .setHttpMethod(FNConstants.HTTP_METHOD_GET)//设置请求方法
                        .setRequestUrl(TEST_URL)//设置请求URL
                        .setConnectTimeout(-1);//设置连接超时时间

                // The callback logs first and then hands the text to the UI thread, as the
                // existing comment asks.
                FastNetworkManager.getFastNetwork().asyncHttpRequest(request, new IFNHttpAsyncCallback() {
                    @Override
                    public void onCallback(final FNResponse response) {
                        FNLog.d(TAG, "response:" + response.toString());
                        FastNetworkDemoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                appendResult(response.toString());
                            }
                        });

                    }
                });
            }
        });

        add("Http Async Request Cancel", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult("start Http Async Request Cancel");

                //HTTP异步请求接口取消功能测试, 该按钮应无任何响应
                FNHttpRequest request = new FNHttpRequest()
                        .setHttpMethod(FNConstants.HTTP_METHOD_GET)//设置请求方法
                        .setRequestUrl(TEST_URL)//设置请求URL
                        .setConnectTimeout(-1);//设置连接超时时间

                // The ID is kept only to be passed to cancelHttpRequest right after this.
                int requestID = FastNetworkManager.getFastNetwork().asyncHttpRequest(request, new IFNHttpAsyncCallback() {
                    @Override
                    public void onCallback(final FNResponse response) {
                        FNLog.d(TAG, "response:" + response.toString());
                        FastNetworkDemoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                appendResult(response.toString());
                            }
                        });

                    }
                });

                // As with the Mtop cancel, the callback above should not fire once this has run.
                FastNetworkManager.getFastNetwork().cancelHttpRequest(requestID);
                appendResult("Check source code, This button should no response.");
            }
        });

        add("Download Request", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult("start Download Request");

                //异步下载接口，进度和结果回调中切换到UI线程后再进行UI操作
                String path = getSDCardPath() + "/download" + "/temp.file";
                File file = new File(path);
                // Only the parent folder is created; writing the file is left to the download. If
                // the file is already there, nothing is created.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                }

                // The default download type, the path built above and DOWNLOAD_URL. The request ID
                // is not kept, so this download cannot be cancelled from this screen.
                FNDownloadRequest request = new FNDownloadRequest()
                        .setDownloadType(FNConstants.DOWNLOAD_TYPE_DEFAULT)//设置下载类型（单线程/多线程）
                        .setFilePath(path)//文件保存路径
                        .setUrl(
                                DOWNLOAD_URL)//下载文件地址
                ;

                // onProgress may fire many times before onCallback; each progress report becomes
                // one more line on screen.
                FastNetworkManager.getFastNetwork().asyncDownloadRequest(request, new IFNDownloadAsyncCallback() {
                    @Override
                    public void onProgress(final long receivedBytes, final long totalBytes) {
                        FNLog.d(TAG, "received:" + receivedBytes + ", totalBytes:" + totalBytes);

                        FastNetworkDemoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Long integer division, so 512 of 2048 bytes gives
                                // "25%received:512, totalBytes:2048". If totalBytes is 0, the
                                // division throws ArithmeticException on the UI thread.
                                appendResult(receivedBytes * 100 / totalBytes + "%" + "received:" + receivedBytes +
                                             ", totalBytes:" + totalBytes);
                            }
                        });
                    }

                    @Override
                    public void onCallback(final FNResponse response) {
                        FNLog.d(TAG, "response: " + response.toString());
                        FastNetworkDemoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                appendResult(response.toString());
                            }
                        });
                    }
                });
            }
        });

        add("Download Request Cancel", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult("start Download Request Cancel");

                // Writes straight into the storage root with no subfolder, so no parent folder has
                // to be created.
                String path = getSDCardPath() + "/downloadtext1";

                FNDownloadRequest request = new FNDownloadRequest()
                        .setDownloadType(FNConstants.DOWNLOAD_TYPE_DEFAULT)//设置下载类型（单线程/多线程）
                        .setFilePath(path)//文件保存路径
                        .setUrl(
                                DOWNLOAD_URL)//下载文件地址
                ;

                // These callbacks only log and never touch the screen; anything that still arrives
                // after the cancel shows up in the log alone.
                int requestID = FastNetworkManager.getFastNetwork().asyncDownloadRequest(request, new
                        IFNDownloadAsyncCallback() {
                            @Override
                            public void onProgress(final long receivedBytes, final long totalBytes) {
                                FNLog.d(TAG, "received:" + receivedBytes + ", totalBytes:" + totalBytes);
                            }

                            @Override
                            public void onCallback(final FNResponse response) {
                                FNLog.d(TAG, "response: " + response.toString());
                            }
                        });

                // Cancels the download with the ID it was just given, before any progress can
                // reach the screen.
                FastNetworkManager.getFastNetwork().cancelDownloadRequest(requestID);
                appendResult("Check source code, This button should no response.");
            }
        });
    }

    /**
     * Returns the external storage root as text when the storage state equals MEDIA_MOUNTED, else
     * the app's own files directory.
     */
    private String getSDCardPath() {
        // Starts from the app's files directory so that it is what gets returned when the state
        // check below fails.
        File sdcardDir = getFilesDir();
        boolean sdcardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);   //判断sdcard是否存在
        if (sdcardExist) {
            sdcardDir = Environment.getExternalStorageDirectory();     //获取跟目录
        }
        return sdcardDir.toString();
    }
}
