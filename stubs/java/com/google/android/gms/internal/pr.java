// Stand-in for Google Analytics, which no registry here serves: a boolean as a hit parameter.
package com.google.android.gms.internal;

public class pr {

    public static String a(boolean value) {
        return value ? "1" : "0";
    }
}
