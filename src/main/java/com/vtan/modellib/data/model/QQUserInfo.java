package com.vtan.modellib.data.model;

/**
 * A subtype of TPUserInfo that adds no members of its own.
 */
public class QQUserInfo extends TPUserInfo {
}
