package ir.tapsell.plus.model;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the platform the SDK is embedded in. */
public enum SdkPlatform {
    Android, B4a, Unity, Flutter, ReactNative
}
