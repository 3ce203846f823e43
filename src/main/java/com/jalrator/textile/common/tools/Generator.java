/*
 * When the increment reaches 65536, the high-bit test resets it to 1, so 0 is never returned.
 */
package com.jalrator.textile.common.tools;

/**
 * 循环生成1-65535之间的数
 */
public class Generator {
    private static int current = 0;

    public static int next() {
        current++;
        if ((current & 0xffff0000) != 0) {
            current = 1;
        }
        return current;
    }
}
