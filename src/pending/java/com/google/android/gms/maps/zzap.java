/*
 * Rebuilds a StreetViewPanoramaOptions from a Parcel as its Parcelable.Creator. It reads an end
 * position from the header, then reads one field at a time until the parcel position reaches that
 * end, dispatching on the field id in each field header. Fields may arrive in any order and any
 * may be missing; a missing field keeps its initial null or 0. Ids it does not know are skipped,
 * and after the loop the end position is validated before the ten collected values go to the
 * constructor.
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewSource;

import app.network.ParcelReader;

public final class zzap implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // The loop below compares this value against parcel.dataPosition(), so it is used as an
      // absolute parcel position marking where this object's data ends.
      int end = ParcelReader.readHeader(parcel);
      StreetViewPanoramaCamera camera = null;
      String stringValue = null;
      LatLng latLng = null;
      Integer integerValue = null;
      StreetViewSource source = null;
      // The five flags stay 0 when their fields (ids 6 to 10) are absent from the parcel.
      byte firstFlag = 0;
      byte secondFlag = 0;
      byte thirdFlag = 0;
      byte fourthFlag = 0;
      byte fifthFlag = 0;

      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // the low 16 bits of the header hold the field id
         switch ((char) header) {
            // Each case ends in continue, so the loop simply moves on to the next header; the full
            // header, not just the id, is handed to the reader because the id alone does not
            // describe the field. For example a header of 0x00040005 gives (char) 5 and reaches
            // case 5.
            case 2:
               camera = (StreetViewPanoramaCamera) ParcelReader.readParcelable(parcel, header, StreetViewPanoramaCamera.CREATOR);
               continue;
            case 3:
               stringValue = ParcelReader.readString(header, parcel);
               continue;
            case 4:
               latLng = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
               continue;
            case 5: {
               // A size of 0 marks a null Integer; any other size must pass checkSize against 4
               // bytes before a single int is read.
               int size = ParcelReader.readSize(header, parcel);
               if (size == 0) {
                  integerValue = null;
                  continue;
               }
               ParcelReader.checkSize(parcel, size, 4);
               integerValue = parcel.readInt();
               continue;
            }
            case 6:
               firstFlag = ParcelReader.readByte(header, parcel);
               continue;
            case 7:
               secondFlag = ParcelReader.readByte(header, parcel);
               continue;
            case 8:
               thirdFlag = ParcelReader.readByte(header, parcel);
               continue;
            case 9:
               fourthFlag = ParcelReader.readByte(header, parcel);
               continue;
            case 10:
               fifthFlag = ParcelReader.readByte(header, parcel);
               continue;
            case 11:
               source = (StreetViewSource) ParcelReader.readParcelable(parcel, header, StreetViewSource.CREATOR);
               continue;
            default:
               // Unknown ids are skipped instead of failing, so a parcel carrying extra fields
               // still yields an object from the known ones.
               ParcelReader.skipUnknownField(header, parcel);
               continue;
         }
      }

      ParcelReader.validateEnd(end, parcel);
      return new StreetViewPanoramaOptions(camera, stringValue, latLng, integerValue, firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag, source);
   }

   @Override
   public final Object[] newArray(int size) {
      // Returns an array of the given length with every slot null.
      return new StreetViewPanoramaOptions[size];
   }
}
