package app.data.model;

import app.core.data.model.entity.OrderInfo;

/**
 * Login answer, shaped exactly like OrderInfo and adding nothing.
 */
public class LoginResult extends OrderInfo {
}
