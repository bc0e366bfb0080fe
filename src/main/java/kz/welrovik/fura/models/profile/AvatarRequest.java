package kz.welrovik.fura.models.profile;

/**
 * A new avatar, sent as a data URI.
 */
public class AvatarRequest {
    private String avatar;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
