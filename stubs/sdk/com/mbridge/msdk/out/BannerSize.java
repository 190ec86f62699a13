package com.mbridge.msdk.out;

/** Stand-in for the Mintegral SDK (not served by any registry): a banner size (type, width, height in dp). */
public class BannerSize {
    public static final int DEV_SET_TYPE = 5;

    public final int type;
    public final int width;
    public final int height;

    public BannerSize(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }
}
