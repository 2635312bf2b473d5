package app.config;

/**
 * 根据页面位置提供图标资源id的接口。
 */
public interface IconPageSource {
    /**
     * 获取指定位置的图标
     *
     * @param index 位置
     * @return 图标资源id
     */
    int getIconResId(int index);

    /**
     * 页面总数
     *
     * @return 总数
     */
    int getCount();
}
