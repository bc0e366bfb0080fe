/*
 * Empty type with no fields; DriverDao fills its list with new instances.
 */
package kz.welrovik.fura.models.profile;

public class Driver {
}
