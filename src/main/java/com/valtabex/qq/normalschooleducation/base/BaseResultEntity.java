package com.valtabex.qq.normalschooleducation.base;

/**
 * Envelope of every server reply: code (1000 is success), message, and the payload in data.
 */
public class BaseResultEntity<T> {

    private int code;
    private String message;
    /**
     * Gson leaves keys missing from the reply at their defaults: code 0, message and data null.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
