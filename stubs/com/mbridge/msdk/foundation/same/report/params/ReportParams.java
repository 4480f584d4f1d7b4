// Stand-in for Mintegral's report parameters (not served here): named values of one report.
package com.mbridge.msdk.foundation.same.report.params;

import java.util.LinkedHashMap;
import java.util.Map;

public class ReportParams {
    public final Map<String, String> values = new LinkedHashMap<>();

    public void add(String key, String value) {
        values.put(key, value);
    }
}
