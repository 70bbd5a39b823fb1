// Stand-in for com.uncopt.android.widget.text.justify.JustifiedEditText: an EditText whose lines are
// justified (the platform's inter-word justification where it has one, API 26 and up).
package com.uncopt.android.widget.text.justify;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.EditText;

public class JustifiedEditText extends EditText {
    public JustifiedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
