/*
 * Open strategy chosen by OpenDoorManager.selectHelper and run through dispatchOpen.
 */
package com.talvelio.api.lling;

import java.util.List;

/**
 * 功能：开门逻辑接口
 */
public interface DoorOpener {
    abstract void openDoor(List keyList, int type, OpenDoorCallback callback);

    abstract void cancel();
}
