/*
 * Keeps one shared static list of blank operation.Order objects, filled with six at class load,
 * which getOrders clears and refills with the requested number. Every caller receives that same
 * list object, so each call replaces what earlier callers hold.
 */
package kz.welrovik.fura.models.search;

import java.util.ArrayList;
import java.util.List;

public class OrderDao {

    public static final List<kz.welrovik.fura.models.operation.Order> ORDERS = new ArrayList<>();

    private static final int COUNT = 6;

    static {
        // Add some sample items.
        for (int i = 1; i <= COUNT; i++) {
            addItem();
        }
    }

    private static void addItem() {
        ORDERS.add(new kz.welrovik.fura.models.operation.Order());
    }

    public static List<kz.welrovik.fura.models.operation.Order> getOrders(int count) {
        ORDERS.clear();
        for (int i = 0; i < count; i++) {
            addItem();
        }
        return ORDERS;
    }
}
