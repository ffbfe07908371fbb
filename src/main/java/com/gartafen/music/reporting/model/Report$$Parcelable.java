/*
 * Wraps a Report for Android Parcel transport, using the same identity-key scheme as the station
 * wrapper. write puts only the identity key into the parcel, and read creates a new Report without
 * setting any field, since Report exposes no setters.
 */
package com.gartafen.music.reporting.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Report$$Parcelable
    implements Parcelable, ParcelWrapper<com.gartafen.music.reporting.model.Report>
{

  private com.gartafen.music.reporting.model.Report report;

  /**
   * Android uses this static creator to rebuild wrappers, giving each one a fresh identity map.
   */
  public static final Parcelable.Creator<Report$$Parcelable> CREATOR = new Creator<Report$$Parcelable>() {


    @Override
    public Report$$Parcelable createFromParcel(Parcel parcel) {
      return new Report$$Parcelable(Report$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Report$$Parcelable[] newArray(int size) {
      return new Report$$Parcelable[size];
    }

  };

  public Report$$Parcelable(com.gartafen.music.reporting.model.Report report) {
    this.report = report;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(report, parcel, flags, new IdentityCollection());
  }

  /**
   * A first occurrence writes the key returned by put, and a repeat writes the existing key;
   * nothing else follows in either case.
   */
  public static void write(com.gartafen.music.reporting.model.Report report, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int identity = identityMap .getKey(report);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      parcel .writeInt(identityMap .put(report));
    }
  }

  @Override
  public com.gartafen.music.reporting.model.Report getParcel() {
    return report;
  }

  /**
   * Reads one int. A key already in the map returns that instance, or throws
   * ParcelerRuntimeException if the key is only reserved. An unknown key yields a new Report
   * stored under both a reserved key and the key that was read.
   */
  public static com.gartafen.music.reporting.model.Report read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.gartafen.music.reporting.model.Report)identityMap .get(identity));
    } else {
      int reservedKey = identityMap .reserve();
      com.gartafen.music.reporting.model.Report report = new Report();
      identityMap .put(reservedKey, report);
      identityMap .put(identity, report);
      return report;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
