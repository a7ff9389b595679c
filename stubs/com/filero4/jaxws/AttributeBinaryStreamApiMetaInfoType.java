// Stand-in for a client type of the web service.
package com.filero4.jaxws;

public class AttributeBinaryStreamApiMetaInfoType extends AttributeApiType {
    private byte[] streamValue;

    public byte[] getStreamValue() { return this.streamValue; }
    public void setStreamValue(byte[] streamValue) { this.streamValue = streamValue; }
}
