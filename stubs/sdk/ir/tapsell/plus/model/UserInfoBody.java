package ir.tapsell.plus.model;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the device data sent with requests. */
public class UserInfoBody {
    public String androidId;
}
