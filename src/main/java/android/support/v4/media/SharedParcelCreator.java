package android.support.v4.media;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ResultReceiverWrappers;
import androidx.activity.result.ActivityResult;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridSavedState;
import androidx.recyclerview.widget.StaggeredGridFullSpanItem;
import androidx.recyclerview.widget.LinearLayoutManagerSavedState;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import base.ParcelableRecord;

import binder.BinderFlagParcel;
import binder.DualBinderFlagParcel;

import kotlin.jvm.internal.Intrinsics;

import compat.ExtrasClassLoaderSource;

import data.DataRecord;

import parcels.FlagTripleParcel;
import parcels.IntPairParcel;
import parcels.IntValueParcel;
import parcels.LabeledIntPairParcel;
import parcels.NestedStatusParcel;
import parcels.StringPairParcel;
import parcels.StringValueParcel;

import state.SavedStateRecord;

import stored.StoredRecord;

/**
 * One Parcelable.Creator for several parcelable types: kind picks the type it rebuilds from a parcel
 * and makes arrays of.
 */
public final class SharedParcelCreator implements Parcelable.Creator {

    public SharedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 0: {
                return new MediaBrowserCompat.MediaItem[size];
            }
            case 1: {
                return new MediaDescriptionCompat[size];
            }
            case 2: {
                return new MediaMetadataCompat[size];
            }
            case 3: {
                return new RatingCompat[size];
            }
            case 4: {
                return new MediaSessionCompat.QueueItem[size];
            }
            case 5: {
                return ResultReceiverWrappers.newArray(size);
            }
            case 6: {
                return new MediaSessionCompat.Token[size];
            }
            case 7: {
                return new ParcelableVolumeInfo[size];
            }
            case 8: {
                return new PlaybackStateCompat[size];
            }
            case 9: {
                return new ParcelableRecord[size];
            }
            case 10: {
                return new ActivityResult[size];
            }
            case 11: {
                return new IntentSenderRequest[size];
            }
            case 12: {
                return new Toolbar.SavedState[size];
            }
            case 13: {
                return new SavedStateRecord[size];
            }
            case 14: {
                return new LinearLayoutManagerSavedState[size];
            }
            case 15: {
                return new StaggeredGridSavedState[size];
            }
            case 16: {
                return new StaggeredGridFullSpanItem[size];
            }
            case 17: {
                return new ParcelImpl[size];
            }
            case 18: {
                return new StoredRecord[size];
            }
            case 20: {
                return new DataRecord[size];
            }
            case 21: {
                return new BinderFlagParcel[size];
            }
            case 22: {
                return new DualBinderFlagParcel[size];
            }
            case 23: {
                return new StringPairParcel[size];
            }
            case 24: {
                return new IntValueParcel[size];
            }
            case 25: {
                return new LabeledIntPairParcel[size];
            }
            case 26: {
                return new NestedStatusParcel[size];
            }
            case 27: {
                return new IntPairParcel[size];
            }
            case 28: {
                return new StringValueParcel[size];
            }
            default: {
                return new FlagTripleParcel[size];
            }
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int value;
        int end;
        switch (this.kind) {
            default: {
                end = SafeParcelReader.validateObjectHeader(parcel);
                int firstFlag = 0;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0002') {
                        if (fieldId != '\u0003') {
                            if (fieldId != '\u0004') {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                            }
                        } else {
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        firstFlag = SafeParcelReader.readBoolean(parcel, header) ? 1 : 0;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FlagTripleParcel(firstFlag != 0, secondFlag, thirdFlag);
            }
            case 0:
                return new MediaBrowserCompat.MediaItem(parcel);
            case 1: {
                int sdkInt = Build.VERSION.SDK_INT;
                Object platformDescription = MediaDescription.CREATOR.createFromParcel(parcel);
                if (platformDescription != null) {
                    MediaDescription mediaDescription = (MediaDescription) platformDescription;
                    String mediaId = mediaDescription.getMediaId();
                    CharSequence title = mediaDescription.getTitle();
                    CharSequence subtitle = mediaDescription.getSubtitle();
                    CharSequence description = mediaDescription.getDescription();
                    Bitmap iconBitmap = mediaDescription.getIconBitmap();
                    Uri iconUri = mediaDescription.getIconUri();
                    Bundle extras = mediaDescription.getExtras();
                    Uri uri = null;
                    Uri extrasUri;
                    if (extras != null) {
                        extras.setClassLoader(ExtrasClassLoaderSource.class.getClassLoader());
                        extrasUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    } else {
                        extrasUri = null;
                    }
                    if (extrasUri != null) {
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                            extras = null;
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    if (extrasUri != null) {
                        uri = extrasUri;
                    } else if (sdkInt >= Build.VERSION_CODES.M) {
                        uri = mediaDescription.getMediaUri();
                    }
                    MediaDescriptionCompat mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, description, iconBitmap, iconUri, extras, uri);
                    mediaDescriptionCompat = MediaDescriptionCompat.fromMediaDescription(platformDescription);
                    return mediaDescriptionCompat;
                }
                return null;
            }
            case 2:
                return new MediaMetadataCompat(parcel);
            case 3:
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            case 4:
                return MediaSessionCompat.QueueItem.CREATOR.createFromParcel(parcel);
            case 5:
                return ResultReceiverWrappers.createFromParcel(parcel);
            case 6:
                return MediaSessionCompat.Token.CREATOR.createFromParcel(parcel);
            case 7:
                return new ParcelableVolumeInfo(parcel);
            case 8:
                return PlaybackStateCompat.CREATOR.createFromParcel(parcel);
            case 9:
                return new ParcelableRecord(parcel);
            case 10:
                return ActivityResult.CREATOR.createFromParcel(parcel);
            case 11: {
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                Parcelable intentSender = parcel.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.checkNotNull(intentSender);
                return new IntentSenderRequest((IntentSender) intentSender, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            case 12:
                return new Toolbar.SavedState(parcel);
            case 13:
                return new SavedStateRecord(parcel);
            case 14:
                return new LinearLayoutManagerSavedState(parcel);
            case 15:
                return new StaggeredGridSavedState(parcel);
            case 16:
                return new StaggeredGridFullSpanItem(parcel);
            case 17:
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 18:
                return new StoredRecord(parcel);
            case 20:
                return new DataRecord(parcel);
            case 21: {
                end = SafeParcelReader.validateObjectHeader(parcel);
                value = 0;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        value = SafeParcelReader.readBoolean(parcel, header) ? 1 : 0;
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        binder = SafeParcelReader.readIBinder(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BinderFlagParcel(value != 0, binder);
            }
            case 22: {
                end = SafeParcelReader.validateObjectHeader(parcel);
                value = 0;
                IBinder secondBinder = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        value = SafeParcelReader.readBoolean(parcel, header) ? 1 : 0;
                    } else if (fieldId == 2) {
                        binder = SafeParcelReader.readIBinder(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondBinder = SafeParcelReader.readIBinder(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new DualBinderFlagParcel(value != 0, binder, secondBinder);
            }
            case 23: {
                end = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstText = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondText = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new StringPairParcel(firstText, secondText);
            }
            case 24: {
                end = SafeParcelReader.validateObjectHeader(parcel);
                value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IntValueParcel(value);
            }
            case 25: {
                end = SafeParcelReader.validateObjectHeader(parcel);
                String label = null;
                value = 0;
                int secondValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        value = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        secondValue = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        label = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new LabeledIntPairParcel(label, value, secondValue);
            }
            case 26: {
                end = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                NestedStatusParcel nested = null;
                IBinder binder = null;
                value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        value = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        firstText = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 3) {
                        secondText = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 4) {
                        nested = SafeParcelReader.createParcelable(parcel, header, NestedStatusParcel.CREATOR);
                    } else if (fieldId != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        binder = SafeParcelReader.readIBinder(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new NestedStatusParcel(value, firstText, secondText, nested, binder);
            }
            case 27: {
                end = SafeParcelReader.validateObjectHeader(parcel);
                value = 0;
                int secondValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        value = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondValue = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IntPairParcel(value, secondValue);
            }
            case 28: {
                end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 15) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new StringValueParcel(text);
            }
        }
    }

    public final int kind;
}
