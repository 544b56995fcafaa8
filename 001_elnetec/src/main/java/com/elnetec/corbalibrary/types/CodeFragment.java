/*
 * Wraps a code string that toString returns unchanged.
 */
package com.elnetec.corbalibrary.types;

public class CodeFragment {

    String code;

    public CodeFragment(String code) {
        this.code = code;
    }

    public String toString() {
        return code;
    }

}
