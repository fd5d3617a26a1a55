/*
 * An immutable event payload made of a message string and up to three optional Object slots: obj,
 * type and type2. Callers build it only through the getInstance overloads, and each overload
 * forwards to the private constructor that takes the same arguments. Any slot the caller does not
 * pass is set to null, so a receiver must null-check obj, type and type2 before using them.
 */
package com.dorretra.fengutils.utils.evenBus;

public class Message {
    public final String message;
    public final Object obj;
    public final Object type;
    public final Object type2;

    /**
     * With only a message, obj, type and type2 are all null.
     */
    public static Message getInstance(String message) {
        return new Message(message);
    }

    public static Message getInstance(String message, Object obj) {
        return new Message(message, obj);
    }

    public static Message getInstance(String message, Object obj, Object type) {
        return new Message(message, obj, type);
    }

    public static Message getInstance(String message, Object obj, Object type, Object type2) {
        return new Message(message, obj, type, type2);
    }

    private Message(String message) {
        this.message = message;
        this.obj = null;
        this.type = null;
        this.type2 = null;
    }

    private Message(String message, Object obj) {
        this.message = message;
        this.obj = obj;
        this.type = null;
        this.type2 = null;
    }

    private Message(String message, Object obj, Object type) {
        this.message = message;
        this.obj = obj;
        this.type = type;
        this.type2 = null;
    }

    private Message(String message, Object obj, Object type, Object type2) {
        this.message = message;
        this.obj = obj;
        this.type = type;
        this.type2 = type2;
    }

}
