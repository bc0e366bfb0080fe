package kz.welrovik.fura.models.auth;

import org.parceler.Parcel;

/**
 * A stored photo with its preview and full-size URLs. Id 0 marks the "add photo" tile.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Photo {
    private long id;
    private String preview;
    private String full;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getFull() {
        return full;
    }

    public void setFull(String full) {
        this.full = full;
    }
}
