package ir.tapsell.plus.model;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): one network's line of a waterfall report. */
public class WaterfallViewInfo {
    private boolean filled;
    private AdNetworkEnum adNetwork;
    private WaterfallItemStatus status;
    private String message;
    private int errorCode;

    public static class WaterfallViewInfoBuilder {
        private final WaterfallViewInfo info = new WaterfallViewInfo();

        public static WaterfallViewInfoBuilder aWaterfallViewInfo(boolean filled, AdNetworkEnum adNetwork, WaterfallItemStatus status) {
            WaterfallViewInfoBuilder builder = new WaterfallViewInfoBuilder();
            builder.info.filled = filled;
            builder.info.adNetwork = adNetwork;
            builder.info.status = status;
            return builder;
        }

        public WaterfallViewInfoBuilder withMessage(String message) {
            info.message = message;
            return this;
        }

        public WaterfallViewInfoBuilder withErrorCode(int errorCode) {
            info.errorCode = errorCode;
            return this;
        }

        public WaterfallViewInfo build() {
            return info;
        }
    }
}
