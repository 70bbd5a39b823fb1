package com.alibaba.android.testentry.annotation;

import com.alibaba.android.testentry.TestGroup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a test case class for TestCaseHelper: its group, its place (ascending index; unset comes
 * last) and whether it is shown.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface UITestCase {

    String groupName() default TestGroup.DEFAULT_NAME;

    int index() default Integer.MAX_VALUE;

    boolean isOn() default true;
}
