package kz.welrovik.fura.models.search;

/**
 * Has no members. ReviewDao fills its list with instances of this class.
 */
public class Review {
}
