/*
 * Holds seven public static final int constants, s1 through s7, with consecutive values, inside
 * nested class a_3.
 */
package com.google.android.gms.ads.d;

public final class a_2 {

    public final static class a_3 {
        public static final int s1 = 2131689629;
        public static final int s2 = 2131689630;
        public static final int s3 = 2131689631;
        public static final int s4 = 2131689632;
        public static final int s5 = 2131689633;
        public static final int s6 = 2131689634;
        public static final int s7 = 2131689635;
    }
}
