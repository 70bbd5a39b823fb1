/*
 * Builds a list of demo entries, each a label plus a click handler registered through add() from
 * BaseDemoActivity, that exercise the Reflect helper on a TestModel or on this activity. The
 * handlers read a private field, overwrite it with a random value and report it before and after,
 * and call the private instance and static methods declared at the bottom. Results reach the
 * screen through setResult or ui.setResult.
 */
package com.taobao.android.pluginworld.demo.plugin;

import android.content.Context;
import android.view.View;

import com.taobao.android.pluginworld.demo.BaseDemoActivity;
import com.taobao.android.pluginworld.demo.model.TestModel;
import com.taobao.android.pluginworld.plugin.reflect.Reflect;
import com.taobao.android.pluginworld.plugin.reflect.ReflectException;
import com.taobao.android.pluginworld.util.ToastUtil;

import java.util.Random;

public class ReflectDemoActivity extends BaseDemoActivity {
    protected static final String TAG = ReflectDemoActivity.class.getSimpleName();

    @Override
    protected void initContent(Context context) {
        add("Reflect.on(obj).field(\"privateString\").get()", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TestModel obj = new TestModel();
                String privateFieldString = Reflect.on(obj).field("privateString").get();
                // 获取私有对象字段值
                ui.setResult(privateFieldString);
            }
        });

        add("Reflect.on(new TestModel()).get(\"privateString\")", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // toString() is called on whatever get("privateString") returns, so a null value
                // here would throw a NullPointerException inside the click handler.
                setResult(Reflect.on(new TestModel()).get("privateString").toString());
            }
        });

        add("Reflect.on(obj).set(\"privateString\", \" hello i am  XXX \")", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TestModel obj = new TestModel();
                // r is in 0..99, so newValue is e.g. "hello i am 42".
                int r = new Random().nextInt(100);
                String newValue = "hello i am " + r;
                StringBuilder sb = new StringBuilder();
                sb.append("original is " + Reflect.on(obj).field("privateString") + "\n");
                sb.append("going to set is " + newValue + "\n");
                // The reads before and after this write each wrap the same obj in a new Reflect,
                // so the "result is" line reflects the value just set.
                Reflect.on(obj).set("privateString", newValue);
                sb.append("result is " + Reflect.on(obj).field("privateString") + "\n");
                setResult(sb);
            }
        });

        add("callInstanceMethod", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String ret;
                try {
                    // 通过反射调用私有方法
                    ret = Reflect.on(ReflectDemoActivity.this).call("testMethod", "hello, PluginWorld").get();
                    setResult("Ret is " + ret);
                } catch (ReflectException e) {
                    e.printStackTrace();
                }
            }
        });

        add("callStaticMethod", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String ret;
                try {
                    // 通过反射调用私有静态方法
                    ret = Reflect.on("com.taobao.android.pluginworld.demo.plugin.ReflectDemoActivity").call("staticTestMethod", "hello, PluginWorld").get();
                    setResult("Ret is " + ret);
                } catch (ReflectException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Private, so within the shown code it is reached only through the reflective call above; it
     * shows a toast and returns the input with " 123" appended.
     */
    private String testMethod(String input) {
        ToastUtil.showToast(this, "testMethod is called. " + input);
        return input + " 123";
    }

    /**
     * Static counterpart of testMethod: no toast and no instance needed.
     */
    private static String staticTestMethod(String input) {
        return input + " 123 staticTestMethod";
    }
}
