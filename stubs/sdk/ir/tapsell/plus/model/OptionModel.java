package ir.tapsell.plus.model;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a zone's full-screen show options. */
public class OptionModel {
    public boolean immersive;
    public boolean backDisabled;
    public int rotationMode;
    public boolean showDialog;
    public String backDialogTitle;
    public String backDialogMessage;
    public String backDialogPositiveButtonText;
    public String backDialogNegativeButtonText;
    public boolean videoBannerDeviceBackButton;
    public int videoBannerDeviceBackButtonStartDuration;
}
