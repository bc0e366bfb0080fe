/*
 * Keeps the app's custom C2DM permission name as a constant that other code can reference.
 */
package kz.welrovik.fura;

public final class Manifest {

    public static final class permission {
        /**
         * Permission to use C2DM.
         */
        public static final String C2D_MESSAGE = "kz.welrovik.fura.permission.C2D_MESSAGE";
    }
}
