/*
 * Maps objects to values by reference identity using a fixed array of singly linked bucket chains,
 * where the bucket index is System.identityHashCode masked to the array size. get and put walk the
 * same chain, and put prepends new nodes, so the array never grows and long chains only get
 * longer.
 */
package com.huawei.hms.videoeditor.ui.misc;

/**
 * Fixed-size hash map keyed by object identity; the size must be a power of two.
 */
public final class IdentityMap<K, V> {
    public final Node<K, V>[] buckets;
    public final int mask;

    public IdentityMap() {
        this(8192);
    }

    public final V get(K k) {
        Node<K, V> node = this.buckets[System.identityHashCode(k) & this.mask];
        while (node != null) {
            if (k == node.key) {
                return node.value;
            }
            node = node.next;
        }
        return null;
    }

    // Returns true when an existing entry was replaced.
    public final boolean put(K k, V v) {
        int identityHashCode = System.identityHashCode(k) & this.mask;
        for (Node<K, V> node = this.buckets[identityHashCode]; node != null; node = node.next) {
            if (k == node.key) {
                node.value = v;
                return true;
            }
        }
        Node<K, V>[] nodeArr = this.buckets;
        // A new node becomes the head of its chain, and the older nodes stay reachable through its
        // next link.
        nodeArr[identityHashCode] = new Node<>(k, v, nodeArr[identityHashCode]);
        return false;
    }

    public IdentityMap(int i) {
        // With i = 8192 the mask is 8191, which keeps the low 13 bits of the hash; this covers
        // exactly indexes 0 to 8191 only when i is a power of two.
        this.mask = i - 1;
        this.buckets = new Node[i];
    }

    public static final class Node<K, V> {
        public final K key;
        public final Node<K, V> next;
        public V value;

        public Node(K k, V v, Node<K, V> node) {
            this.key = k;
            this.value = v;
            this.next = node;
        }
    }
}
