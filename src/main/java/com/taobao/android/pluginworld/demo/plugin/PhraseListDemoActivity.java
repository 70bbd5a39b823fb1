/*
 * Shows how one ListPhrase joins lists of various lengths, each button adding the joined text to
 * the screen through setResult. initContent builds listPhrase from three separators before any
 * button is added, and every listener reads that shared field. Joining uses twoElementSeparator
 * for two items, and nonFinalElementSeparator plus finalElementSeparator for three or more. The
 * last button passes a Formatter that turns each Integer into text before the join.
 */
package com.taobao.android.pluginworld.demo.plugin;

import android.content.Context;
import android.view.View;

import com.squareup.phrase.ListPhrase;
import com.taobao.android.pluginworld.demo.BaseDemoActivity;
import com.taobao.android.pluginworld.util.ToastUtil;

import java.util.Arrays;

public class PhraseListDemoActivity extends BaseDemoActivity {
    protected static final String TAG = PhraseListDemoActivity.class.getSimpleName();

    private static final String twoElementSeparator = " and ";
    private static final String nonFinalElementSeparator = ", ";
    private static final String finalElementSeparator = ", and ";
    /**
     * Set in initContent and read by the click listeners, so a click only works after initContent
     * has run.
     */
    ListPhrase listPhrase;

    @Override
    protected void initContent(Context context) {
        // Traced through the buttons: one item gives "one", two give "one and two", three give
        // "one, two, and three".
        listPhrase = ListPhrase.from(twoElementSeparator, nonFinalElementSeparator, finalElementSeparator);
        add("listPhrase.join(asList(\"one\"))", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(listPhrase.join(Arrays.asList("one")));
            }
        });

        add("listPhrase.join(asList(\"one\", \"two\"))", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(listPhrase.join(Arrays.asList("one", "two")));
            }
        });

        add("listPhrase.join(asList(\"one\", \"two\", \"three\"))", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(listPhrase.join(Arrays.asList("one", "two", "three")));
            }
        });

        add("listPhrase.join(\"one\", \"two\", \"three\", \"four\")", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The varargs overload; four items give "one, two, three, and four".
                setResult(listPhrase.join("one", "two", "three", "four"));
            }
        });

        add("listPhrase.join(asList(\"1\", \"2\", \"3\"))", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(listPhrase.join(Arrays.asList("1", "2", "3")));
            }
        });

        add("listPhrase.join(asList(\"1\", \"2\", \"3\"), formatter)", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListPhrase.Formatter<Integer> formatter = new ListPhrase.Formatter<Integer>() {
                    @Override
                    public CharSequence format(Integer item) {
                        // "0x" is literal text and %d prints the value in decimal, so 1, 2, 3 join
                        // as "0x1, 0x2, and 0x3".
                        return String.format("0x%d", item);
                    }
                };
                setResult(listPhrase.join(Arrays.asList(1, 2, 3), formatter));
            }
        });


    }

    /**
     * Shows a toast with the input and returns it with " 123" added, so "a" gives "a 123".
     */
    private String testMethod(String input){
        ToastUtil.showToast(this,"testMethod is called. " + input);

        return input + " 123";
    }

    /**
     * Static, so it needs no activity; "a" gives "a 123 staticTestMethod".
     */
    private static String staticTestMethod(String input){
        return input + " 123 staticTestMethod";
    }

}
