/*
 * Runs the contacts library end to end under Robolectric, on a phone book served by a local
 * content provider registered under the contacts authority. run loads the contacts through the
 * shared ContactsLoader and shows them in a BaseContactsListView with an index bar. It then
 * touches the index bar, long-presses a row and picks a popup action. Finally it searches three
 * terms, printing the rows after the steps. load has to run first, because show, search and the
 * listeners all work on the list object it returns.
 */
package com.taobao.android.pluginworld.demo.plugin.contacts;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.alibaba.android.contacts.BaseContactsListView;
import com.alibaba.android.contacts.action.IActionListener;
import com.alibaba.android.contacts.data.ILoaderCallback;
import com.alibaba.android.contacts.data.ILoaderListener.LoaderType;
import com.taobao.android.pluginworld.demo.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The contacts library on a phone book of its own: load, list with index bar, long press, search.
 *   mvn -q test-compile exec:java -Dexec.mainClass=com.taobao.android.pluginworld.demo.plugin.contacts.ContactsExample
 * Not named *Test, so Surefire does not pick it up; ContactsTest reuses its steps.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsExample {
    /**
     * Popup action labels; show hands them to the list, and the listener's selPos indexes this
     * array.
     */
    static final String[] ACTIONS = {"Call", "Send SMS"};

    /** The phone's part: its contacts, one row per phone number, as the contacts provider serves them. */
    public static class PhoneBookProvider extends ContentProvider {
        /**
         * One row per phone number, so contact 1 appears twice with the same id and sort key; the
         * columns follow the cursor built in query: contact id, display name, number and sort key.
         */
        private static final Object[][] ROWS = {
                {1L, "张三", "13812345678", "ZHANG 张 SAN 三"}, {1L, "张三", "02165432100", "ZHANG 张 SAN 三"},
                {2L, "李小明", "13900001111", "LI 李 XIAO 小 MING 明"}, {3L, "王芳", "13712341234", "WANG 王 FANG 芳"},
                {4L, "Alice Wang", "15000002222", "Alice Wang"}, {5L, "陈晨", "18612345000", "CHEN 陈 CHEN 晨"},
                {6L, "赵六", "13600006666", "ZHAO 赵 LIU 六"}, {7L, "Bob", "15900003333", "Bob"},
                {8L, "周杰", "13512300000", "ZHOU 周 JIE 杰"}, {9L, "张伟", "18800001234", "ZHANG 张 WEI 伟"},
                {10L, "单田芳", "13011112222", "SHAN 单 TIAN 田 FANG 芳"}, {11L, "110", "110", "110"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Photo requests end in the photo directory segment; the contact id is the second path
            // segment, as in contacts/3/photo.
            if (ContactsContract.Contacts.Photo.CONTENT_DIRECTORY.equals(uri.getLastPathSegment())) {
                // a contact's photo is a square in a colour of its own; Alice Wang (4) and Bob (7) have none
                int id = Integer.parseInt(uri.getPathSegments().get(1));
                MatrixCursor cursor = new MatrixCursor(new String[]{Photo.PHOTO});
                // A contact with no photo gets an empty cursor rather than a row with a null blob.
                if (id != 4 && id != 7) {
                    Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                    // Opaque black ORed with id times a fixed step, so the colour depends on the
                    // id; id 1 gives 0xFF1F3A5B.
                    photo.eraseColor(0xFF000000 | id * 0x1F3A5B);
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    photo.compress(Bitmap.CompressFormat.PNG, 100, png);
                    cursor.addRow(new Object[]{png.toByteArray()});
                }
                return cursor;
            }
            // Any other query returns every row, whatever the projection, selection, arguments or
            // order.
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.CONTACT_ID, Phone.DISPLAY_NAME,
                    Phone.DATA1, Phone.SORT_KEY_PRIMARY});
            for (Object[] row : ROWS) {
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * onCreate returns true so the provider counts as loaded; type lookups and writes return
         * null or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Runs this class through JUnitCore and prints each failure's trace.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(ContactsExample.class);
        for (Failure f : result.getFailures()) {
            System.out.println("FAILED: " + f.getTrace());
        }
        // Robolectric leaves a non-daemon main thread; exec:java would wait for it forever.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // A plain Activity hosts the list, brought to resumed so that views can be attached.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Contacts> contacts = load(activity);
        BaseContactsListView list = show(activity, contacts, new IActionListener() {
            @Override
            public void onPopUpDialogItemSelected(Dialog dialog, int position, int selPos) {
                // The listeners map a position straight into the loaded list.
                System.out.println("popup: " + ACTIONS[selPos] + " " + contacts.get(position).getName());
            }

            @Override
            public void onContactsItemClick(ListView lv, View v, int position) {
                System.out.println("clicked " + contacts.get(position).getName());
            }
        });
        print("all contacts", list);
        touchIndexBar(list, "L");
        // After L is touched, the first visible position is read as the top row shown for that
        // section.
        System.out.println("index bar L -> first row: " + contacts.get(list.getFirstVisiblePosition()).getName());
        // Long-presses whichever row is now at the top.
        longPress(list, list.getFirstVisiblePosition());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The popup's list is found by id in the latest dialog; clicking its child 0 picks the
        // first action, which the listener prints.
        ListView popup = (ListView) dialog.findViewById(R.id.contacts_dialog_list_view);
        System.out.println("long press opens " + dialog.getClass().getSimpleName() + " with "
                + popup.getAdapter().getCount() + " actions");
        popup.performItemClick(popup.getChildAt(0), 0, 0);
        // Searches run in turn on the same list: a letter pair, digits and a name fragment.
        for (String search : new String[]{"zs", "1234", "小明"}) {
            search(activity, list, search);
            print("search \"" + search + "\"", list);
        }
    }

    /** Loads the provider's contacts through ContactsLoader (a background task). */
    static List<Contacts> load(Context context) throws InterruptedException {
        // Registering under the contacts authority makes the loader's queries reach
        // PhoneBookProvider.
        Robolectric.setupContentProvider(PhoneBookProvider.class, ContactsContract.AUTHORITY);
        // The callback fills this holder, since an anonymous class cannot assign a local variable.
        final List<List<Contacts>> loaded = new ArrayList<List<Contacts>>();
        ContactsLoader.getInstance().startLoadContacts(context, new ILoaderCallback<Contacts>() {
            @Override
            public void onContactsLoadSuccess(List<Contacts> contacts, LoaderType type) {
                loaded.add(contacts);
            }

            @Override
            public void onContactsLoadFailed(LoaderType type) {
                throw new IllegalStateException("no contacts loaded");
            }
        }, null, LoaderType.Normal);
        // Polls up to 500 times at 10 ms, idling the main looper so a callback posted to the main
        // thread can run; if nothing arrives, get(0) throws IndexOutOfBoundsException.
        for (int i = 0; i < 500 && loaded.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return loaded.get(0);
    }

    /** Lists the contacts with the index bar and the long-press popup. */
    static BaseContactsListView show(Activity activity, List<Contacts> contacts, IActionListener listener) {
        BaseContactsListView list = new BaseContactsListView(activity, null);
        list.setFastScrollEnabled(true); // before setAdapter, so the index bar gets the sections
        list.setAdapter(new ContactsListAdapter(activity, contacts));
        list.setActionListener(listener, ACTIONS, "Contact");
        // Setting the content view attaches the list; the looper pass lets work posted during
        // attachment run before the list is used.
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();
        return list;
    }

    /** Searches (null: all again); the loader refills the list the adapter shows. */
    static void search(Context context, final ListView list, final String search) {
        ContactsLoader.getInstance().startLoadContacts(context, new ILoaderCallback<Contacts>() {
            @Override
            public void onContactsLoadSuccess(List<Contacts> contacts, LoaderType type) {
                // A non-null term puts the adapter into search mode and null takes it out; the
                // redraw then shows whatever the loader put into the list.
                ContactsListAdapter adapter = (ContactsListAdapter) list.getAdapter();
                adapter.setInSearchMode(search != null);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onContactsLoadFailed(LoaderType type) {
            }
        }, search, LoaderType.Search);
        // Runs the main-thread work that the search posts.
        ShadowLooper.idleMainLooper();
    }

    static void touchIndexBar(ListView list, String section) {
        List<Object> sections = Arrays.asList(((SectionIndexer) list.getAdapter()).getSections());
        // The sections split the list's height evenly, and the touch goes to the middle of the
        // section's slot near the right edge. Section 3 of 20 on a 1000 px list gives y = 3.5 ×
        // 1000 / 20 = 175.
        float y = (sections.indexOf(section) + 0.5f) * list.getHeight() / sections.size();
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, list.getWidth() - 2, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, list.getWidth() - 2, y, 0));
        ShadowLooper.idleMainLooper();
    }

    static void longPress(ListView list, int position) {
        // The list holds views only for visible rows, so the child index is the position minus the
        // first visible one.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // Calls the long-click listener directly instead of holding a press, passing the position
        // as the id too.
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
        ShadowLooper.idleMainLooper();
    }

    /** The rows as shown: "section | name number", the highlighted part in [ ]. */
    static List<String> rows(ListView list) {
        // Each row is built through getView with no recycled view, so every adapter row is
        // covered, visible or not; the section text is included only when its view is visible.
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView section = (TextView) row.findViewById(R.id.contacts_list_item_section_tv);
            rows.add((section.getVisibility() == View.VISIBLE ? section.getText() + " | " : "")
                    + marked(row, R.id.name_tv) + " " + marked(row, R.id.phone_number_tv));
        }
        return rows;
    }

    private static String marked(View row, int id) {
        CharSequence text = ((TextView) row.findViewById(id)).getText();
        // Only the first ForegroundColorSpan is bracketed, as the loop returns on its first pass.
        // With a span over "1234" in 13812345678 the result is 138[1234]5678; text without such a
        // span comes back unchanged.
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            for (ForegroundColorSpan span : spanned.getSpans(0, text.length(), ForegroundColorSpan.class)) {
                int start = spanned.getSpanStart(span), end = spanned.getSpanEnd(span);
                return text.subSequence(0, start) + "[" + text.subSequence(start, end) + "]"
                        + text.subSequence(end, text.length());
            }
        }
        return text.toString();
    }

    private static void print(String title, ListView list) {
        System.out.println(title + ":");
        for (String row : rows(list)) {
            System.out.println("  " + row);
        }
    }
}
