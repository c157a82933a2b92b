package app.appset;

/** Parcel markers of the App Set callback: token is the int written before a present parcelable. */
final class ParcelReader {
    static final int token = 1;

    private ParcelReader() {
    }
}
