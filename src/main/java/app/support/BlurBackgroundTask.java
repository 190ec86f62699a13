/*
 * Fetches a bitmap from zzu.zzu() using host.b.zzo.zzf and, if one is returned, wraps it in a
 * BitmapDrawable, blurred through RenderScript's ScriptIntrinsicBlur when the zzd flag is set and
 * zze gives a usable radius. The result is posted to zzt.zza inside a zzj that also holds this
 * task. If the lookup returns null, nothing is built or posted.
 */
package app.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.google.android.gms.ads.internal.overlay.zzj;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.ads.internal.util.zzbu;
import com.google.android.gms.ads.internal.util.zzt;
import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.ads.internal.zzu;

public final class BlurBackgroundTask extends zzb {
    public final zzm host;

    public BlurBackgroundTask(zzm host) {
        this.host = host;
    }

    @Override
    public final void zza() {
        zzbu bitmapStore = zzu.zzu();
        zzm host = this.host;
        Bitmap bitmap = bitmapStore.zza(host.b.zzo.zzf);
        if (bitmap != null) {
            zzu.zzp();
            zzk backgroundOptions = host.b.zzo;
            boolean blurEnabled = backgroundOptions.zzd;
            float blurRadius = backgroundOptions.zze;
            Context context = host.a;
            BitmapDrawable bitmapDrawable;
            // RenderScript blur only accepts radii in (0, 25]
            if (!blurEnabled || blurRadius <= 0.0f || blurRadius > 25.0f) {
                bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
            } else {
                try {
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                    Bitmap blurredBitmap = Bitmap.createBitmap(scaledBitmap);
                    // The input allocation reads scaledBitmap and the output allocation writes
                    // blurredBitmap; U8_4 is the 8-bit four-channel element type the blur script
                    // is created for.
                    RenderScript renderScript = RenderScript.create(context);
                    ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                    Allocation input = Allocation.createFromBitmap(renderScript, scaledBitmap);
                    Allocation output = Allocation.createFromBitmap(renderScript, blurredBitmap);
                    blur.setRadius(blurRadius);
                    blur.setInput(input);
                    blur.forEach(output);
                    // forEach writes the blurred pixels into the output allocation, and copyTo
                    // brings them back into blurredBitmap before the RenderScript objects are
                    // destroyed.
                    output.copyTo(blurredBitmap);
                    input.destroy();
                    output.destroy();
                    blur.destroy();
                    renderScript.destroy();
                    bitmapDrawable = new BitmapDrawable(context.getResources(), blurredBitmap);
                } catch (RuntimeException e) {
                    bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                }
            }
            // The drawable is handed on through post rather than applied here.
            zzt.zza.post(new zzj(this, bitmapDrawable));
        }
    }
}
