/*
 * Adds buttons that each run one Phrase call and write the result, or an exception message, to the
 * screen through ui. Most of the buttons build a pattern, put values for its {keys}, call format()
 * and show the text. One button reuses a single Phrase, and the last one formats a
 * SpannableStringBuilder to show what type comes back. Except for the first button, no call is
 * wrapped in a try block, so an exception there leaves the click handler.
 */
package com.taobao.android.pluginworld.demo.plugin;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.squareup.phrase.Phrase;
import com.taobao.android.pluginworld.demo.BaseDemoActivity;
import com.taobao.android.pluginworld.util.ToastUtil;

public class PhraseDemoActivity extends BaseDemoActivity {
    protected static final String TAG = PhraseDemoActivity.class.getSimpleName();

    @Override
    protected void initContent(Context context) {
        add("Phrase.from(null).format() cause NPE", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The label expects a NullPointerException; whatever Exception is thrown gets
                    // printed, and its message is shown.
                    Phrase.from(null).format().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    ui.setResult(e.getMessage());
                }
            }
        });

        add("Phrase.from(\"\").format()", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ui.setResult("return \"\", " + Phrase.from("").format().toString());
            }
        });

        add("Phrase.from(\"hello\").format()", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ui.setResult(Phrase.from("hello").format().toString());
            }
        });
        add("Phrase.from(\"hi {name}\").put(\"name\", \"Eric\").format()", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces {name}, so the screen shows "hi Eric".
                ui.setResult(Phrase.from("hi {name}").put("name", "Eric").format().toString());
            }
        });
        add("Phrase.from(\"hi {{name} {name}\").put(\"name\", \"Bubba\").format()", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In Phrase, "{{" stands for a literal "{", so this gives "hi {name} Bubba": only
                // the second {name} is replaced.
                ui.setResult(Phrase.from("hi {{name} {name}").put("name", "Bubba").format().toString());
            }
        });
        add("pattern can reuse.", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One Phrase is kept, and a second put() for the same key replaces the value, so
                // the two lines read "hi George." and "hi Abe.".
                Phrase pattern = Phrase.from("hi {name}.");

                pattern.put("name", "George");
                ui.setResult(pattern.format().toString());

                pattern.put("name", "Abe");
                ui.appendResult(pattern.format().toString());
            }
        });

        add("Phrase.from(\"hi {name}, you are {age} years old. {name}\").put(\"name\", \"Abe\").put(\"age\", 20)", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every {name} is replaced and the int is turned into text, which gives "hi Abe,
                // you are 20 years old. Abe".
                ui.setResult(Phrase.from("hi {name}, you are {age} years old. {name}").put("name", "Abe")
                        .put("age", 20).format().toString());
            }
        });
        add("Phrase.from(\"Hello\").putOptional(\"key\", \"value\").format()", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // putOptional() will be ignored since "key" is not in the pattern.
                ui.setResult(Phrase.from("Hello").putOptional("key", "value").format().toString());
            }
        });
        add("retain spans", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SpannableStringBuilder ssb = new SpannableStringBuilder("Hello {name}, you are {age} years old.");
                // Offsets 5 to 28 run from the space after "Hello" to just past the space after
                // "{age}", so both keys sit inside the span. Any object can mark a span, here a
                // String, with flags 0.
                ssb.setSpan("bold", 5, 28, 0);

                CharSequence formatted = Phrase.from(ssb).put("name", "Abe").put("age", 20).format();

                ui.setResult(formatted.toString());
                // toString() drops spans, so the class name is shown to tell whether format()
                // returned a spanned type.
                ui.appendResult(formatted.getClass().getName());

            }
        });



    }

    /**
     * Shows a toast with the input and returns it with " 123" added, so "x" gives "x 123".
     */
    private String testMethod(String input){
        ToastUtil.showToast(this,"testMethod is called. " + input);

        return input + " 123";
    }

    /**
     * Needs no instance and adds " 123 staticTestMethod", so "x" gives "x 123 staticTestMethod".
     */
    private static String staticTestMethod(String input){
        return input + " 123 staticTestMethod";
    }

}
