package com.mitarel.quketang.model;

/**
 * A kind of message between screens: a code, and the type it belongs to (the receiving class's
 * simple name, or the name of a message sent to all).
 */
public class MessageType {

    /**
     * Code and type together identify a message; the same code may recur under another type.
     */
    public int code;

    public String type;

    public MessageType(int code, String type) {
        this.code = code;
        this.type = type;
    }
}
