package kz.welrovik.fura.models.reference;

/**
 * A nonzero region means the country is divided into regions.
 */
public class Country {
    private int id;
    private String name;
    private int region;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRegion() {
        return region;
    }
}
