/*
 * Sorts a list of BaseDevice objects in place, in ascending order of each device's colon-separated
 * MAC read as one hex number. quickSort picks a random pivot, and partition groups elements below,
 * equal to and above it. Only the below and above ranges are sorted further.
 */
package com.talvelio.api.lling.utils;

import android.text.TextUtils;

import com.ralrelia.device2.BaseDevice;
import com.ralrelia.device2.DeviceInfo2;
import com.ralrelia.device2.V3Device;

import java.util.List;

// 快速排序
public class SortUtils {

	/**
	 * @param device
	 * @return 将设备MAC地址转换为数字进行排序
	 */
	public static long macToLong(BaseDevice device) {
		// Example: "00:00:00:00:01:0A" becomes "00000000010A", which is 266. An empty MAC, one
		// without ':', or digits that do not parse all give 0.
		String macStrTemp = "";
		if (!TextUtils.isEmpty(device.getMac()) && device.getMac().contains(":")) {
			String[] macStrs = device.getMac().split(":");
			for (String str : macStrs) {
				macStrTemp += str;
			}
			if (!TextUtils.isEmpty(macStrTemp)) {
					try {
						return Long.parseLong(macStrTemp, 16);
					} catch (Exception e) {}
			}
		}
		return 0l;
	}

	public static void sort(List deviceList) {
		if (deviceList == null || deviceList.size() < 2) {
			return;
		}
		quickSort(deviceList, 0, deviceList.size() - 1);
	}

	public static void quickSort(List deviceList, int begin, int end) {
		if (begin < end) {
			int index = (int) (Math.random() * (end - begin + 1)) + begin;
			swap(deviceList, index, end);
			int[] range = partition(deviceList, begin, end);
			quickSort(deviceList, begin, range[0] - 1);
			quickSort(deviceList, range[1] + 1, end);
		}			
	}
	
	public static void main(String []args) {
		// The MAC ":" splits into no parts, so this prints "c:0".
		DeviceInfo2 deviceInfo = new DeviceInfo2();
		deviceInfo.setMac(":");
		deviceInfo.setSeriCode("111111111111");
		BaseDevice device = new V3Device("", deviceInfo, 1l, 1, 1);
		System.out.printf("c:" + macToLong(device));
	}

	/**
	 * During the loop, [begin, less] is below the pivot at end, [less+1, index) equals it and
	 * [more, end) is above it; the return holds the bounds of the equal run. Example: keys 2, 7, 2
	 * with the last as pivot become 2, 2, 7 and return {0, 1}.
	 */
	public static int[] partition(List deviceList, int begin, int end) {
		int less = begin - 1;
		int more = end;
		int index = begin;
		while (index < more) {
			if (macToLong((BaseDevice) deviceList.get(index)) < macToLong((BaseDevice) deviceList.get(end))) {
				swap(deviceList, ++less, index++);
			} else if (macToLong((BaseDevice) deviceList.get(index)) > macToLong((BaseDevice) deviceList.get(end))) {
				swap(deviceList, --more, index);
			} else {
				++index;
			}
		}
		swap(deviceList, more, end);
		return new int[]{ less + 1, more };
	}

	public static void swap(List deviceList, int i, int j) {
		BaseDevice devicei = (BaseDevice) deviceList.get(i);
		deviceList.set(i, deviceList.get(j));
		deviceList.set(j, devicei);
	}
}
