/*
 * Builds the floor-authorisation section. CodeFormatter encodes the authorised floor list against
 * the base floor and converts that into the storey-auth string. The storey derived from authFloor
 * and baseFloor then replaces the first character of that string.
 */
package com.ralrelia.qr.section;

import com.talvelio.api.lling.utils.LogUtil;
import com.ralrelia.qr.clock.CodeFormatter;

import java.util.ArrayList;
import java.util.List;

public class StoreySection extends Section
{
	private List   authFloorList = new ArrayList<>();

	public StoreySection(int authFloor, List authFloorList, int baseFloor) {
		this.authFloorList = authFloorList;

        String temp = CodeFormatter.encodeFloors(authFloorList, baseFloor);
        int storey  = CodeFormatter.storeyOf(authFloor, baseFloor);

        // toStoreyAuth must return at least one character, because substring(1) below throws on an
        // empty string.
        this.content = CodeFormatter.toStoreyAuth(temp);
        LogUtil.iWithTag("LHYYYYYYYYYY","-------storyAuth:" + content + "size:" + content.length());
        // the first character is replaced by the two-digit storey value
        this.content = CodeFormatter.formatNumber(storey,2) + content.substring(1);
        LogUtil.iWithTag("LHYYYYYYYYYY","-------autoStorey:" + content + "size:" + content.length());
		this.length = this.content.length();
	}

}
