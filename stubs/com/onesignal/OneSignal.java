// Stand-in for the OneSignal push SDK (its 3.x POM asks for Firebase and Play services versions
// that are not served here). Sends nothing; keeps the tags it was sent.
package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class OneSignal {

    private static final JSONObject tags = new JSONObject();

    /** Merges the given tags into those sent before. */
    public static synchronized void sendTags(JSONObject keyValues) {
        try {
            for (Iterator<String> keys = keyValues.keys(); keys.hasNext(); ) {
                String key = keys.next();
                tags.put(key, keyValues.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** All tags sent so far, for tests. */
    public static synchronized JSONObject getSentTags() {
        return tags;
    }
}
