/*
 * A subtype of OrderInfo that adds no members of its own.
 */
package com.vtan.modellib.data.model;

import app.core.data.model.entity.OrderInfo;

public class UserUpdateResp extends OrderInfo {
}
