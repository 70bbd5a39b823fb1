/*
 * Builds the button lists and result text of the plugin demo screens, and can float a button that
 * opens a plugin's detail page. The first constructor looks up the container, result view and
 * scroll view in the activity's layout. The add overloads turn a name, class or Plugin into a
 * label and click action, and all of them end in createTextViewItem and the container. setResult
 * and appendResult write to the result view. startActivity and the plugin-info button launch other
 * screens from the stored activity.
 */
package com.taobao.android.pluginworld.demo.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taobao.android.pluginworld.Plugin;
import com.taobao.android.pluginworld.PluginProperties;
import com.taobao.android.pluginworld.demo.BaseDemoActivity;
import com.taobao.android.pluginworld.demo.PluginDetailActivity;
import com.taobao.android.pluginworld.demo.R;
import com.taobao.android.pluginworld.plugin.packageinfo.PackageInfoSaver;
import com.taobao.android.pluginworld.util.DensityUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * This is an UI Helper.It is used by Plugin. Such as {@link RuntimePermissionDemoActivity} ,you may see some functions
 * here like add("xxxxx") / setResult("result")/startActivity(XXXX.class)/
 *
 */
public class UIHelper {
    protected static final String TAG = UIHelper.class.getSimpleName();

    /**
     * Host activity, used to inflate views, start activities and reach the window manager.
     */
    private Activity mActivity;
    /**
     * Each of these stays null when the layout lacks that id, or when the two-argument constructor
     * is used; add and setResult check for null and log instead of failing.
     */
    private ViewGroup mContainer;
    private TextView mResult;
    private ScrollView mScrollView;

    /**
     * Looks up each optional view by id and casts it, so a view with one of these ids must have
     * the matching type or the cast throws.
     */
    public UIHelper(Activity activity) {
        mActivity = activity;
        View container = activity.findViewById(R.id.container);
        if (container != null) {
            mContainer = (ViewGroup) container;
        }

        View result = activity.findViewById(R.id.result);
        if (result != null) {
            mResult = (TextView) result;
        }

        View scrollView = activity.findViewById(R.id.scrollView);
        if (scrollView != null) {
            mScrollView = (ScrollView) scrollView;
        }
    }

    /**
     * Takes the container directly; the result and scroll views stay null, so setResult on such a
     * helper only logs an error.
     */
    public UIHelper(Activity activity, ViewGroup container) {
        mActivity = activity;
        mContainer = container;
    }

    public void clearContainer() {
        if (mContainer != null) {
            mContainer.removeAllViews();
        }
    }

    @Nullable
    public Plugin getPluginByActivityClassName(String name) {
        for (Plugin p : Plugin.values()) {
            if (name.equalsIgnoreCase(p.name() + "demoActivity")) {
                return p;
            }
        }
        return null;
    }

    /**
     * Falls back to the given name itself when no plugin matches.
     */
    public String getPluginDescription(String name) {
        Plugin p = getPluginByActivityClassName(name);
        if (p != null) {
            return p.name();
        }
        return name;
    }

    /**
     * Adds a plain button with no plugin tag and no star.
     */
    public void add(String name, View.OnClickListener listener) {
        add(name, listener, null);
    }

    /**
     * With no container the item is neither created nor added, only logged.
     */
    public void add(String name, View.OnClickListener listener, Plugin plugin) {
        if (mContainer == null) {
            Log.e(TAG, "mContainer is null, check your layout.xml does have a id of R.id.mContainer ? ");
        } else {
            TextView button = createTextViewItem(name, listener, plugin);
            mContainer.addView(button);
        }
    }

    /**
     * Inflates with the container as parent only to get fitting layout params, without attaching,
     * so the caller adds the view. A recommended plugin gets a star drawable on the right with 10
     * dp padding, and any given plugin is stored as the view's tag.
     */
    public TextView createTextViewItem(String name, View.OnClickListener listener, Plugin plugin) {
        TextView button = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.item_text_button, mContainer, false);
        button.setText(name);
        button.setOnClickListener(listener);
        if (plugin != null) {
            if (RecommendPlugins.isRecommend(plugin)) {
                button.setCompoundDrawablesWithIntrinsicBounds(null, null, mActivity.getResources().getDrawable(android.R.drawable.star_big_on), null);
                button.setCompoundDrawablePadding(DensityUtil.dp(10));
            }
            button.setTag(plugin);
        }
        return button;
    }

    /**
     * get the Demo class that is {@link BaseDemoActivity}
     */
    @Nullable
    public Class getDemoClassByPlugin(Plugin p) {
        // Finds the activity registered under a tag equal to the plugin's name and loads that
        // class by its full name; returns null when no activity is found or the class cannot be
        // loaded.
        ActivityInfo activityInfo = PackageInfoSaver.getInstance().findActivityInfoByTag(p.name());
        if (activityInfo != null) {
            try {
                return Class.forName(activityInfo.name);
            } catch (ClassNotFoundException e) {
            }
        }
        return null;
    }

    /**
     * The "NAME description" label and plugin tag are used only for BaseDemoActivity subclasses
     * whose name matches a plugin; any other class is labelled by its simple name.
     */
    public void add(Class clazz, View.OnClickListener listener) {
        Plugin p = getPluginByActivityClassName(clazz.getSimpleName());
        if (BaseDemoActivity.class.isAssignableFrom(clazz) && p != null) {
            add(p.name() + " " + p.getDescription(), listener, p);
        } else {
            add(clazz.getSimpleName(), listener);
        }
    }

    /**
     * Labels the item as the plugin name, a space, then its description.
     */
    public void add(final Plugin p, final View.OnClickListener listener) {
        add(p.name() + " " + p.getDescription(), listener, p);
    }

    /**
     * A click starts clazz with no extras.
     */
    public void add(String demoName, final Class clazz) {
        add(demoName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(clazz);
            }
        });
    }

    /**
     * A click starts clazz with the plugin put as the "Plugin" extra, which works because enum
     * constants are Serializable.
     */
    public void add(final Plugin p, final Class clazz) {
        String demoName = p.name() + " " + p.getDescription();
        add(demoName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, clazz);
                intent.putExtra("Plugin", p);
                mActivity.startActivity(intent);
            }
        }, p);
    }

    public void add(Class clazz) {
        // The simple name must contain "DemoActivity", otherwise indexOf returns -1 and substring
        // throws; for "AAATestDemoActivity" the prefix "AAATest" is compared with each plugin
        // name, ignoring case.
        String activityClassName = clazz.getSimpleName().substring(0, clazz.getSimpleName().indexOf("DemoActivity"));
        for (Plugin p : Plugin.values()) {
            if (activityClassName.equalsIgnoreCase(p.name())) {
                add(p, clazz);
                return;
            }
        }
        // No plugin matched, so the class gets a plain button that starts it without the plugin
        // extra.
        add(clazz.getSimpleName(), clazz);
    }

    public void add(PluginProperties properties) {
        Plugin p = properties.plugin;
        mActivity.getPackageManager();
        String className = p.name() + "DemoActiviy";
    }

    /**
     * A null argument shows a fixed placeholder. A call whose argument is statically typed String
     * goes straight to setResult(String), so this overload serves other CharSequence values.
     */
    public void setResult(CharSequence sb) {
        if (sb == null) {
            setResult("Aha, result is empty~ ");
        } else {
            setResult(sb.toString());
        }
    }

    public void setResult(StringBuffer sb) {
        if (sb == null) {
            setResult("Aha, result is empty~ ");
        } else {
            setResult(sb.toString());
        }
    }

    public void setResult(StringBuilder sb) {
        if (sb == null) {
            setResult("Aha, result is empty~ ");
        } else {
            setResult(sb.toString());
        }
    }

    /**
     * Replaces the shown text and scrolls back to the top so new output is read from its first
     * line; without a result view it only logs.
     */
    public void setResult(String result) {
        if (mResult == null) {
            Log.e(TAG, "mResult is null, check your layout.xml does have a id of R.id.result ? ");
        } else {
            mResult.setText(result);

            if (mScrollView != null) {
                mScrollView.scrollTo(0, 0);
            }
        }
    }
    
    /**
     * Adds the text on a new line below the current result, so setResult should come first to
     * start fresh output.
     */
    public void appendResult(String result) {
    	mResult.append("\n" + result);
    }

    /**
     * Extras are read as key/value pairs; length / 2 * 2 drops an odd last item, so with three
     * params only the first pair is put. A null array adds no extras.
     */
    protected void startActivity(Class targetActivityClass,String ... params) {
        Intent intent = new Intent(mActivity, targetActivityClass);
        if(params != null){
            for(int i = 0;i< params.length / 2 * 2;i+=2){
                intent.putExtra(params[i],params[i+1]);
            }
        }
        mActivity.startActivity(intent);
    }

    /**
     * Leaves the view unchanged when the text is null or empty, or when root has no view with that
     * id.
     */
    private void setText(ViewGroup root, int res, String text) {
        TextView textView = (TextView) root.findViewById(res);
        if (!TextUtils.isEmpty(text) && textView != null) {
            textView.setText(text);
        }
    }

    /**
     * Inflated with no parent, since it goes into its own window. A click records a "toDetail"
     * analytics event and opens the detail page of the plugin.
     */
    private View createPluginInfoFab(final PluginProperties properties) {
        FloatingActionButton fab = (FloatingActionButton) LayoutInflater.from(mActivity).inflate(R.layout.item_fab, null, false);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mActivity,"toDetail");
                PluginDetailActivity.startActivity(mActivity, properties.plugin);
            }
        });
        return fab;
    }

    /**
     * Does nothing for null properties; otherwise places the button in a separate window above the
     * activity content.
     */
    public void addPluginInfoFab(PluginProperties properties) {
        if (properties != null) {
            View pluginInfo = createPluginInfoFab(properties);
            if (pluginInfo != null) {
                WindowManager windowManager = mActivity.getWindowManager();

                // Sized to its content, drawn with a translucent pixel format, and not focusable,
                // so key input keeps going to the activity beneath.
                WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_STARTING,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
                );

                // The window sits in the bottom-right corner, and the margins below are fractions
                // of the screen measured from there.
                localLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

                // A BaseDemoActivity can supply its own vertical margin; any other activity uses a
                // fixed fraction.
                if (mActivity instanceof BaseDemoActivity) {
                    localLayoutParams.verticalMargin = ((BaseDemoActivity) mActivity).getFabMarginVertical();
                } else {
                    localLayoutParams.verticalMargin = 0.039375F;
                }

                // Keeps the button 7% of the screen width in from the right edge.
                localLayoutParams.horizontalMargin = 0.07F;

                windowManager.addView(pluginInfo, localLayoutParams);
            }
        }
    }
}
