/*
 * Pairs a City with an int id that CustomerSearchListFragment matches against its cityFrom and
 * cityTo view ids.
 */
package kz.welrovik.fura.event;

import kz.welrovik.fura.models.reference.City;

public class CityEvent {

    public int id;
    public City city;

    public CityEvent(int id, City city) {
        this.id = id;
        this.city = city;
    }
}
