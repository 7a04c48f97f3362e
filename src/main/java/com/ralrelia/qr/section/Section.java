/*
 * Base holder for a section's content string and its length. Subclasses fill both, and each setter
 * changes only one of them.
 */
package com.ralrelia.qr.section;

public class Section {
    protected int length;
    protected String content;

    public void setLength(int length) {
        this.length = length;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLength() {
        return length;
    }

    public String getContent() {
        return content;
    }
}
