package com.alibaba.android.resourcelocator;

import android.content.Intent;

import com.alibaba.android.resourcelocator.datatype.IAttributeType;

import java.util.List;

/**
 * Puts what a URI carries into an Intent; each method returns the intent to go on with.
 */
public interface IIntentBuilder {

    Intent setFragmentParameters(Intent intent, String[] fragList);

    Intent putParameter(Intent intent, String key, IAttributeType type, String value);

    Intent setFlagParameters(Intent intent, List<String> flagList);

    Intent setExternalData(Intent intent, Object data);
}
