package kz.welrovik.fura.models.reference;

import android.databinding.BaseObservable;

/**
 * Bound as the reference variable of the profile and order screens; it has no properties.
 */
public class Reference extends BaseObservable {
}
