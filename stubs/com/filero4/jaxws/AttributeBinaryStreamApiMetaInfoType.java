// Stand-in for the web service's JAX-WS client type, not the real one.
package com.filero4.jaxws;

public class AttributeBinaryStreamApiMetaInfoType extends AttributeApiType {

    private byte[] streamValue;

    public byte[] getStreamValue() { return this.streamValue; }

    public void setStreamValue(byte[] streamValue) { this.streamValue = streamValue; }
}
