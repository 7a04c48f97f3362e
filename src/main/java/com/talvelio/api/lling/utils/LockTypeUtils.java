/*
 * Classifies a lock serial code (SN) by regular expressions on its first character and length,
 * returning an int type code. It also checks whether a list of devices holds one kind of SN or
 * several. The patterns' lead characters don't overlap, and the two M patterns differ in length,
 * so at most one pattern matches any string.
 */
package com.talvelio.api.lling.utils;

import android.text.TextUtils;

import com.ralrelia.device2.BaseDevice;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类型工具类
 */
public class LockTypeUtils {

    /**
     * In each pattern \w accepts letters, digits and '_'. The lead character followed by 10 to 12
     * of these gives SNs of 11 to 13 characters.
     */
    private static final String REGEX_V3 = "^[Aa79]\\w{10,12}$";
    /**
     * Lead letters exclude A, B and M in either case, which belong to the V3, NB and M patterns.
     */
    private static final String REGEX_V5 = "^[C-LN-Zc-ln-z]\\w{10,12}$";
    private static final String REGEX_M = "^[Mm]\\w{13}$";
    private static final String REGEX_MF = "^[Mm]\\w{12}$";
    private static final String REGEX_NB = "^[Bb]\\w{10,12}$";

    /** SN 11/12/13 v5 */
    private static Pattern PATTERN_V5 = Pattern.compile(REGEX_V5);

    /** SN 11/12/13 v3 */
    private static Pattern PATTERN_V3 = Pattern.compile(REGEX_V3);

    /** SN 14 */
    private static Pattern PATTERN_M = Pattern.compile(REGEX_M);

    /** SN 13 */
    private static Pattern PATTERN_MF = Pattern.compile(REGEX_MF);

    /** SN 11/12/13 */
    private static Pattern PATTERN_NB = Pattern.compile(REGEX_NB);

    /** SN识别优先级 */
    public static final int PRIORITY_0 = 0;
    /**
     * The returned codes don't follow the check order: V3 gives 3, V5 gives 5, M gives 4, MF gives
     * 6 and NB gives 7.
     */
    public static final int PRIORITY_3 = 3;
    public static final int PRIORITY_4 = 4;
    public static final int PRIORITY_5 = 5;
    public static final int PRIORITY_6 = 6;
    public static final int PRIORITY_7 = 7;

    /**
     * 根据密钥(SN)判断该锁的类型
     */
    public static int detectType(String sn) {
        // Null or empty returns 0, as does any string that no pattern matches. For example,
        // "M1234567890123" (14 chars) gives 4 and "M123456789012" (13 chars) gives 6.
        if (TextUtils.isEmpty(sn)) {
            return PRIORITY_0;
        }

        //V3
        Matcher mv3 = PATTERN_V3.matcher(sn);
        if (mv3.matches()) {
            LogUtil.i("TYPE_V3");
            return PRIORITY_3;
        }

        //V5
        Matcher m5 = PATTERN_V5.matcher(sn);
        if (m5.matches()) {
            LogUtil.i("TYPE_V5");
            return PRIORITY_5;
        }

        Matcher m = PATTERN_M.matcher(sn);
        // mof
        if (m.matches()) {
            LogUtil.i("TYPE_M");
            return PRIORITY_4;
        }

        // mof fingerprint
        Matcher mf = PATTERN_MF.matcher(sn);
        if (mf.matches()) {
            LogUtil.i("TYPE_MF");
            return PRIORITY_6;
        }

        Matcher mb = PATTERN_NB.matcher(sn);
        if (mb.matches()) {
            LogUtil.i("TYPE_NB");
            return PRIORITY_7;
        }

        return PRIORITY_0;
    }

    /**
     * 判断是否为混合锁类型
     */
    public static boolean isMixedTypes(List<BaseDevice> regKeyList) {
        // Records which of three groups appear (V3, V5 or anything else). Returns false only when
        // every SN is V3 or every SN is V5. For example, [V3, V3] gives false, while [V3, V5], a
        // list with only other SNs, and an empty list all give true.
        boolean containsV3 = false;
        boolean containsV5 = false;
        boolean containsOther = false;
        for (BaseDevice baseDevice : regKeyList) {
            Matcher mv3 = PATTERN_V3.matcher(baseDevice.getSnCode());
            if(mv3.matches()){
                containsV3 = true;
                continue;
            }
            Matcher mv5 = PATTERN_V5.matcher(baseDevice.getSnCode());
            if(mv5.matches()){
                containsV5 = true;
                continue;
            }
            containsOther = true;
        }
        boolean result = true;
        if((containsV3 ? 1 : 0) + (containsV5 ? 1 : 0) + (containsOther ? 1 : 0) == 1){
            result = false;
        }
        // A list holding only SNs that are neither V3 nor V5 counts as mixed, even though just one
        // group is present.
        if(containsOther && !containsV3 && !containsV5) {
            result = true;
        }
        return result;
    }

    /**
     * 判断SN是不是全部是v5类型的
     */
    public static boolean allMatchV5(List<BaseDevice> regKeyList) {
        // True when every SN matches the V5 pattern, and also true for an empty list. The loop
        // checks every entry, even after a mismatch.
        boolean result = true;
        for (BaseDevice baseDevice : regKeyList) {
            Matcher mv5 = PATTERN_V5.matcher(baseDevice.getSnCode());
            if(mv5.matches()){
                result &= true;
            } else {
                result &= false;
            }
        }

        return result;
    }

}
