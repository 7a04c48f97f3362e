/*
 * Serializable parameter object for open-door, QR and advertising requests. It holds an open type
 * plus either a key array with optional accounts, or a key-to-ID map with a pType. The validating
 * constructors accept only types 1, 2 and 8 to 12 and throw ParamException for null or empty keys.
 * OpenDoorManager.startOpen uses the map when it is set and otherwise the key array.
 */
package com.talvelio.api.lling;

import com.talvelio.api.lling.error.ParamException;

import java.io.Serializable;
import java.util.Map;

/**
 * 功能：开门配置类
 */
public class LLingOpenDoorConfig implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 操作类型
     */
    private int openType = 0;
    /**
     * 开门时的参数
     */
    private String[] openKeys = null;
    /**
     * 账号
     */
    private String[] accounts = null;
    /**
     * 开门时的参数（钥匙与LLing ID）
     */
    private Map keyAndLLingId = null;
    /**
     * pType defaults to 1 and changes only through the three-argument map constructor or setpType.
     * It is passed to key parsing and to BeaconProxy advertising.
     */
    private int pType = 1;

    /**
     * 构造器
     *
     * @param type   操作类型
     * @param params 与操作类型对应的参数
     */
    public LLingOpenDoorConfig(int type, String[] params) {
        // Unlike the other constructors, this one accepts any type and any array, even null or
        // empty; createDoorControlQR relies on it with type 2.
        openType = type;
        openKeys = params;
        accounts = null;
    }

    /**
     * 构造器 同时传入账号
     *
     * @param type     操作类型
     * @param params   与操作类型对应的参数
     * @param accounts 账号
     */
    public LLingOpenDoorConfig(int type, String[] params, String[] accounts) {
        if (type < 1) {
            throw new ParamException("  ");
        }
        if ((type != 1
                && type != 2
                && type != 8
                && type != 9
                && type != 10
                && type != 11
                && type != 12
        )) {
            throw new ParamException("param open type error!!!");
        }
        if (params == null || params.length < 1) {
            throw new ParamException("param openKeys error!!!");
        }

        openType = type;
        openKeys = params;
        this.accounts = accounts;
    }

    /**
     * 构造器
     *
     * @param type   操作类型
     * @param params 与操作类型对应的参数
     */
    public LLingOpenDoorConfig(int type, Map params) {
        // Delegates with pType 1, the same as the field default.
        this(type, params, 1);
    }

    /**
     * 构造器
     *
     * @param type   操作类型
     * @param params 与操作类型对应的参数
     */
    public LLingOpenDoorConfig(int type, Map params, int pType) {
        // Map mode keeps no accounts. A config built here with type 10, 11 or 12 passes
        // validation, but OpenDoorManager.startOpen dispatches only 1, 2, 8 and 9.
        if ((type != 1
                && type != 2
                && type != 8
                && type != 9
                && type != 10
                && type != 11
                && type != 12
        )) {
            throw new ParamException("param open type error!!!");
        }
        if (params == null || params.size() < 1) {
            throw new ParamException("param openKeys error!!!");
        }

        openType = type;
        accounts = null;
        keyAndLLingId = params;
        this.pType = pType;
    }

    public String[] getAccounts() {
        return accounts;
    }

    public Map getKeyAndLLingId() {
        return keyAndLLingId;
    }

    public String[] getOpenKeys() {
        return openKeys;
    }

    /**
     * 获取操作类型
     */
    public int getType() {
        return openType;
    }

    public int getpType() {
        return pType;
    }

    public void setAccounts(String[] accounts) {
        this.accounts = accounts;
    }

    public void setKeyAndLLingId(Map keyAndLLingId) {
        this.keyAndLLingId = keyAndLLingId;
    }

    public void setOpenKeys(String[] openKeys) {
        this.openKeys = openKeys;
    }

    public void setType(int openType) {
        this.openType = openType;
    }

    public void setpType(int pType) {
        this.pType = pType;
    }
}
