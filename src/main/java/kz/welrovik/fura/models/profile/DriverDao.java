/*
 * Keeps one static list of Drivers, six at class load; getDrivers(count) clears and refills that
 * same list with count new ones, so references returned earlier change too.
 */
package kz.welrovik.fura.models.profile;

import java.util.ArrayList;
import java.util.List;

public class DriverDao {

    public static final List<Driver> DRIVERS = new ArrayList<>();

    private static final int COUNT = 6;

    static {
        // Add some sample items.
        for (int i = 1; i <= COUNT; i++) {
            addItem();
        }
    }

    private static void addItem() {
        DRIVERS.add(new Driver());
    }

    public static List<Driver> getDrivers(int count) {
        DRIVERS.clear();
        // Add some sample items.
        for (int i = 0; i < count; i++) {
            addItem();
        }
        return DRIVERS;
    }
}
