/*
 * Encodes the pc codes of a device list as one section string: the codes are sorted ascending and
 * turned into length-prefixed hex deltas, and that run is itself prefixed with its character
 * count, formatted to width 3 by CodeFormatter.formatNumber.
 */
package com.ralrelia.qr.section;

import com.talvelio.api.lling.utils.LogUtil;
import com.ralrelia.device2.BaseDevice;
import com.ralrelia.device2.V5Device;
import com.ralrelia.qr.clock.CodeFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PseudoCodeSection extends Section
{
	private List devices;
	private int    prevValue = 0;
	private int current;
	private int delta;
	private List<BaseDevice>   pending;
	private List<Integer> deviceCodes;
	
	public PseudoCodeSection(List devices) {
		this.devices = devices;
		this.pending = new ArrayList<>();

		deviceCodes = new ArrayList<Integer>();
        for (BaseDevice device : (List<BaseDevice>) devices) {
            // Any element that is not a V5Device throws ClassCastException here.
            V5Device v5Device = (V5Device) device;
            deviceCodes.add(v5Device.getPcCode());
            LogUtil.dWithTag("LHYYYYYYYYYY","----V5----LLingV5Device----:" + v5Device.getPcCode());
        }
		StringBuilder sb =new StringBuilder();
		StringBuilder pcInfo = new StringBuilder();
		Collections.sort(deviceCodes);
        // each code is stored as the hex length of its delta followed by the hex delta
        for (int j = 0; j < deviceCodes.size(); j++){
            int code = deviceCodes.get(j);
            this.current = code;
            this.delta = this.current - this.prevValue;
            // Example: codes 5 and 300 give deltas 5 and 295, written "15" and "3127", so pcInfo
            // is "153127" with length 6; a duplicate code gives delta 0, written "10".
            String deltaHex = Integer.toHexString(this.delta);
            int deltaLen = deltaHex.length();
            pcInfo.append(Integer.toHexString(deltaLen));
            pcInfo.append(deltaHex);
            this.prevValue = this.current;
        }
		LogUtil.dWithTag("LHYYYYYYYYYY","----V5----pcInfo:" + pcInfo + "size:" + pcInfo.length() + deviceCodes);
		sb.append(CodeFormatter.formatNumber(pcInfo.length(), 3));
        sb.append(pcInfo);
		LogUtil.dWithTag("LHYYYYYYYYYY","----V5----pseudoCode:" + sb + "size:" + sb.length());
		this.content = sb.toString();
		this.length = content.length();
	}
}
