package com.taobao.android.pluginworld.demo.plugin.contacts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.alibaba.android.contacts.BaseContactsListView;
import com.alibaba.android.contacts.action.IActionListener;
import com.alibaba.android.contacts.action.PopupListDialog;
import com.alibaba.android.contacts.search.PinyinSearchUtil;
import com.alibaba.android.contacts.search.PinyinUnit;
import com.taobao.android.pluginworld.demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @Test
    public void loadsListsAndSearchesThePhonesContacts() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] chosen = new int[2];
        BaseContactsListView list = ContactsExample.show(activity, ContactsExample.load(activity),
                new IActionListener() {
                    @Override
                    public void onPopUpDialogItemSelected(Dialog dialog, int position, int selPos) {
                        chosen[0] = position;
                        chosen[1] = selPos;
                    }

                    @Override
                    public void onContactsItemClick(ListView lv, View v, int position) {
                    }
                });
        List<String> rows = ContactsExample.rows(list);
        assertEquals(12, rows.size());
        assertEquals("# | 110 110", rows.get(0));
        assertEquals(Arrays.asList("Z | 张三 13812345678", "张三 02165432100"), rows.subList(7, 9));

        ContactsExample.touchIndexBar(list, "L");
        assertEquals(4, list.getFirstVisiblePosition());
        ContactsExample.longPress(list, 4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PopupListDialog && dialog.isShowing());
        ListView popup = (ListView) dialog.findViewById(R.id.contacts_dialog_list_view);
        popup.performItemClick(popup.getChildAt(1), 1, 1);
        assertArrayEquals(new int[]{4, 1}, chosen);
        assertFalse(dialog.isShowing());

        ContactsExample.search(activity, list, "1234");
        assertEquals(Arrays.asList("陈晨 186[1234]5000", "王芳 137[1234]1234", "张三 138[1234]5678",
                "张伟 1880000[1234]"), ContactsExample.rows(list));
        ContactsExample.search(activity, list, "小明");
        assertEquals(Collections.singletonList("李[小明] 13900001111"), ContactsExample.rows(list));
        ContactsExample.search(activity, list, "zs");
        assertEquals(Arrays.asList("[张三] 13812345678", "[张三] 02165432100"), ContactsExample.rows(list));
        ContactsExample.search(activity, list, "zx");
        assertTrue(ContactsExample.rows(list).isEmpty());
        ContactsExample.search(activity, list, null);
        assertEquals(rows, ContactsExample.rows(list));
    }

    @Test
    public void pinyinMatchesInitialsFullPinyinAndTheStartOfTheLastWord() {
        assertEquals("张三", match("张三", "zs"));
        assertEquals("张三", match("张三", "ZhangSan"));
        assertEquals("张三", match("张三", "zhangs"));
        assertEquals("三", match("张三", "san"));
        assertEquals("单田芳", match("单田芳", "shantf")); // any reading of a character
        assertEquals("Alice W", match("Alice Wang", "aw"));
        assertNull(match("张三", "zx"));
        assertNull(match("张三", "zhasan")); // only the last word may be cut
    }

    private static String match(String name, String search) {
        List<PinyinUnit> units = new ArrayList<PinyinUnit>();
        PinyinSearchUtil.chineseStringToPinyinUnit(name, units);
        StringBuffer keyword = new StringBuffer();
        return PinyinSearchUtil.matchPinyinUnits(units, name, search, keyword) ? keyword.toString() : null;
    }
}
