/*
 * Nested holder types, SendMsg with an inner Button, that declare no members.
 */
package com.vtan.modellib.data.model;

public class ChatRequest {

    public static class SendMsg {

        public static class Button {
        }
    }
}
