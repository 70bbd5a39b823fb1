/*
 * Tests the contacts list widget under Robolectric and the pinyin matcher, section indexer and
 * index bar behind it. The first test drives one list through its whole flow: load and show the
 * example contacts, read the rendered rows, switch to selection mode and tap a checkbox, jump with
 * the index bar, long-press for the popup, then search by digits, Chinese, initials and a miss
 * before clearing the search. The ContactsExample helpers load, show, rows, touchIndexBar,
 * longPress and search are shared by the tests. Each expected row string puts a section letter and
 * " | " only on the first row of a section, and search results put the matched text in brackets.
 */
package com.taobao.android.pluginworld.demo.plugin.contacts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alibaba.android.contacts.BaseContactsListView;
import com.alibaba.android.contacts.action.IActionListener;
import com.alibaba.android.contacts.action.PopupListDialog;
import com.alibaba.android.contacts.index.ContactsSectionIndexer;
import com.alibaba.android.contacts.search.PinyinSearchUtil;
import com.alibaba.android.contacts.search.PinyinUnit;
import com.taobao.android.pluginworld.demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @Test
    public void loadsListsAndSearchesThePhonesContacts() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Filled by the popup listener with the long-pressed row's position and the popup index
        // chosen, then checked after the popup click.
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
        // The unfiltered rows are kept so the list can be compared with them after the search is
        // cleared with null.
        List<String> rows = ContactsExample.rows(list);
        assertEquals(12, rows.size());
        assertEquals("# | 110 110", rows.get(0));
        // Rows 7 and 8 are the same person with two numbers: only the first row carries the "Z | "
        // header.
        assertEquals(Arrays.asList("Z | 张三 13812345678", "张三 02165432100"), rows.subList(7, 9));

        ContactsListAdapter adapter = (ContactsListAdapter) list.getAdapter();
        // Selection mode shows checkboxes only after the data-changed notice and a main-looper
        // idle let the list lay out its children again.
        adapter.setIsSelectedType(true);
        adapter.notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
        // Child 1 is the second row on screen.
        CheckBox box = (CheckBox) list.getChildAt(1).findViewById(R.id.checkBox);
        int[] boxAt = new int[2], listAt = new int[2];
        box.getLocationInWindow(boxAt);
        list.getLocationInWindow(listAt);
        // The box's window position minus the list's gives the box's corner in the list's own
        // coordinates, and +1 lands just inside it: a box at (300, 150) in a list at (0, 100)
        // gives (301, 51).
        float x = boxAt[0] - listAt[0] + 1, y = boxAt[1] - listAt[1] + 1;
        // The events go to the list, not the box, so this checks that a touch on the list reaches
        // the row's checkbox.
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
        ShadowLooper.idleMainLooper();
        assertTrue(box.isChecked()); // a row's checkbox gets its tap

        // Touching "L" on the index bar should scroll the list so that row 4 is first on screen.
        ContactsExample.touchIndexBar(list, "L");
        assertEquals(4, list.getFirstVisiblePosition());
        // Row 4 is long-pressed, the same row the index bar just brought to the top.
        ContactsExample.longPress(list, 4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PopupListDialog && dialog.isShowing());
        ListView popup = (ListView) dialog.findViewById(R.id.contacts_dialog_list_view);
        // Clicking popup item 1 should report (4, 1) to the listener and close the dialog.
        popup.performItemClick(popup.getChildAt(1), 1, 1);
        assertArrayEquals(new int[]{4, 1}, chosen);
        assertFalse(dialog.isShowing());

        // Digits match anywhere in a number. Only the first hit is bracketed: "137[1234]1234" has
        // a second "1234" that is not. Filtered rows carry no section header.
        ContactsExample.search(activity, list, "1234");
        assertEquals(Arrays.asList("陈晨 186[1234]5000", "王芳 137[1234]1234", "张三 138[1234]5678",
                "张伟 1880000[1234]"), ContactsExample.rows(list));
        ContactsExample.search(activity, list, "小明");
        assertEquals(Collections.singletonList("李[小明] 13900001111"), ContactsExample.rows(list));
        // "zs" matches the initials of 张三 and brings up both of its rows.
        ContactsExample.search(activity, list, "zs");
        assertEquals(Arrays.asList("[张三] 13812345678", "[张三] 02165432100"), ContactsExample.rows(list));
        ContactsExample.search(activity, list, "zx");
        assertTrue(ContactsExample.rows(list).isEmpty());
        // A null search restores the full list, headers included.
        ContactsExample.search(activity, list, null);
        assertEquals(rows, ContactsExample.rows(list));
    }

    @Test
    public void pinyinMatchesInitialsFullPinyinAndTheStartOfTheLastWord() {
        // The keyword holds the part of the name that matched; "zs", "ZhangSan" and "zhangs" all
        // cover both characters.
        assertEquals("张三", match("张三", "zs"));
        assertEquals("张三", match("张三", "ZhangSan"));
        assertEquals("张三", match("张三", "zhangs"));
        // "san" matches only from the second character, so only "三" is reported.
        assertEquals("三", match("张三", "san"));
        assertEquals("单田芳", match("单田芳", "shantf")); // any reading of a character
        // Latin names are split into words too: "aw" takes the initials of "Alice" and "Wang", and
        // the keyword runs up to the matched "W".
        assertEquals("Alice W", match("Alice Wang", "aw"));
        assertNull(match("张三", "zx"));
        assertNull(match("张三", "zhasan")); // only the last word may be cut
    }

    @Test
    public void indexBarComesToAListAlreadyOnScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The list goes on screen without an adapter, so the fast-scroll touches below have no
        // section indexer to use.
        BaseContactsListView list = new BaseContactsListView(activity, null);
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();
        list.setFastScrollEnabled(true);
        // A touch near the right edge, where the index bar is drawn, must not fail while there is
        // no indexer yet.
        touch(list, MotionEvent.ACTION_DOWN, list.getWidth() - 2, 10); // no indexer while contacts load
        touch(list, MotionEvent.ACTION_UP, list.getWidth() - 2, 10);
        // Setting the adapter later must still give the index bar its sections, so that "L" again
        // jumps to row 4.
        list.setAdapter(new ContactsListAdapter(activity, ContactsExample.load(activity)));
        ShadowLooper.idleMainLooper();
        ContactsExample.touchIndexBar(list, "L");
        assertEquals(4, list.getFirstVisiblePosition());
    }

    @Test
    public void sectionIndexerTakesEmptyChangedAndCustomSectionedLists() {
        // An empty list gives position 0 for any section asked for.
        assertEquals(0, new ContactsSectionIndexer<Contacts>(new ArrayList<Contacts>()).getPositionForSection(1));
        Contacts amy = contact("AMY"), ann = contact("ANN"), bob = contact("BOB"), zed = contact("ZED");
        ContactsSectionIndexer<Contacts> indexer = new ContactsSectionIndexer<Contacts>(Arrays.asList(ann, bob));
        assertTrue(ann.getIsFirstItem());
        // After notifyDataChanged the first-item flags are worked out again, so "ANN" loses its
        // flag once "AMY" comes before it in section A.
        indexer.notifyDataChanged(Arrays.asList(amy, ann, bob));
        assertFalse(ann.getIsFirstItem()); // no second "A" header
        // With custom sections {"Z", "A"}, section 1 is "A", and its first contact, ann, sits at
        // position 1.
        indexer = new ContactsSectionIndexer<Contacts>(Arrays.asList(zed, ann), new String[]{"Z", "A"});
        assertEquals(1, indexer.getPositionForSection(1));
    }

    /**
     * Builds a contact whose item sort key is the given string, with an empty second constructor
     * argument.
     */
    private static Contacts contact(String sortKey) {
        Contacts contact = new Contacts(sortKey, "");
        contact.setItemSortKey(sortKey);
        return contact;
    }

    private static void touch(View view, int action, float x, float y) {
        // obtain takes down time 0, event time 0 and meta state 0. The coordinates are relative to
        // the view the event is dispatched to.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Builds the pinyin units for the name, then matches the search against them. It returns the
     * matched part of the name, or null when matchPinyinUnits reports no match.
     */
    private static String match(String name, String search) {
        List<PinyinUnit> units = new ArrayList<PinyinUnit>();
        PinyinSearchUtil.chineseStringToPinyinUnit(name, units);
        StringBuffer keyword = new StringBuffer();
        return PinyinSearchUtil.matchPinyinUnits(units, name, search, keyword) ? keyword.toString() : null;
    }
}
