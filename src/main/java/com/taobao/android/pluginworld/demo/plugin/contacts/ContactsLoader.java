/*
 * Reads phone contacts from the Android contacts provider on a background AsyncTask and filters
 * them by pinyin name or phone number. One shared instance keeps the base list in mBaseContacts
 * and the current results in mSearchContacts. A Normal call to startLoadContacts has to finish
 * before a search, since the search scans mBaseContacts, which loadContacts creates. A load
 * reports back in onPostExecute on the main thread, while a search runs synchronously on the
 * caller's thread. Both hand the callback the same mSearchContacts object, which is cleared and
 * refilled on the next call.
 */
package com.taobao.android.pluginworld.demo.plugin.contacts;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.alibaba.android.contacts.data.ILoaderCallback;
import com.alibaba.android.contacts.data.ILoaderListener;
import com.alibaba.android.contacts.search.PinyinSearchUtil;
import com.alibaba.android.contacts.search.PinyinUnit;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactsLoader implements ILoaderListener {
    // 基础数据
    private List<Contacts> mBaseContacts = null;
    // 搜索结果匹配
    private List<Contacts> mSearchContacts = null;
    // 单例对象
    private static ContactsLoader sInstance = null;
    // 异步加载任务
    private AsyncTask<Object, Object, List<Contacts>> mLoadTask = null;
    // 记录上一次搜索无结果的输入
    private StringBuffer mNoSearchResultInput;

    private ContactsLoader() {
    }

    /**
     * Created on the first call and returned on every later one, so all callers share the lists
     * held in this object's fields.
     */
    public static ContactsLoader getInstance() {
        if (sInstance == null) {
            sInstance = new ContactsLoader();
        }
        return sInstance;
    }

    @Override
    public void startLoadContacts(final Context context, final ILoaderCallback listener,
            String search, final ILoaderListener.LoaderType type) {
        if (context == null || listener == null) {
            return;
        }

        // While a load is running, every request, including a search, is dropped without a
        // callback. A finished task has status FINISHED rather than RUNNING, so it does not block
        // later calls.
        if (mLoadTask != null && mLoadTask.getStatus() == AsyncTask.Status.RUNNING) {
            return;
        }

        if (type == ILoaderListener.LoaderType.Normal) {
            // 获取基础联系人数据
            mLoadTask = new AsyncTask<Object, Object, List<Contacts>>() {
                @Override
                protected List<Contacts> doInBackground(Object... params) {
                    return loadContacts(context);
                }

                @Override
                protected void onPostExecute(List<Contacts> result) {
                    super.onPostExecute(result);
                    // A null result from an exception in loadContacts and an empty provider table
                    // are both reported as a failure.
                    if (result == null || result.size() < 1) {
                        listener.onContactsLoadFailed(type);
                    } else {
                        //插入
                        for (Contacts contact : result) {
                            // contains relies on Contacts.equals, so equal contacts are added only
                            // once.
                            if (!mBaseContacts.contains(contact)) {
                                mBaseContacts.add(contact);
                            }
                        }
                        if (mSearchContacts == null) {
                            mSearchContacts = new ArrayList<Contacts>();
                        } else {
                            mSearchContacts.clear();
                        }
                        // This is a separate list from mBaseContacts but holds the same Contacts
                        // objects, so search fields set on them later also change the base
                        // entries.
                        mSearchContacts.addAll(mBaseContacts);
                        listener.onContactsLoadSuccess(mSearchContacts, type);
                        mLoadTask = null;
                    }
                }
            }.execute();
        } else {
            // 开始搜索
            if (mSearchContacts == null) {
                mSearchContacts = new ArrayList<Contacts>();
            } else {
                mSearchContacts.clear();
            }

            // Created here so that doSearch can use it on every path, including the reset for a
            // null search.
            if (mNoSearchResultInput == null) {
                mNoSearchResultInput = new StringBuffer();
            } else {
                mNoSearchResultInput.delete(0, mNoSearchResultInput.length());
            }
            // 搜索结果会放入到mSearchContacts中
            doSearch(search, mBaseContacts, mSearchContacts);
            // The callback always gets type Search here, whatever non-Normal type was passed.
            listener.onContactsLoadSuccess(mSearchContacts, LoaderType.Search);
        }
    }

    /**
     * 从通讯录加载联系人
     *
     * @param context 环境对象
     * @return List<Contacts>
     */
    private List<Contacts> loadContacts(Context context) {
        // Runs on the AsyncTask worker thread and empties the base list before the scan;
        // onPostExecute refills it.
        if (mBaseContacts == null) {
            mBaseContacts = new ArrayList<Contacts>();
        } else {
            mBaseContacts.clear();
        }

        List<Contacts> contacts = new ArrayList<Contacts>();
        Cursor cursor = null;
        ContentResolver cr = context.getContentResolver();
        try {
            cursor = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null,
                    ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
            // Any exception, such as an empty sort key, ends the scan, and the load is reported
            // as failed.
            while (cursor.moveToNext()) {
                String displayName = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String phoneNumber = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                String sortKey = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY));
                long contactId = cursor.getLong(cursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                // The photo is looked up by CONTACT_ID. When the contact has none, the stream is
                // null, decodeStream returns null, and the adapter shows its default image.
                Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                        contactId);
                // 获取头像图片
                InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(cr, uri);
                Bitmap photo = BitmapFactory.decodeStream(input);
                if (input != null) {
                    input.close();
                }

                // Each contact gets its pinyin units once, at load time, so doSearch matches
                // against the stored units instead of converting names on every search.
                Contacts contact = new Contacts(displayName, phoneNumber);
                contact.setPhoto(photo);
                // 获得联系人名字对应的Pinyin Unit
                PinyinSearchUtil.chineseStringToPinyinUnit(contact.getName(),
                        contact.getNamePinyinUnits());
                // 设置显示分组关键字
                if ('A' <= sortKey.charAt(0) && sortKey.charAt(0) <= 'Z') {
                    // A key is kept as is only when its first character is an uppercase A to Z;
                    // any other first character, such as a digit, gets a "#" prefix. For example
                    // "Kay" stays "Kay" and "9 Lane" becomes "#9 Lane".
                    contact.setItemSortKey(sortKey);
                } else {
                    contact.setItemSortKey("#" + sortKey);
                }
                contacts.add(contact);
            }
            // 按照分组key和其它key排序显示
            Collections.sort(contacts);
        } catch (Exception e) {
            // A failure returns null rather than the rows read so far, so onPostExecute reports
            // the whole load as failed.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }

    /**
     * 在联系人中搜索与输入参数匹配的联系人
     *
     * @param search     搜索输入参数
     * @param inputData  输入联系人数据
     * @param resultData 输出联系人数据
     */
    private void doSearch(String search, List<Contacts> inputData, List<Contacts> resultData) {
        // A null search resets every contact to type NULL with no keywords and returns the full
        // base list, so the adapter shows sections and unhighlighted text again.
        if (search == null) {
            resultData.clear();
            for (Contacts contacts : inputData) {
                contacts.setSearchType(Contacts.SearchType.NULL);
                contacts.clearMatchKeywords();
            }
            resultData.addAll(inputData);
            mNoSearchResultInput.delete(0, mNoSearchResultInput.length());
            return;
        }

        // mNoSearchResultInput holds an input that found nothing, and is empty when none is
        // remembered. If the new input contains it, the scan is skipped, and resultData, already
        // cleared by the caller, stays empty. For example, after "xyz" fails, "xyzw" returns at
        // once, while an unrelated input clears the record.
        if (mNoSearchResultInput.length() > 0) {
            if (search.contains(mNoSearchResultInput.toString()))
                return;
            else
                mNoSearchResultInput.delete(0, mNoSearchResultInput.length());
        }

        if (resultData == null) {
            resultData = new ArrayList<Contacts>();
        } else {
            resultData.clear();
        }

        int contactsCount = inputData.size();
        for (int i = 0; i < contactsCount; i++) {
            // 取得对应联系人名字的拼音片段
            List<PinyinUnit> pinyinUnits = inputData.get(i).getNamePinyinUnits();
            // Receives the matched part of the name from matchPinyinUnits; that text becomes the
            // keywords the adapter highlights.
            StringBuffer chineseKeyWord = new StringBuffer();
            String name = inputData.get(i).getName();

            // 匹配姓名
            if (PinyinSearchUtil.matchPinyinUnits(pinyinUnits, name, search, chineseKeyWord)) {
                // A name match wins, and such a contact is not tested on its number, so each
                // contact is added at most once.
                inputData.get(i).setSearchType(Contacts.SearchType.Name);
                inputData.get(i).setMatchKeywords(chineseKeyWord.toString());
                // indexOf yields -1 when the keyword is not a literal part of the name.
                inputData.get(i).setMatchStartIndex(
                        inputData.get(i).getName().indexOf(chineseKeyWord.toString()));
                chineseKeyWord.delete(0, chineseKeyWord.length());
                resultData.add(inputData.get(i));
            } else if (inputData.get(i).getPhoneNumber().contains(search)) {
                // 匹配电话号码
                inputData.get(i).setSearchType(Contacts.SearchType.Number);
                // A number match is a plain substring test: search "800" in "13800001234" gives
                // start index 2.
                inputData.get(i).setMatchKeywords(search);
                inputData.get(i).setMatchStartIndex(
                        inputData.get(i).getPhoneNumber().indexOf(search));
                resultData.add(inputData.get(i));
            }
        }

        // 搜索联系人为空，记录本次无结果的输入
        if (resultData.size() <= 0) {
            if (mNoSearchResultInput.length() <= 0) {
                mNoSearchResultInput.append(search);
            }
        } else {
            // 对搜索结果排序
            Collections.sort(resultData, Contacts.mSearchComparator);
        }
    }
}
