/*
 * Builds a floor authorization string from two parts. The first is the authorized floor, coded
 * against the base floor and formatted at width 2. The second is the story code of the authorized
 * floor list with its first character dropped. The list is kept as given, and length is taken from
 * the finished string.
 */
package com.ralrelia.qr.section;

import java.util.ArrayList;
import java.util.List;

import com.talvelio.api.lling.utils.LogUtil;
import com.ralrelia.qr.clock.CodeFormatter;

public class FloorSection extends Section {
    private List floors = new ArrayList<>();

    public FloorSection(int authFloor, List authFloorList, int baseFloor) {
        floors = authFloorList;
        String easyId = CodeFormatter.toStoryCode(floors, baseFloor);
        String floor = CodeFormatter.toPaddedHex(CodeFormatter.autoCode(authFloor, baseFloor), 2);
        LogUtil.i("----------MF-----------auto:" + floor + " size:" + floor.length());
        String storyAuth = CodeFormatter.toStoryAuth(easyId);
        LogUtil.i("----------MF-----------storyAuth:" + storyAuth + " size:" + storyAuth.length());
        floor = floor + storyAuth.substring(1);
        LogUtil.i("----------MF-----------floor:" + floor + " size:" + floor.length());
        this.content = floor;
        this.length = content.length();
    }
}
