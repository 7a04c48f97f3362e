/*
 * Shared names and codes for the door-opening flow: Bundle extra keys, broadcast action suffixes,
 * integer flags and numbered states for the open process and its result. OpenKeyManager appends an
 * action suffix to the package name to form the full broadcast action. It puts the rejected key
 * under EXTRA_OPEN_KEY when it sends ACT_KEY_FORMAT_ERROR.
 */
package com.talvelio.api.lling.utils;

/** 
 * 开门相关常量集合
 */
public class OpenDoorConstants {
	/**
	 * Ten days in milliseconds, 864,000,000. The 1000L factor makes the product a long.
	 */
	public final static long TEN_DAYS_MILLIS = 10 * 24 * 60 * 60 * 1000L;
	/**
	 * EXTRA_ names are Bundle keys and must match exactly on the receiving side. ACT_ values start
	 * with ".act." and are only suffixes until a package-name prefix is put in front.
	 */
	public static final String EXTRA_ERROR_DESC = "ERROR_DESC";
	public static final String EXTRA_ERROR_CODE = "ERROR_CODE";
	/** 钥匙 KEY */
	public final static String EXTRA_OPEN_KEY = "OPEN_KEY";
	public final static String EXTRA_OPEN_TYPE = "OPEN_TYPE";

	/** [总开关]请求参数格式错误 */
	public final static String ACT_REQ_PARAMS_ERROR = ".act.LLING_OPEN_REQ_PARAMS_ERROR";
	/** [总开关]验证钥匙信息失败 */
	public final static String ACT_KEYS_NOFOUND_VERIFY_ERROR = ".act.LLING_KEYS_NOFOUND_VERIFY_ERROR";
	
	/**
	 * Has the same value as ACT_OPERATOR_NOFOUND_ERROR_ALT, and ACT_KEYS_NOFOUND_VERIFY_ERROR
	 * likewise equals its _ALT twin, so a receiver can't tell either pair apart.
	 */
	public final static String ACT_OPERATOR_NOFOUND_ERROR = ".act.OPEN_NOFOUND_OPERATOR_ERROR";
	
	public final static String ACT_OD_ON_FOUND = ".act.LLING_OD_ON_FOUND";
	public final static String ACT_OD_ON_CONNECT = ".act.LLING_OD_ON_CONNECT";
	public final static String ACT_OD_ON_SUCCESS = ".act.LLING_OD_ON_SUCCESS";
	public final static String ACT_OD_ON_FAILED = ".act.LLING_OD_ON_FAILD";
    public static final String ACT_OD_RUNNING = ".act.LLING_OD_RUNNING";

	public static final String EXTRA_WIFI_SSID = "WIFI_SSID";
	public static final String EXTRA_WIFI_PWD = "WIFI_PWD";
	
	public static final String EXTRA_BT_NAME = "BT_NAME";
	public static final String EXTRA_BT_PWD = "BT_PWD";
	public static final String EXTRA_BT_MAC = "BT_MAC";
	public static final String EXTRA_BT_RESULT = "BT_RESULT";
    /**
     * Several flag names share values. For example, FLAG_EIGHT, FLAG_EIGHT_ALT and FLAG_EIGHT_B
     * are all 8, so code comparing values can't tell them apart.
     */
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_EIGHT = 8;
    public static final int FLAG_NINE = 9;
    public static final int FLAG_FOUR = 4;
    public static final int FLAG_SEVEN = 7;
    public static final int FLAG_EIGHT_ALT = 8;
	/**
	 * Same value as STATE_ONE_ALT, 1.
	 */
	public static final int STATE_ONE = 1;
	public static final int FLAG_100 = 100;
	public static final int FLAG_101 = 101;
	public static final int FLAG_TEN = 10;
	public static final int FLAG_ELEVEN = 11;
	public static final int FLAG_TWELVE = 12;
	public static final int FLAG_EIGHT_B = 8;
	public static final int FLAG_NINE_ALT = 9;
	public static final int FLAG_SEVEN_ALT = 7;
	public static final int FLAG_TEN_ALT = 10;
	public static final String VERSION_NAME = "5.3.3";
	public final static int FLAG_TWO_ALT = 2;

	public final static String ACT_KEY_TIME_SOON_VERIFY_WARN = ".act.LLING_KEY_TIME_SOON_VERIFY_WARN";
	
	/** 蓝牙钥匙数据格式错误 */
	public final static String ACT_KEY_FORMAT_ERROR = ".act.LLING_KEY_FORMAT_ERROR";
	
	/** 蓝牙钥匙时间验证失败 */
	public final static String ACT_KEY_TIME_VERIFY_ERROR = ".act.LLING_KEY_TIME_VERIFY_ERROR";
	
	/** 蓝牙钥匙帐号验证失败 */
	public final static String ACT_KEY_ACCOUNT_VERIFY_ERROR = ".act.LLING_KEY_ACCOUNT_VERIFY_ERROR";
	
	
	public final static String ACT_OPERATOR_NOFOUND_ERROR_ALT = ".act.OPEN_NOFOUND_OPERATOR_ERROR";	
	
	/** [辅次开关]验证钥匙信息失败 */
	public final static String ACT_KEYS_NOFOUND_VERIFY_ERROR_ALT = ".act.LLING_KEYS_NOFOUND_VERIFY_ERROR"; 
	
	
	/** 初始状态 */
	public final static int STATE_ZERO = 0;
	
	/** 蓝牙门禁数据过程探测到 */
	public final static int STATE_ONE_ALT = 1;
	
	/** 蓝牙门禁连接 */
	public final static int STATE_TWO = 2;
	
	/** 蓝牙门禁数据通讯中 */
	public final static int STATE_THREE = 3;
	
	/** 开门指令发送中 */
	public final static int STATE_FOUR = 4;
	
	public final static int STATE_FIVE = 5;
	
	public final static int STATE_SIX = 6;
	
	/** 独立蓝牙锁 */
	public final static int STATE_SEVEN = 7;

	/** 独立WIFI */
	public final static int STATE_EIGHT = 8;
	
	public final static int STATE_100 = 100;

	public final static int STATE_101 = 101;

	/** 开门成功 */
	public final static int STATE_102 = 102;
	
	/** 开门失败 */
	public final static int STATE_103 = 103;
	
	/** 退出开门模式 */
	public final static int STATE_104 = 104;

	public final static int STATE_105 = 105;
	
	public final static int STATE_5000 = 5000;
	
	public final static String KEY_NAME = "KEY";
	public static final String REG_CODE_KEY = "regcode";
	
	public final static String FID_NAME = "FID";
}
