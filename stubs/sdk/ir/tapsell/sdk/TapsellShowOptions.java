/*
 * Each setter only stores its argument in the matching public field, with no range or null check.
 */
package ir.tapsell.sdk;

/** Stand-in for the Tapsell SDK (not served by any registry): how a full-screen ad is shown (kept; the placeholder show does not use them). */
public class TapsellShowOptions {
    public boolean immersiveMode, backDisabled, showDialog, videoBannerDeviceBackButton;
    public int rotationMode, videoBannerDeviceBackButtonStartDuration;
    public String dialogTitle, dialogMessage, dialogPositiveButtonText, dialogNegativeButtonText;

    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }

    public void setBackDisabled(boolean backDisabled) {
        this.backDisabled = backDisabled;
    }

    public void setRotationMode(int rotationMode) {
        this.rotationMode = rotationMode;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public void setWarnBackPressedDialogTitle(String title) {
        dialogTitle = title;
    }

    public void setWarnBackPressedDialogMessage(String message) {
        dialogMessage = message;
    }

    public void setWarnBackPressedDialogPositiveButtonText(String text) {
        dialogPositiveButtonText = text;
    }

    public void setWarnBackPressedDialogNegativeButtonText(String text) {
        dialogNegativeButtonText = text;
    }

    public void setVideoBannerDeviceBackButton(boolean enabled) {
        videoBannerDeviceBackButton = enabled;
    }

    public void setVideoBannerDeviceBackButtonStartDuration(int duration) {
        videoBannerDeviceBackButtonStartDuration = duration;
    }
}
