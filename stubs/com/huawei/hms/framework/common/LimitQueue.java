// Plain stand-in of the HMS framework-common bounded queue: adding past the limit drops the oldest.
package com.huawei.hms.framework.common;

import java.util.LinkedList;

public class LimitQueue<E> extends LinkedList<E> {
    private final int limit;

    /** The callers' second argument is kept for their call's sake and has no effect here. */
    public LimitQueue(int limit, boolean flag) {
        this.limit = limit;
    }

    @Override
    public boolean add(E e) {
        addLast(e);
        return true;
    }

    @Override
    public void addLast(E e) {
        super.addLast(e);
        while (size() > limit) removeFirst();
    }
}
