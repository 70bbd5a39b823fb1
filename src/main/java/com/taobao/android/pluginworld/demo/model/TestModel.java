/*
 * Serializable sample object with public, private, numeric and self-typed fields.
 */
package com.taobao.android.pluginworld.demo.model;

import java.io.Serializable;
import java.util.Random;

public class TestModel implements Serializable {

    public String publicString = "i am a public string";
    private String privateString = "i am a private string";

    public double ddd = 123.456;
    public int iii;

    public TestModel inner;

    /**
     * With r from 0 to 99, iii is r - 1 and ddd uses integer division, so r = 7 gives iii 6 and
     * ddd 3.1234.
     */
    public TestModel() {
        int r = new Random().nextInt(100);
        iii = r - 1;
        ddd = r / 2 + 0.1234;
    }
}
