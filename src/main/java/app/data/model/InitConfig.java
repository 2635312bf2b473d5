package app.data.model;

import app.core.data.model.entity.VipItem;

import java.util.Map;

/**
 * Init answer whose vip map holds the VIP icon entries by key.
 */
public class InitConfig {
    public Map<String, VipItem> vip;
}
