// Stand-in for Google Analytics, which no registry here serves: the screen-view hit builder.
package com.google.android.gms.analytics;

import java.util.Map;

public class g extends HitBuilders.HitBuilder {

    public g() {
        super("screenview");
    }

    public Map<String, String> a() {
        return build();
    }
}
