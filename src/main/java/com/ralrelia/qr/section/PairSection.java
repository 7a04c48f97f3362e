/*
 * Holds content as two parts, either split from one string or joined from two. Neither constructor
 * sets length, so getLength returns 0 unless setLength is called. The setters do not rebuild
 * content.
 */
package com.ralrelia.qr.section;

public class PairSection extends Section {
    private String first;
    private String second;

    /**
     * Splits after a fixed 4-character first part; content needs at least 4 characters.
     */
    public PairSection(String content) {
        this.content = content;
        this.first = content.substring(0, 4);
        this.second = content.substring(4);
    }

    public PairSection(String first, String second) {
        this.first = first;
        this.second = second;
        this.content = (first + second);
    }

    public String getFirst() {
        return this.first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return this.second;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
