package kz.welrovik.fura.models.auth;

/**
 * Asks for a confirmation code to be sent to the phone.
 */
public class CodeRequest {
    private String phone;

    public CodeRequest(String phone) {
        this.phone = phone;
    }
}
