/*
 * Mutable pair of floats; the no-argument constructor leaves both at 0.
 */
package geometry;

/** A point of a smiley face, in face units (0..1 across the face). */
public final class ChromaPoint {
    public float x;
    public float y;

    public ChromaPoint() {
    }

    public ChromaPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
