/*
 * Carries an event as a type tag plus an optional typed body and an integer request code.
 * Receivers branch on getMessage and cast nothing, because the body type is fixed by T.
 */
package com.tellelin.eduplus.beans;

public class EventMessage<T> {

    private EventMessageType message;
    private T body;
    private int requestCode;

    /**
     * Without a body, getBody returns null, and the request code starts at 0.
     */
    public EventMessage(EventMessageType message) {
        this.message = message;
        this.requestCode = 0;
    }

    public EventMessage(EventMessageType message, T body) {
        this.message = message;
        this.body = body;
        this.requestCode = 0;
    }

    public EventMessage(EventMessageType message, T body, int requestCode) {
        this.message = message;
        this.body = body;
        this.requestCode = requestCode;
    }

    public EventMessageType getMessage() {
        return message;
    }

    public T getBody() {
        return body;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * The only setter, so the message and body stay fixed after construction while the request
     * code can be changed afterwards.
     */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
