// Stand-in for fastjson's com.alibaba.fastjson.serializer.SerializerFeature: only the feature ConfigManager passes.
package com.alibaba.fastjson.serializer;

public enum SerializerFeature {
    /** Writes the value's class name as "@type" into each JSON object. */
    WriteClassName
}
