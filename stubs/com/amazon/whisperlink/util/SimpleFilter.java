// Stand-in for the Amazon WhisperLink SDK's SimpleFilter (not on Maven Central): description filters.
package com.amazon.whisperlink.util;

import com.amazon.whisperlink.service.DescriptionFilter;

public final class SimpleFilter {
    private SimpleFilter() {
    }

    /** Matches one service id on any device. */
    public static class ServiceIdFilter extends DescriptionFilter {
        public ServiceIdFilter(String sid) {
            this.b = sid;
        }
    }
}
