// Stand-in for com.github.lzyzsd.randomcolor.RandomColor: random colours, of any hue or of one named hue.
package com.github.lzyzsd.randomcolor;

import java.util.Random;

public class RandomColor {
    /** A named hue with its range of hue degrees. */
    public enum Color {
        BLUE(179, 257);

        final int minHue;
        final int maxHue;

        Color(int minHue, int maxHue) {
            this.minHue = minHue;
            this.maxHue = maxHue;
        }
    }

    private final Random random = new Random();

    public int randomColor() {
        return pick(0, 359);
    }

    public int randomColor(Color color) {
        return pick(color.minHue, color.maxHue);
    }

    // Saturation and brightness stay high enough for the hue to be seen.
    private int pick(int minHue, int maxHue) {
        float hue = minHue + random.nextInt(maxHue - minHue + 1);
        float saturation = 0.5f + random.nextFloat() * 0.5f;
        float value = 0.6f + random.nextFloat() * 0.4f;
        return android.graphics.Color.HSVToColor(new float[]{hue, saturation, value});
    }
}
