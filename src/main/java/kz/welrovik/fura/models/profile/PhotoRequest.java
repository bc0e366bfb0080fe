package kz.welrovik.fura.models.profile;

/**
 * A truck photo for the profile, sent as a data URI.
 */
public class PhotoRequest {
    private String photo;

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
