package com.elnetec.repository.reflective;

/**
 * Helpers for the debug tables the repository classes print.
 *
 */
public class RepositoryDebugger {

    private RepositoryDebugger() {
    }

    /**
     * Fixed-width formatting of table columns.
     */
    public static class U {

        private U() {
        }

        /**
         * The number in a column of the given width, right-aligned when rightAlign is set, with
         * leading zeros instead of blanks when zeroPad is set.
         */
        public static String f(int width, int value, boolean rightAlign, boolean zeroPad) {
            String text = String.valueOf(value);
            // Left alignment ignores zeroPad and pads with blanks on the right.
            if (!rightAlign) return f(width, text);
            StringBuffer buf = new StringBuffer();
            // There is no padding once the digits fill the width, and the number is never cut.
            // Width 4 and value 7 with zeroPad give "0007".
            for (int i = text.length(); i < width; i++) {
                buf.append(zeroPad ? '0' : ' ');
            }
            return buf.append(text).toString();
        }

        /**
         * The text left-aligned in a column of the given width, padded with blanks; a longer
         * text is kept whole.
         */
        public static String f(int width, String text) {
            // String.valueOf writes a null text as "null".
            StringBuffer buf = new StringBuffer(String.valueOf(text));
            while (buf.length() < width) {
                buf.append(' ');
            }
            return buf.toString();
        }
    }
}
