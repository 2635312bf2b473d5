package com.vtan.modellib.data.model;

public class ChatRequest_SendMsg_Button {
}
