/*
 * Checks SharedParcelCreator by writing an object to a Parcel with its own writeToParcel and
 * reading it back through the creator. Each test picks the kind number that matches the written
 * type.
 */
package android.support.v4.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import parcels.NestedStatusParcel;

/** Two kinds of the merged creator rebuild the object their writer wrote. */
@RunWith(RobolectricTestRunner.class)
public class SharedParcelCreatorTest {

    private static Parcel written(android.os.Parcelable p) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so without rewinding the creator would read past
        // the data.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void ratingRoundTrips() {
        // Kind 3 must yield a RatingCompat, or the cast fails before any assertion runs.
        RatingCompat rating = (RatingCompat) new SharedParcelCreator(3).createFromParcel(written(RatingCompat.newStarRating(RatingCompat.RATING_5_STARS, 3.5f)));
        assertEquals(RatingCompat.RATING_5_STARS, rating.getRatingStyle());
        assertEquals(3.5f, rating.getStarRating(), 0f);
    }

    @Test
    public void nestedStatusRoundTrips() {
        // The inner cause ends the chain with a null cause, so the read-back must give null at
        // that level, not an empty object.
        NestedStatusParcel cause = new NestedStatusParcel(7, "inner", null, null, null);
        NestedStatusParcel read = (NestedStatusParcel) new SharedParcelCreator(26).createFromParcel(
                written(new NestedStatusParcel(13, "outer", "detail", cause, null)));
        assertEquals(13, read.code);
        assertEquals("outer", read.message);
        assertEquals("detail", read.detail);
        assertEquals(7, read.cause.code);
        assertEquals("inner", read.cause.message);
        assertNull(read.cause.cause);
    }
}
