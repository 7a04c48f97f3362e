/*
 * Wraps a given string unchanged as content, with its length. setValue does not update content or
 * length.
 */
package com.ralrelia.qr.section;

public class PlainSection extends Section {
    private String value;

    public PlainSection(String value) {
        this.value = value;
        this.content = value;
        this.length = content.length();
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
