/*
 * Lets a SearchEvent travel through an Android Parcel by implementing both Parcelable and
 * Parceler's ParcelWrapper. writeToParcel writes an int flag, -1 for null and 1 otherwise,
 * followed by the event's six fields. The Parcel constructor, reached through CREATOR, reads the
 * flag and then the fields in the same order, rebuilding the event with its setters. getParcel
 * hands back the wrapped instance.
 */
package kz.welrovik.fura.event;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SearchEvent$$Parcelable
    implements Parcelable, ParcelWrapper<SearchEvent>
{

    private SearchEvent searchEvent;
    public final static Creator$$0 CREATOR = new Creator$$0();

    public SearchEvent$$Parcelable(Parcel parcel) {
        // The leading flag separates null from a real event: -1 yields null, and any other value
        // means the six fields follow.
        searchEvent = ((parcel.readInt() == -1)?null:readSearchEvent(parcel));
    }

    public SearchEvent$$Parcelable(SearchEvent searchevent) {
        searchEvent = searchevent;
    }

    @Override
    public SearchEvent getParcel() {
        return searchEvent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (searchEvent == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeSearchEvent(searchEvent, parcel, i);
        }
    }

    /**
     * The field order here (tent, toCity, refrig, fromCity, isoterm, status) must match
     * readSearchEvent exactly, because a Parcel is read back by position with no field names.
     */
    private void writeSearchEvent(SearchEvent searchevent, Parcel parcel, int i) {
        parcel.writeInt(searchevent.getTent());
        parcel.writeInt(searchevent.getToCity());
        parcel.writeInt(searchevent.getRefrig());
        parcel.writeInt(searchevent.getFromCity());
        parcel.writeInt(searchevent.getIsoterm());
        parcel.writeString(searchevent.getStatus());
    }

    private SearchEvent readSearchEvent(Parcel parcel) {
        SearchEvent searchevent = new SearchEvent();
        searchevent.setTent(parcel.readInt());
        searchevent.setToCity(parcel.readInt());
        searchevent.setRefrig(parcel.readInt());
        searchevent.setFromCity(parcel.readInt());
        searchevent.setIsoterm(parcel.readInt());
        searchevent.setStatus(parcel.readString());
        return searchevent;
    }

    /**
     * Android locates this factory through the static CREATOR field to rebuild single wrappers and
     * to allocate arrays of them.
     */
    public static final class Creator$$0
        implements Parcelable.Creator<SearchEvent$$Parcelable>
    {

        @Override
        public SearchEvent$$Parcelable[] newArray(int i) {
            return new SearchEvent$$Parcelable[i];
        }

        @Override
        public SearchEvent$$Parcelable createFromParcel(Parcel parcel) {
            return new SearchEvent$$Parcelable(parcel);
        }

    }

}
