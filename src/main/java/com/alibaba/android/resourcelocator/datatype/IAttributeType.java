package com.alibaba.android.resourcelocator.datatype;

/**
 * Type of a URI parameter: parses its text into the value to put into the intent.
 */
public interface IAttributeType {

    Object getValue(String value);
}
