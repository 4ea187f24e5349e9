/*
 * Collects characters written through the Writer API in an in-memory StringBuffer, whose text
 * toString returns; close and flush do nothing, so the text stays readable after close.
 */
package com.qualerel.lib.core.encode.json.entity;

import java.io.IOException;
import java.io.Writer;

public class StringWriter extends Writer {

    private final StringBuffer buf;

    public StringWriter() {
        this.buf = new StringBuffer();
    }

    public StringWriter(int initialSize) {
        this.buf = new StringBuffer(initialSize);
    }


    @Override
    public void write(char[] chars, int offset, int length) throws IOException {
        this.buf.append(chars, offset, length);
    }

    @Override
    public void write(String str) throws IOException {
        buf.append(str);
    }

    @Override
    public void write(String str, int off, int len) throws IOException {
        // Takes characters from off through off + len - 1, so for off 2 and len 3 it appends the
        // characters at indices 2, 3 and 4.
        buf.append(str.substring(off, off + len));
    }

    @Override
    public void close() throws IOException {
    }

    @Override
    public void flush() throws IOException {
    }

    @Override
    public String toString() {
        return buf.toString();
    }
}
