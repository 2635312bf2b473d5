package app.core.data.manager;

import app.core.data.model.entity.VipItem;

import java.util.Map;

/**
 * Remote configs kept for the running app; the VIP configs are null until UserApi loads them.
 */
public class ConfigManager {
    public static final ConfigManager instance = new ConfigManager();

    public Map<String, VipItem> vipConfigs;

    public static ConfigManager getInstance() {
        return instance;
    }

    public Map<String, VipItem> getVipConfigs() {
        return vipConfigs;
    }

    public void setVipConfigs(Map<String, VipItem> vipConfigs) {
        this.vipConfigs = vipConfigs;
    }

    public VipItem getVipConfig(String key) {
        return vipConfigs == null ? null : vipConfigs.get(key);
    }
}
