/*
 * Lists every plugin that has a demo class, sorted by a letter header taken from its title, and
 * lets the user filter it by typing or jump through it with a side letter bar. onCreate builds the
 * full sorted list. Each text change runs searchItemToShow, which sets currentSearchItem, and then
 * makes a new ListAdapter, whose constructor rebuilds the shared alphaIndexer and sections fields
 * that the letter bar reads. Tapping a row opens the demo class for that row's plugin. A floating
 * letter bubble is added to the window in onCreate, shown on letter touches, hidden after a delay
 * through the Handler, and removed in onDestroy.
 */
package com.taobao.android.pluginworld.demo;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.android.pluginworld.Plugin;
import com.taobao.android.pluginworld.demo.manager.UIHelper;
import com.taobao.android.pluginworld.demo.model.LetterListView;
import com.taobao.android.pluginworld.demo.model.SearchItem;
import com.taobao.android.pluginworld.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class SearchActivity extends BaseDemoActivity {

    private ListView listView;
    private LetterListView letterListView; // A到Z listview
    private EditText searchBox; // 搜索框
    private HashMap<String, Integer> alphaIndexer; // 存放存在的汉语拼音首字母和与之对应的列表位置
    private ListAdapter adapter; // ListView适配器
    private TextView overlay; // 对话框首字母textview
    private OverlayThread overlayThread; // 显示首字母对话框
    private Handler handler;
    /**
     * Indexed by list position, not by letter: only positions where a new header starts hold a
     * value, and the rest stay null.
     */
    private String[] sections; // 存放存在的汉语拼音首字母

    private List<String> searchHistory = new ArrayList<String>();

    /**
     * Built once in onCreate and sorted in place by comparator; filtering never changes it.
     */
    private List<SearchItem> allSearchItem;
    /**
     * Holds the same list the current adapter shows, so a clicked row's position indexes it
     * directly; with an empty search box it is the very same object as allSearchItem.
     */
    private List<SearchItem> currentSearchItem;

    private UIHelper ui;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_select);

        ui = new UIHelper(this);

        listView = (ListView) findViewById(R.id.list_view);
        letterListView = (LetterListView) findViewById(R.id.letter_list);
        letterListView
                .setOnTouchingLetterChangedListener(new LetterListViewListener());
        searchBox = (EditText) findViewById(R.id.search_box);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit filters again from the full list, so deleting characters widens the
                // result. An empty box brings back the whole list. A new adapter rebuilds the
                // letter index for the rows shown.
                List<SearchItem> toShow = searchItemToShow(searchBox.getText().toString());
                adapter = new ListAdapter(SearchActivity.this, toShow);
                listView.setAdapter(adapter);
            }
        });

        alphaIndexer = new HashMap<String, Integer>();
        handler = new Handler();
        overlayThread = new OverlayThread();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This lines up with the adapter's rows because searchItemToShow set
                // currentSearchItem just before that adapter was built.
                SearchItem searchItem = currentSearchItem.get(position);
                if (ui.getDemoClassByPlugin(searchItem.p) != null) {
                    Intent intent = new Intent();
                    intent.setClass(SearchActivity.this, ui.getDemoClassByPlugin(searchItem.p));
                    // The demo class is looked up again on each click, and the Plugin itself
                    // travels to it as the "Plugin" extra.
                    intent.putExtra("Plugin", searchItem.p);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(SearchActivity.this, "该组件无Demo");
                }
            }
        });

        // The bubble must exist before any letter touch calls setText on it.
        initOverlay();

        // The full list has to be loaded and sorted before the first searchItemToShow call, which
        // returns it unchanged for empty text.
        initAllSearchItem();
        List<SearchItem> searchItemToShow = searchItemToShow("");
        adapter = new ListAdapter(this, searchItemToShow);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The overlay was added straight to the WindowManager, not to the content view, so it is
        // removed by hand when the activity is destroyed, finished or not. An Error from
        // removeView is only logged.
        if (overlay != null) {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            try {
                windowManager.removeView(overlay);
            }catch (Error e){
                Log.e("SelectActivity", "removeView(search_letter_overlay) fail", e);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();

        // The keyboard is hidden only when the input method is active and some view holds focus,
        // using that view's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        View focus = getCurrentFocus();
        if (isOpen && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Sorts in place; currentSearchItem points at the same list, so both see the sorted order.
     */
    private void initAllSearchItem() {
        allSearchItem = getAllItemList();
        currentSearchItem = allSearchItem;
        Collections.sort(currentSearchItem, comparator);
    }

    /**
     * Empty or null text gives back the full list itself. Any other text builds a new list of the
     * items whose match accepts it, keeping their sorted order. Either way the result is also
     * stored in currentSearchItem.
     */
    private List<SearchItem> searchItemToShow(String keywords) {
        if (TextUtils.isEmpty(keywords)) {
            currentSearchItem = allSearchItem;
            return currentSearchItem;
        } else if (keywords.length() > 0) {
            List<SearchItem> currentSearchItem = new ArrayList<SearchItem>();
            for (SearchItem one : allSearchItem) {
                if (one.match(keywords)) {
                    currentSearchItem.add(one);
                }
            }
            this.currentSearchItem = currentSearchItem;
        } else {
            currentSearchItem = allSearchItem;
        }
        return currentSearchItem;
    }

    /**
     * One SearchItem per Plugin value whose demo class lookup is non-null, in enum order; sorting
     * happens later in initAllSearchItem.
     */
    private List<SearchItem> getAllItemList() {
        List<SearchItem> list = new ArrayList<SearchItem>();
        for (Plugin p : Plugin.values()) {
            Class targetClass = ui.getDemoClassByPlugin(p);
            if (targetClass != null) {
                list.add(new SearchItem(p));
            }
        }
        return list;
    }

    // 按标题排序，null排在最后
    public Comparator<SearchItem> comparator = new Comparator<SearchItem>() {
        @Override
        public int compare(SearchItem lhs, SearchItem rhs) {
            // Null items sort last. Two null items, or a null title on either side, count as
            // equal. Titles sort by their letter header first, so " apple" stays with "Apple";
            // within a letter they compare case-sensitively.
            int compare = 0;
            if (lhs == null && rhs == null) {
            }else if (lhs != null && rhs == null) {
                compare = -1;
            }else if (lhs == null && rhs != null) {
                compare = 1;
            }else if (lhs.getTitle() == null || rhs.getTitle() == null) {
            }else {
                // Headers are "#", "-" or one capital letter, and as strings "#" < "-" < "A", so
                // titles that don't start with a letter come first. Example: "apple" vs "Banana"
                // compares "A" with "B" and is negative; "apple" vs "Apple" ties on "A", and then
                // "Apple" sorts first because 'A' (65) is below 'a' (97).
                compare = getAlpha(lhs).compareTo(getAlpha(rhs));
                if (compare == 0) {
                    compare = lhs.getTitle().compareTo(rhs.getTitle());
                }
            }
            return compare;
        }
    };

    /**
     * The bubble lives in its own application window that neither takes focus nor catches touches,
     * so the list underneath keeps working, and it starts invisible. If addView throws an Error,
     * that is logged and the view is kept, and onDestroy still tries to remove it.
     */
    private void initOverlay() {
        overlay = (TextView) LayoutInflater.from(this).inflate(
                R.layout.search_letter_overlay, null);
        overlay.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        try {
            windowManager.addView(overlay, lp);
        } catch (Error e) {
            Log.e("SelectActivity", "addView(search_letter_overlay, lp) fail", e);
        }
    }

    private class LetterListViewListener implements
            LetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(final String s) {
            // Letters with no row in the current list are ignored. alphaIndexer gives the first
            // row under that header, and sections holds that same letter at that row.
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                listView.setSelection(position);
                overlay.setText(sections[position]);
                overlay.setVisibility(View.VISIBLE);
                // Dropping the pending hide before posting again restarts the 1.5 second timer, so
                // sliding over several letters keeps the bubble up until 1.5 s after the last one.
                handler.removeCallbacks(overlayThread);
                // 延迟1.5秒后执行，让overlay为不可见
                handler.postDelayed(overlayThread, 1500);
            }
        }

    }

    // 设置overlay不可见
    private class OverlayThread implements Runnable {

        @Override
        public void run() {
            // Posted through the Handler made in onCreate, so it runs on the main thread.
            overlay.setVisibility(View.GONE);
        }

    }

    /**
     * Besides serving rows, its constructor replaces the activity's alphaIndexer and sections, so
     * creating an adapter changes where the letter bar jumps.
     */
    public class ListAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<SearchItem> list;
        final int VIEW_TYPE = 3;

        public ListAdapter(Context context, List<SearchItem> list) {
            inflater = LayoutInflater.from(context);
            this.list = list;
            alphaIndexer = new HashMap<String, Integer>();
            sections = new String[list.size()];

            // A header starts at each row whose letter differs from the row before. Row 0 is
            // compared with a single space, which getAlpha never returns, so it always starts one.
            // Example: "Alpha", "Anchor", "Bolt" give A→0 and B→2 in alphaIndexer, and ["A", null,
            // "B"] in sections. A later run of the same letter would overwrite the earlier
            // position, so the list must be sorted by header.
            for (int i = 0; i < list.size(); i++) {
                // 当前汉语拼音首字母
                String currentStr = getAlpha(list.get(i));
                // 上一个汉语拼音首字母，如果不存在为“ ”
                String previousStr = (i - 1) >= 0 ? getAlpha(list.get(i - 1)) : " ";
                if (!previousStr.equals(currentStr)) {
                    String name = getAlpha(list.get(i));
                    alphaIndexer.put(name, i);
                    sections[i] = name;
                }
            }
        }

        /**
         * Swaps the rows and redraws, but alphaIndexer and sections keep the values built in the
         * constructor.
         */
        public void updateList(List<SearchItem> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycled row views carry their ViewHolder as the tag, so findViewById runs only when
            // a row is first inflated.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_search_select, null);
                holder = new ViewHolder();
                holder.alpha = (TextView) convertView.findViewById(R.id.alpha);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (position >= 0) {
                holder.name.setText(list.get(position).getTitle());
                // Same header rule as the constructor: the letter shows only on the first row of
                // each run, and it is hidden again on recycled rows that had it.
                String currentStr = getAlpha(list.get(position));
                String previousStr =
                        (position - 1) >= 0 ? getAlpha(list.get(position - 1)) : " ";
                // 上一个汉语拼音首字母和当前的不同显示 汉语拼音首字母
                if (!previousStr.equals(currentStr)) {
                    holder.alpha.setVisibility(View.VISIBLE);
                    holder.alpha.setText(currentStr);
                } else {
                    holder.alpha.setVisibility(View.GONE);
                }
            }
            return convertView;
        }

        private class ViewHolder {
            TextView alpha; // 首字母标题
            TextView name; // 组件名字
        }

    }

    /**
     * Maps a title to its header. Null, blank or a non-letter start gives "#", the exact string
     * "-" gives "-", and a leading ASCII letter after trimming gives that letter in upper case.
     * Examples: "  zoom" gives "Z", "3D" gives "#", "Édition" gives "#".
     */
    private String getAlpha(String pinyin) {
        String sortString = "";
        if (pinyin == null) {
            sortString = "#";
        } else if (pinyin.trim().length() == 0) {
            sortString = "#";
        } else if ("-".equals(pinyin)) {
            sortString = ("-");
        } else {
            // 取字符串（name）的第一位的第一个字符(toUpperCase()转为大写)
            char c = pinyin.trim().substring(0, 1).charAt(0);
            // 正则表达式，判断首字母是否是英文字母
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if (pattern.matcher(c + "").matches()) {
                sortString = (c + "").toUpperCase();
            } else {
                sortString = "#";
            }
        }
        return sortString;
    }

    /**
     * item must not be null.
     */
    private String getAlpha(SearchItem item) {
        // A null title falls through to "#" in the String overload.
        return getAlpha(item.getTitle());
    }
}
