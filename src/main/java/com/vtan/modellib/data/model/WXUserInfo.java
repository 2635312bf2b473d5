/*
 * A subtype of TPUserInfo that adds no members of its own.
 */
package com.vtan.modellib.data.model;

public class WXUserInfo extends TPUserInfo {
}
