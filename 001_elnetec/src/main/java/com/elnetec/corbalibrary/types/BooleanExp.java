/*
 * Predicate over objects, with shared constants ALL, which accepts everything, and NONE, which
 * rejects everything.
 */
package com.elnetec.corbalibrary.types;

public interface BooleanExp {
    boolean test(Object obj);

    final BooleanExp ALL = new BooleanExp() {
        public boolean test(Object obj) { return true; }
    };
    final BooleanExp NONE = new BooleanExp() {
        public boolean test(Object obj) { return false; }
    };
}
