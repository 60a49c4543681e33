// Stand-in for TakePhoto (not served): compression settings (kept; the stand-in does not compress).
package com.jph.takephoto.compress;

public class CompressConfig {

    /**
     * Never read here; TakePhoto uses maxSize as the compressed file's limit in bytes.
     */
    private int maxSize;
    private boolean enableReserveRaw = true;

    private CompressConfig() {
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder enableReserveRaw(boolean enable) {
            config.enableReserveRaw = enable;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
