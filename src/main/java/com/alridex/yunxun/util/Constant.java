package com.alridex.yunxun.util;

/**
 * 全局常量
 */
public class Constant {

    /**
     * 本地保存的文件名（登录信息、所选公司/项目/岗位）
     */
    public static final String SHARED_PREFERENCES_NAME = "yunxun";

    /**
     * The backend address, the one setting: Java system property yunxun.server, e.g.
     * "http://127.0.0.1:18080". Every address below is derived from it.
     */
    private static final String SERVER = System.getProperty("yunxun.server", "http://127.0.0.1:18080");

    /**
     * 注册中心地址，center/centerList 相对于它请求
     */
    public static final String REGISTER_CENTER_URL = SERVER + "/";

    /**
     * 接口路径，登录时接在所选注册中心的 http 后面
     */
    public static final String BASE_PATH = "/api/";

    /**
     * 接口地址（协议、隐私页面用）
     */
    public static final String BASE_URL = SERVER + BASE_PATH;

    /**
     * 文件预览服务的地址，不带端口；调用处接上 ":8012/onlinePreview?url=..."
     */
    public static final String FILE_URL = SERVER.replaceFirst(":[0-9]+$", "");

    /**
     * 车牌省份简称
     */
    public static final String[] PROVINCE_ARRAY = {
            "京", "津", "沪", "渝", "冀", "豫", "云", "辽",
            "黑", "湘", "皖", "鲁", "新", "苏", "浙", "赣",
            "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽",
            "贵", "粤", "青", "藏", "川", "宁", "琼"
    };

    /**
     * 车牌字母（不用 I 和 O）
     */
    public static final String[] LETTER_ARRAY = {
            "A", "B", "C", "D", "E", "F", "G", "H",
            "J", "K", "L", "M", "N", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z"
    };

    /**
     * 车牌号码：数字和字母，按8列排成键盘，"" 为空格子（点击无效）
     */
    public static final String[] NUMBER_ARRAY = {
            "1", "2", "3", "4", "5", "6", "7", "8",
            "9", "0", "", "", "", "", "", "",
            "A", "B", "C", "D", "E", "F", "G", "H",
            "J", "K", "L", "M", "N", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z"
    };
}
