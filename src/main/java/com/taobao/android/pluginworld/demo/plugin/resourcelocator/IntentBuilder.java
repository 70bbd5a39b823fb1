/*
 * Intent builder for the resource locator: copies parsed query values into intent extras with
 * their native types and maps flag names onto intent flags.
 */
package com.taobao.android.pluginworld.demo.plugin.resourcelocator;

import android.content.Intent;

import com.alibaba.android.resourcelocator.IIntentBuilder;
import com.alibaba.android.resourcelocator.datatype.IAttributeType;

import java.util.List;

public class IntentBuilder implements IIntentBuilder {

    public static final String VALUE_FLAG_CLEAR_TOP = "clear_top";

    @Override
    public Intent setFragmentParameters(Intent intent, String[] fragList) {
        return null;
    }

    @Override
    public Intent putParameter(Intent intent, String key, IAttributeType type, String value) {
        // A null intent or a value that parses to null leaves the intent unchanged; parsed types
        // other than the six below are dropped.
        if (intent != null) {
            Object parseValue = type.getValue(value);
            if (parseValue != null) {
                if (parseValue instanceof Integer) {
                    // The typed overload decides how the receiver must read it: a value parsed to
                    // Integer 5 becomes an int extra, so getStringExtra on that key yields null.
                    intent.putExtra(key, ((Integer) parseValue).intValue());
                } else if (parseValue instanceof Long) {
                    intent.putExtra(key, ((Long) parseValue).longValue());
                } else if (parseValue instanceof String) {
                    intent.putExtra(key, (String) parseValue);
                } else if (parseValue instanceof Boolean) {
                    intent.putExtra(key, ((Boolean) parseValue).booleanValue());
                } else if (parseValue instanceof Double) {
                    intent.putExtra(key, ((Double) parseValue).doubleValue());
                } else if (parseValue instanceof Float) {
                    intent.putExtra(key, ((Float) parseValue).floatValue());
                }
            }
        }

        return intent;
    }

    @Override
    public Intent setFlagParameters(Intent intent, List<String> flagList) {
        // Only clear_top is recognised; other names are skipped, and repeats are harmless because
        // addFlags ORs the bit in.
        if (flagList != null && flagList.size() > 0) {
            for (String flag : flagList) {
                if (flag.equals(VALUE_FLAG_CLEAR_TOP)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
            }
        }

        return intent;
    }

    @Override
    public Intent setExternalData(Intent intent, Object data) {
        return null;
    }
}
