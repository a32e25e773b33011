/*
 * Produces sequential string ids made of a fixed prefix and a counter left-padded with zeros to
 * ten digits. The constructor precomputes the prefix with one to nine trailing zeros, and nextId
 * picks the variant that tops the counter's digits up to ten.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator {
    /**
     * padN is the prefix followed by N zeros; a null prefix makes the constructor throw
     * NullPointerException through concat.
     */
    public final String pad1;
    public final String pad2;
    public final String pad3;
    public final String pad4;
    public final String pad5;
    public final String pad6;
    public final String pad7;
    public final String pad8;
    public final String pad9;
    public final String prefix;

    public IdGenerator(String prefix) {
        this.prefix = prefix;
        this.pad1 = prefix.concat("0");
        this.pad2 = pad1 + "0";
        this.pad3 = pad2 + "0";
        this.pad4 = pad3 + "0";
        this.pad5 = pad4 + "0";
        this.pad6 = pad5 + "0";
        this.pad7 = pad6 + "0";
        this.pad8 = pad7 + "0";
        this.pad9 = pad8 + "0";
    }

    public final AtomicLong counter = new AtomicLong(0L);

    public final String nextId() {
        // The counter starts at 0 and is incremented before use, so the first id ends in 1, and
        // AtomicLong gives concurrent callers distinct numbers. For example, count 42 uses pad8,
        // giving prefix + "0000000042"; counts of ten or more digits get no padding.
        String count = Long.toString(counter.incrementAndGet());
        switch (count.length()) {
            case 1: {
                return pad9 + count;
            }
            case 2: {
                return pad8 + count;
            }
            case 3: {
                return pad7 + count;
            }
            case 4: {
                return pad6 + count;
            }
            case 5: {
                return pad5 + count;
            }
            case 6: {
                return pad4 + count;
            }
            case 7: {
                return pad3 + count;
            }
            case 8: {
                return pad2 + count;
            }
            case 9: {
                return pad1 + count;
            }
            default: {
                return prefix + count;
            }
        }
    }
}
