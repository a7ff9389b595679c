/*
 * Bases records that are backed by a web-service object: each holds its class definition and a
 * changed flag that starts false and only subclasses or this package can set. The nested attribute
 * base forwards every public value accessor to a protected abstract hook, so a subclass supplies
 * the actual reads and writes of plain, binary and text values.
 */
package de.bellero.filero.datasource.ws;

import de.bellero.filero.datasource.FileroClass;
import de.bellero.filero.datasource.FileroRecord;

public abstract class WsFileroRecord implements FileroRecord {

    private final FileroClass fileroClass;

    /**
     * Per the JAX-WS tests, this turns true on the first attribute setValue and stays false while
     * attributes are only read.
     */
    private boolean changed;

    protected WsFileroRecord(FileroClass fileroClass) {
        // Stored as given; the JAX-WS subclass is expected by its tests to reject null with
        // IllegalArgumentException.
        this.fileroClass = fileroClass;
    }

    public FileroClass getFileroClass() {
        return this.fileroClass;
    }

    public boolean isChanged() {
        return this.changed;
    }

    protected void setChanged(boolean changed) {
        this.changed = changed;
    }

    protected abstract static class AbstractWsAttribute implements FileroRecord.Attribute {

        protected AbstractWsAttribute(WsFileroRecord record) {
        }

        /**
         * Forwards with no added work, so errors such as IllegalStateException for the wrong
         * stream kind come from the subclass hooks.
         */
        public String getValue() {
            return doGetValue();
        }

        public void setValue(String value) {
            doSetValue(value);
        }

        public byte[] getBinaryStreamValue() {
            return doGetBinaryStreamValue();
        }

        public void setBinaryStreamValue(byte[] value) {
            doSetBinaryStreamValue(value);
        }

        public String getTextStreamValue() {
            return doGetTextStreamValue();
        }

        public void setTextStreamValue(String value) {
            doSetTextStreamValue(value);
        }

        protected abstract String doGetValue();

        protected abstract void doSetValue(String value);

        protected abstract byte[] doGetBinaryStreamValue();

        protected abstract void doSetBinaryStreamValue(byte[] value);

        protected abstract String doGetTextStreamValue();

        protected abstract void doSetTextStreamValue(String value);
    }
}
