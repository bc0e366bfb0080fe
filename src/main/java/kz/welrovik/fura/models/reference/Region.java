/*
 * A region's numeric id and name, exposed read-only through getters.
 */
package kz.welrovik.fura.models.reference;

public class Region {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
