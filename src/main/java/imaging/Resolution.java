/*
 * Immutable width-by-height pair. It can be scaled to another size while keeping its aspect ratio,
 * is ordered by pixel area, and is equal to another only when both dimensions match.
 */
package imaging;

public final class Resolution implements Comparable {
    public final int height;
    public final int width;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final Resolution fitInside(Resolution r) {
        // Cross-multiplying compares aspect ratios without division. Example: 1920x1080 against
        // 1000x1000 gives 1920000 > 1080000, so the height is matched, yielding 1777x1000 after
        // integer truncation.
        if (this.width * r.height <= r.width * this.height) {
            return new Resolution(r.width, (this.height * r.width) / this.width);
        }
        return new Resolution((this.width * r.height) / this.height, r.height);
    }

    public final Resolution fillInside(Resolution r) {
        // Makes the opposite choice to fitInside: the same 1920x1080 against 1000x1000 matches the
        // width, yielding 1000x562.
        if (this.width * r.height >= r.width * this.height) {
            return new Resolution(r.width, (this.height * r.width) / this.width);
        }
        return new Resolution((this.width * r.height) / this.height, r.height);
    }

    public final int compareTo(Object obj) {
        Resolution resolution = (Resolution) obj;
        int area = this.height * this.width;
        int otherArea = resolution.height * resolution.width;
        // Orders by area only, so 200x50 and 100x100 compare as 0 even though equals returns false
        // for them.
        if (otherArea < area) {
            return 1;
        }
        return otherArea > area ? -1 : 0;
    }

    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || Resolution.class != obj.getClass()) {
            return false;
        }
        Resolution resolution = (Resolution) obj;
        if (this.width != resolution.width || this.height != resolution.height) {
            equal = false;
        }
        return equal;
    }

    public final int hashCode() {
        return (this.width * 31) + this.height;
    }

    public final String toString() {
        return this.width + "x" + this.height;
    }
}
