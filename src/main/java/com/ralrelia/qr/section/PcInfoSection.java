/*
 * Encodes the PC codes of a device list as a sorted list of gaps in hex. Each entry is the number
 * of hex digits in the gap from the previous code, followed by that gap, and the body is preceded
 * by its length formatted at width 3. The loop state prev, delta and current lives in fields that
 * the constructor's loop sets. printSample repeats the same steps on a fixed one-element list and
 * prints the result to standard output.
 */
package com.ralrelia.qr.section;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.talvelio.api.lling.utils.LogUtil;
import com.ralrelia.device2.BaseDevice;
import com.ralrelia.device2.V4Device;
import com.ralrelia.qr.clock.CodeFormatter;

public class PcInfoSection extends Section {
    private int prev = 0;  // 当前遍历节点的前节点值
    private int delta;      //  当前遍历节点的差值
    private int current;  // 当前遍历节点
    private List<Integer> ids;  // PC码集合
    private List<BaseDevice> devices;
    private List<Integer> entries;

    public PcInfoSection(List<BaseDevice> list) {
        devices = list;
        entries = new ArrayList<>();
        ids = new ArrayList<>();
        for (BaseDevice device : devices) {
            V4Device v4Device = (V4Device) device;
            ids.add(v4Device.getPcCode());
            LogUtil.d("----------MF-----------LLingMDevice----:" + v4Device.getPcCode());
        }
        StringBuilder out = new StringBuilder();   // 输出十六进制
        StringBuilder hexBody = new StringBuilder();  // 输出hex字符串
        // Only the collected ids are sorted, so the caller's device list keeps its order.
        Collections.sort(ids);
        for (int i = 0; i < ids.size(); i++) {
            current = ids.get(i);
            // prev starts at 0, so the first entry is the smallest code itself. Example: codes 20
            // and 5 sort to 5, 20 and give gaps 5 and 15, written as "15" and "1f" for a body
            // "151f" of length 4. Equal codes give gap 0, written "10".
            delta = current - prev;
            String s = Integer.toHexString(delta);
            int len = s.length();
            hexBody.append(Integer.toHexString(len));
            hexBody.append(s);
            prev = current;
        }
        LogUtil.d("----------MF-----------pcInfo:" + hexBody + "size:" + hexBody.length() + ids);
        out.append(CodeFormatter.toPaddedHex(hexBody.length(), 3));
        out.append(hexBody);
        LogUtil.d("----------MF-----------pseudoCode:" + out + "size:" + out.length());
        content = out.toString();
        this.length = content.length();
    }

    // 打印sample
    public static void printSample(String[] args) {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        List<Integer> ids = new ArrayList<>();
        ids.add(320439);

        int prev = 0;
        Collections.sort(ids);
        int current = 0;
        int delta = 0;
        for (int i = 0; i < ids.size(); i++) {
            current = ids.get(i);
            delta = current - prev;
            String s = Integer.toHexString(delta);
            int len = s.length();
            sb2.append(Integer.toHexString(len));
            sb2.append(s);
            prev = current;
        }
        LogUtil.d("----------MF-----------pcInfo:" + sb2 + "size:" + sb2.length() + ids);

        sb.append(CodeFormatter.toPaddedHex(sb2.length(), 3));
        sb.append(sb2);
        System.out.printf("sb:" + sb.toString());
    }


}
