/*
 * Holds a luminance view of raw image bytes plus a top-left offset, and rejects byte arrays
 * shorter than width times height.
 */
package imaging;

import android.graphics.Rect;

public final class ImageFrame {
    public Rect cropRect;
    public boolean mirrored;
    public LuminanceSource luminance;
    public int top;
    public int left;

    public ImageFrame(byte[] data, int width, int height, int left, int top) {

        luminance = new LuminanceSource(data, width, height);
        this.top = top;
        this.left = left;
        // The LuminanceSource is already built when this runs; a 640x480 frame needs at least
        // 307200 bytes.
        if (width * height > data.length) {
            throw new IllegalArgumentException("Image data does not match the resolution. " + width + "x" + height + " > " + data.length);
        }
    }
}
