package ir.tapsell.plus.model;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a network's ids for this app. */
public class AdNetworkModel {
    private final Params params;

    public AdNetworkModel(String id, String key) {
        params = new Params(id, key);
    }

    public Params getParams() {
        return params;
    }

    public static class Params {
        private final String id;
        private final String key;

        Params(String id, String key) {
            this.id = id;
            this.key = key;
        }

        public String getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public String getSignature() {
            return key;
        }
    }
}
