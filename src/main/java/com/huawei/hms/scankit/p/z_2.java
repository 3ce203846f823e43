/*
 * Holds one decoded result: its text, raw bytes, their length in bits, points, a checksumTable
 * value and a timestamp. The shorter constructors fill in the current time and a bit length of
 * eight per byte, so 3 bytes give 24 and null bytes give 0. Every constructor ends up setting i to
 * 1.0F, which a() returns, and h to false. toString returns the text.
 */
package com.huawei.hms.scankit.p;

public final class z_2 {
    private final String a;

    private final byte[] b;

    private final int c;

    private final float i;

    private final boolean h;

    private final f_2 e;

    private final long f;

    private aa[] d;

    private boolean g = false;

    public z_2(String text, byte[] bytes, aa[] points, f_2 checksumTable) {
        this(text, bytes, points, checksumTable, System.currentTimeMillis());
    }

    public float a() {
        return i;
    }

    public String b() {
        return a;
    }

    public byte[] c() {
        return b;
    }

    public aa[] d() {
        return d;
    }

    public f_2 e() {
        return e;
    }

    @Override
    public String toString() {
        return a;
    }

    public z_2(String text, byte[] bytes,
            aa[] points, f_2 checksumTable, long timestamp) {
        this(text, bytes, bytes == null ? 0 : 8 * bytes.length, points, checksumTable, timestamp);
    }

    public z_2(String text, byte[] bytes, int bitLength,
            aa[] points, f_2 checksumTable, long timestamp) {
        this.a = text;
        this.b = bytes;
        this.c = bitLength;
        this.d = points;
        this.e = checksumTable;
        this.f = timestamp;

        this.i = 1.0F;
        this.h = false;
    }

}
