/*
 * Holds search criteria: three int fields named refrig, tent and isoterm, two int city ids, and a
 * status string. Each field has a getter and a setter because Parceler's BEAN serialization goes
 * through accessors, as SearchEvent$$Parcelable does when it writes with getters and reads back
 * with setters.
 */
package kz.welrovik.fura.event;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class SearchEvent {

    private int refrig;
    private int tent;
    private int isoterm;
    private int fromCity;
    private int toCity;
    private String status;

    /**
     * readSearchEvent needs this no-argument constructor, since it creates an empty instance and
     * then fills each field with a setter.
     */
    public SearchEvent() {}

    public SearchEvent(int refrig, int tent, int isoterm, int fromCity, int toCity, String status) {
        this.refrig = refrig;
        this.tent = tent;
        this.isoterm = isoterm;
        this.fromCity = fromCity;
        this.toCity = toCity;
        this.status = status;
    }

    public int getRefrig() {
        return refrig;
    }

    public void setRefrig(int refrig) {
        this.refrig = refrig;
    }

    public int getTent() {
        return tent;
    }

    public void setTent(int tent) {
        this.tent = tent;
    }

    public int getIsoterm() {
        return isoterm;
    }

    public void setIsoterm(int isoterm) {
        this.isoterm = isoterm;
    }

    public int getFromCity() {
        return fromCity;
    }

    public void setFromCity(int fromCity) {
        this.fromCity = fromCity;
    }

    public int getToCity() {
        return toCity;
    }

    public void setToCity(int toCity) {
        this.toCity = toCity;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
