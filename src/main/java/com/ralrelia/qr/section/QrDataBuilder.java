/*
 * Builds the QR payload for a device. A set of section strings, chosen by mode, is joined and
 * padded with '0' to a multiple of 8 characters. The result is encrypted by LKeeloqUtils.encrypt,
 * using the bytes of the device's encrypt string as the key. The padded plaintext and the result
 * are kept in plainData and encryptedData, and the sections are kept in fields for the getters.
 * The standard, V5 and config layouts append the encrypt string in clear after the ciphertext,
 * while the MF layout passes the ciphertext through CodeFormatter.encodeQrData instead. All
 * building happens in the constructors; the setters change fields without rebuilding either
 * string.
 */
package com.ralrelia.qr.section;

import com.talvelio.api.lling.utils.LogUtil;
import com.talvelio.ddkm.LKeeloq.LKeeloqUtils;
import com.ralrelia.device2.BaseDevice;
import com.ralrelia.device2.DeviceInfo;
import com.ralrelia.qr.clock.CodeFormatter;

import java.util.ArrayList;
import java.util.List;

public class QrDataBuilder
{
    /**
     * These are the mode values the constructors recognise. The three-argument constructor has no
     * case for MODE_CONFIG, so passing 3 there builds the standard layout, as any unknown value
     * does.
     */
    private static final int MODE_STANDARD = 1;
    private static final int MODE_V5 = 2;
    private static final int MODE_CONFIG = 3;
    private static final int MODE_MF = 6;
    /**
     * These hold the sections of the single build done at construction; each build method fills
     * only the ones its layout uses, and the others stay null.
     */
    private PairSection   identifySection;
    private V3ConfigSection   configSection;
    private MConfigSection    mfConfigSection;
    private V5ConfigSection   v5ConfigSection;
    private DeviceAuthSection deviceAuthSection;
    private PseudoCodeSection pseudoCodeSection;
    private StoreySection     storeySection;
    private PlainSection      keySection;

    /**
     * Holds the ciphertext as text with the encrypt string appended, or, for the MF layout, the
     * CodeFormatter.encodeQrData form. It stays null if the mode-only constructor gets a mode
     * other than MODE_CONFIG.
     */
    private String encryptedData;
    /**
     * Holds the joined sections padded with '0' to a multiple of 8 characters, exactly as passed
     * to encrypt.
     */
    private String plainData;
    
    /**
     * Builds the standard layout like buildStandardData, but with a fixed 1024-byte output buffer.
     * The first element of list supplies the sn code for the config and auth sections and is
     * removed from the caller's list. So list must be non-empty, and only the remaining elements
     * reach DeviceAuthSection.
     */
    public QrDataBuilder(DeviceInfo deviceInfo, List list) {
        this.identifySection = new PairSection(deviceInfo.getLlId());
        BaseDevice rDevice = (BaseDevice) list.get(0);
        list.remove(rDevice);
        this.configSection = new V3ConfigSection(deviceInfo, rDevice.getSnCode());
        this.deviceAuthSection = new DeviceAuthSection(rDevice.getSnCode(), list);
        this.storeySection = new StoreySection(deviceInfo.getAuthFloor(), deviceInfo.getAuthFloorList(), deviceInfo.getBaseFloor());
        this.keySection = new PlainSection(deviceInfo.getEncryptStr());

        StringBuilder sb = new StringBuilder();
        sb.append(identifySection.getContent());
        LogUtil.dWithTag("LHYYYYYYYYYY","-------identifySection:" + identifySection.getContent() + "size:" + identifySection.getContent().length());
        sb.append(configSection.getContent());
        LogUtil.dWithTag("LHYYYYYYYYYY","-------configSection:" + configSection.getContent() + "size:" + configSection.getContent().length());
        sb.append(deviceAuthSection.getContent());
        LogUtil.dWithTag("LHYYYYYYYYYY","-------deviceAuthSection:" + deviceAuthSection.getContent() + "size:" + deviceAuthSection.getContent().length());
        sb.append(storeySection.getContent());
        LogUtil.dWithTag("LHYYYYYYYYYY","-------storeyAuthSection:" + storeySection.getContent() + "size:" + storeySection.getContent().length());
        // Pads to a multiple of 8 characters: a 21-character string gets three '0' appended to
        // reach 24, and a length already divisible by 8 is left unchanged.
        while (sb.toString().length() % 8 != 0) {
            sb.append("0");
        }
        plainData = sb.toString();
        LogUtil.i("data = " + plainData);
        byte[] outData = new byte[1024];
        // encrypt writes into outData and returns the number of bytes written. The String
        // conversion uses the platform default charset, and the encrypt string is then appended
        // unencrypted.
        int outLen = LKeeloqUtils.encrypt(plainData.getBytes(), plainData.length(), deviceInfo.getEncryptStr().getBytes(), outData);
        encryptedData = new String(outData, 0, outLen) + deviceInfo.getEncryptStr();
    }

    /**
     * Builds the config-only layout, an identify section followed by an MConfigSection. It reads
     * no device list and is reached only from the two-argument constructor with MODE_CONFIG.
     */
    private void buildSimpleData(DeviceInfo deviceInfo){
        this.identifySection = new PairSection(deviceInfo.getLlId());
        this.mfConfigSection = new MConfigSection(deviceInfo);
        this.keySection = new PlainSection(deviceInfo.getEncryptStr());

        StringBuilder sb = new StringBuilder();
        sb.append(identifySection.getContent());
        LogUtil.iWithTag("LHYYYYYYYYYY","-------identifySection:" + identifySection.getContent() + "size:" + identifySection.getContent().length());
        sb.append(mfConfigSection.getContent());
        LogUtil.iWithTag("LHYYYYYYYYYY","-------mMConfigSection:" + mfConfigSection.getContent() + "size:" + mfConfigSection.getContent().length());
        while (sb.toString().length() % 8 != 0) {
            sb.append("0");
        }
        plainData = sb.toString();
        LogUtil.i("data = " + plainData);
        byte[] outData = new byte[1024];
        int outLen = LKeeloqUtils.encrypt(plainData.getBytes(), plainData.length(), deviceInfo.getEncryptStr().getBytes(), outData);
        encryptedData = new String(outData, 0, outLen) + deviceInfo.getEncryptStr();
    }

    //M+F模式
    private void buildMfData(DeviceInfo deviceInfo, List list){
        // All five sections are constructed before the type checks, so each constructor runs even
        // when its content is not appended. This method removes nothing from list.
        MFHeadSection       headSection  = new MFHeadSection(deviceInfo);
        MFStandarSection    standardSection  = new MFStandarSection(deviceInfo);
        MFListSection       listSection  = new MFListSection(list);
        FloorSection        floorSection    = new FloorSection(deviceInfo.getAuthFloor(), deviceInfo.getAuthFloorList(), deviceInfo.getBaseFloor());
        PcInfoSection       pcSection    = new PcInfoSection(list);

        int seq = deviceInfo.getQrType();
        int category = deviceInfo.getCategory();

        StringBuilder mfContent = new StringBuilder();

        // M和F消息头
        mfContent.append(headSection.getContent());
        LogUtil.i("-------MF-------消息头:" + headSection.getContent());

        // Types 0 to 7 take the standard section and types 8 to 15 take the list section. Any
        // other type takes neither, leaving only the header plus any floor and pc parts.
        if (seq >= 0 && seq <= 7){
            mfContent.append(standardSection.getContent());
            LogUtil.i("-------MF-------标准:" + standardSection.getContent());
        }
        if (seq >= 8 && seq <= 15){
            mfContent.append(listSection.getContent());
            LogUtil.i("-------MF-------简易:" + listSection.getContent());

        }

        // Example: type 2 with category 0 gives header, standard, floor and pc sections. Type 9
        // with category 2 gives header, list, floor and pc. Type 9 with category 0 gives only
        // header and list.
        if (seq == 2 || category == 2){
            mfContent.append(floorSection.getContent());
            LogUtil.i("-------MF-------楼层:" + floorSection.getContent());
        }

        if (seq == 2 || seq == 0 || category == 2){
            mfContent.append(pcSection.getContent());
            LogUtil.i("-------MF-------伪码:" + pcSection.getContent());
        }

        while (mfContent.toString().length() % 8 != 0) {
            mfContent.append("0");
        }
        plainData =  mfContent.toString();

        byte[] outData = new byte[1024];
        int outLen = LKeeloqUtils.encrypt(plainData.getBytes(), plainData.length(), deviceInfo.getEncryptStr().getBytes(), outData);
        // Unlike the other layouts, the encrypt string is not appended here; the ciphertext text
        // is encoded by CodeFormatter.encodeQrData instead.
        String encryptData = new String(outData, 0, outLen);
        LogUtil.i("qrData:"  + encryptData + " size:" + encryptData.length());
        encryptedData = CodeFormatter.encodeQrData(encryptData);
    }
    
    /**
     * Fills a DeviceInfo with sample values, items and floor tags, then returns without building a
     * payload from it.
     */
    public static void main(String[] args) {
		DeviceInfo dev = new DeviceInfo();
		
		dev.setLlId("ABCD112233");
		dev.setType(1);
		dev.setCategory(0);
		dev.setSubtype(1);
		dev.setBeginTime(1462453934140L);
		dev.setValidTime(20);
		dev.setValidCount(0);
		dev.setAuthFloor(1);
		dev.setCount(1);
		
		List<String> items = new ArrayList<String>();
		items.add("9ABABABCDEFEB");
		items.add("9ABABABCDEFEC");
		items.add("9ABABABCDEFED");
		items.add("9ABABABCDEFEE");
		dev.setItems(items);
		dev.setEncryptStr("742E3A5C");

		List<Integer> tags = new ArrayList<Integer>();
		tags.add(2);
		tags.add(0x08);
		tags.add(0x14);
		tags.add(0x1E);
		tags.add(0x28);
		tags.add(0x32);
		dev.setAuthFloorList(tags);
	}
    
    /**
     * The standard layout is identify, V3 config, device auth and storey sections. As in the
     * two-argument constructor, the first element of list is removed from the caller's list for
     * its sn code, so list must be non-empty.
     */
    private void buildStandardData(DeviceInfo deviceInfo, List list) {
        this.identifySection = new PairSection(deviceInfo.getLlId());
        BaseDevice rDevice = (BaseDevice) list.get(0);
        list.remove(rDevice);
        this.configSection = new V3ConfigSection(deviceInfo, rDevice.getSnCode());
        this.deviceAuthSection = new DeviceAuthSection(rDevice.getSnCode(), list);
        this.storeySection = new StoreySection(deviceInfo.getAuthFloor(), deviceInfo.getAuthFloorList(), deviceInfo.getBaseFloor());
        this.keySection = new PlainSection(deviceInfo.getEncryptStr());

        StringBuilder sb = new StringBuilder();
        sb.append(identifySection.getContent());
        LogUtil.dWithTag("LHYYYYYYYYYY","-------identifySection:" + identifySection.getContent() + "size:" + identifySection.getContent().length());
        sb.append(configSection.getContent());
        LogUtil.dWithTag("LHYYYYYYYYYY","-------configSection:" + configSection.getContent() + "size:" + configSection.getContent().length());
        sb.append(deviceAuthSection.getContent());
        LogUtil.dWithTag("LHYYYYYYYYYY","-------deviceAuthSection:" + deviceAuthSection.getContent() + "size:" + deviceAuthSection.getContent().length());
        sb.append(storeySection.getContent());
        LogUtil.dWithTag("LHYYYYYYYYYY","-------storeyAuthSection:" + storeySection.getContent() + "size:" + storeySection.getContent().length());
        while (sb.toString().length() % 8 != 0) {
            sb.append("0");
        }
        plainData = sb.toString();
        LogUtil.i("data = " + plainData);
        // The buffer size follows the device count measured after that removal: 100 remaining
        // devices give 3000 bytes, while 60 or fewer keep 1024.
        byte[] outData = new byte[list.size() > 60 ? list.size()*30 : 1024];
        int outLen = LKeeloqUtils.encrypt(plainData.getBytes(), plainData.length(), deviceInfo.getEncryptStr().getBytes(), outData);
        encryptedData = new String(outData, 0, outLen) + deviceInfo.getEncryptStr();
    }
    
	/**
	 * The V5 layout is identify, V5 config, storey and pseudo-code sections, in that order. Unlike
	 * the standard layout, nothing is removed from list, and every element must be a V5Device for
	 * PseudoCodeSection.
	 */
	private void buildV5Data(DeviceInfo deviceInfo, List list) {
        this.identifySection = new PairSection(deviceInfo.getLlId());
        this.v5ConfigSection  = new V5ConfigSection(deviceInfo);
        this.storeySection = new StoreySection(deviceInfo.getAuthFloor(), deviceInfo.getAuthFloorList(), deviceInfo.getBaseFloor());
        this.pseudoCodeSection = new PseudoCodeSection(list);
        this.keySection = new PlainSection(deviceInfo.getEncryptStr());

        StringBuilder sb = new StringBuilder();
        sb.append(identifySection.getContent());
        LogUtil.dWithTag("LHYYYYYYYYYY","----V5----identifySection:" + identifySection.getContent() + "size:" + identifySection.getContent().length());
        sb.append(v5ConfigSection.getContent());
        LogUtil.dWithTag("LHYYYYYYYYYY","----V5---mV5ConfigSection:" + v5ConfigSection.getContent() + "size:" + v5ConfigSection.getContent().length());
        sb.append(storeySection.getContent());
        LogUtil.dWithTag("LHYYYYYYYYYY","----V5---storeyAuthSection:" + storeySection.getContent() + "size:" + storeySection.getContent().length());
        sb.append(pseudoCodeSection.getContent());
        LogUtil.dWithTag("LHYYYYYYYYYY","----V5---mPseudoCodeSection:" + pseudoCodeSection.getContent() + "size:" + pseudoCodeSection.getContent().length());
        while (sb.toString().length() % 8 != 0) {
            sb.append("0");
        }
        plainData = sb.toString();
        LogUtil.i("data = " + plainData);
        byte[] outData = new byte[list.size() > 60 ? list.size()*30 : 1024];
        int outLen = LKeeloqUtils.encrypt(plainData.getBytes(), plainData.length(), deviceInfo.getEncryptStr().getBytes(), outData);
        encryptedData = new String(outData, 0, outLen) + deviceInfo.getEncryptStr();
    }

    /**
     * Chooses the layout by mode. MODE_V5 and MODE_MF have their own builders; every other value,
     * MODE_CONFIG included, builds the standard layout, which removes the first element of list.
     */
    public QrDataBuilder(DeviceInfo device, List list, int mode)
    {
        switch (mode) {
        case MODE_STANDARD:
        	buildStandardData(device, list);
        	break;
        case MODE_V5:
        	buildV5Data(device, list);
        	break;
        case MODE_MF:
            buildMfData(device, list);
            break;
        default:
        	buildStandardData(device, list);
        	break;
        }
    }
    
    /**
     * Only MODE_CONFIG builds anything; for any other mode every field stays null and
     * getEncryptedData returns null.
     */
    public QrDataBuilder(DeviceInfo device, int mode)
    {
    	if (mode == MODE_CONFIG) {
    		buildSimpleData(device);
    	}
    }

    public PairSection getIdentifySection() {
        return identifySection;
    }

    /**
     * Replacing a section does not rebuild plainData or encryptedData, which keep their values
     * from construction.
     */
    public void setConfigSection(V3ConfigSection configSection) {
        this.configSection = configSection;
    }

    public void setDeviceAuthSection(DeviceAuthSection deviceAuthSection) {
        this.deviceAuthSection = deviceAuthSection;
    }

    public void setKeySection(PlainSection keySection) {
        this.keySection = keySection;
    }

    public void setIdentifySection(PairSection identifySection) {
        this.identifySection = identifySection;
    }

    public void setStoreySection(StoreySection storeySection) {
        this.storeySection = storeySection;
    }

    /**
     * Sets only the stored plaintext; encryptedData is not recomputed from it.
     */
    public void setPlainData(String plainData) {
        this.plainData = plainData;
    }

    public V3ConfigSection getConfigSection() {
        return configSection;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public DeviceAuthSection getDeviceAuthSection() {
        return deviceAuthSection;
    }

    public StoreySection getStoreySection() {
        return storeySection;
    }

    public PlainSection getKeySection() {
        return keySection;
    }

    public String getPlainData() {
        return plainData;
    }

    /**
     * Logs the stored value on every call before returning it.
     */
    public String getEncryptedData() {
        LogUtil.i("getEncryptData=" + encryptedData);
        return encryptedData;
    }
}
