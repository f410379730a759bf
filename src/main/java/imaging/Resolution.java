package imaging;

public final class Resolution implements Comparable {
    public final int height;
    public final int width;

    public Resolution(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    /**
     * Keeps this aspect ratio and matches one side of r. The cross-multiplied test compares
     * width/height ratios without division. For example, 4x3 against 1920x1080 gives 1920x1440.
     */
    public final Resolution fitInside(Resolution r) {
        int i = this.width;
        int i2 = r.height;
        int i3 = r.width;
        int i4 = this.height;
        if (i * i2 <= i3 * i4) {
            // Integer division truncates. A zero width or height here throws ArithmeticException,
            // and large sides can overflow int.
            return new Resolution(i3, (i4 * i3) / i);
        }
        return new Resolution((i * i2) / i4, i2);
    }

    /**
     * Same scaling with the test reversed, so 4x3 against 1920x1080 gives 1440x1080.
     */
    public final Resolution fillInside(Resolution r) {
        int i = this.width;
        int i2 = r.height;
        int i3 = r.width;
        int i4 = this.height;
        if (i * i2 >= i3 * i4) {
            return new Resolution(i3, (i4 * i3) / i);
        }
        return new Resolution((i * i2) / i4, i2);
    }

    /**
     * Orders by pixel area only, so 4x3 and 6x2 compare as 0 even though equals is false.
     */
    public final int compareTo(Object obj) {
        Resolution resolution = (Resolution) obj;
        int i = this.height;
        int i2 = this.width;
        int i3 = i * i2;
        int i4 = resolution.height;
        int i5 = resolution.width;
        int i6 = i4 * i5;
        if (i6 < i3) {
            return 1;
        }
        return i6 > i3 ? -1 : 0;
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || Resolution.class != obj.getClass()) {
            return false;
        }
        Resolution resolution = (Resolution) obj;
        if (this.width != resolution.width || this.height != resolution.height) {
            z = false;
        }
        return z;
    }

    public final int hashCode() {
        return (this.width * 31) + this.height;
    }

    public final String toString() {
        return this.width + "x" + this.height;
    }
}
