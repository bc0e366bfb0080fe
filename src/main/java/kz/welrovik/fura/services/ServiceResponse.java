package kz.welrovik.fura.services;

import java.util.Map;

/**
 * The reply envelope of every endpoint: code 1 means success and data holds the result; any other
 * code comes with field errors, one message per field.
 */
public class ServiceResponse<T> {
    private int code;
    private T data;
    private Map<String, String> errors;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public Map<String, String> getErrors() {
        return errors;
    }
}
