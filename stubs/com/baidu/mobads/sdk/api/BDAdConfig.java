/*
 * Stand-in for the Baidu ad SDK's config (com.baidu.mobads), which no registry serves: it keeps the
 * extra parameters that the TopOn stand-in is handed.
 */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class BDAdConfig {
    public static class Builder {
        private final Map<String, String> extras = new HashMap<>();

        public Builder putExtraParam(String key, String value) {
            extras.put(key, value);
            return this;
        }
    }
}
