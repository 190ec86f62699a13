/*
 * Immutable record pairing a Glide ResourceEncoder with the resource class it writes.
 */
package app.decoder;

import com.bumptech.glide.load.ResourceEncoder;

public final class EncoderEntry {

    public final Class resourceClass;
    public final ResourceEncoder encoder;

    public EncoderEntry(Class resourceClass, ResourceEncoder encoder) {
        this.resourceClass = resourceClass;
        this.encoder = encoder;
    }
}
