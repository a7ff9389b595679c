// Stand-in for the web service's JAX-WS client type, not the real one.
package com.filero4.jaxws;

public class AttributeCharacterStreamApiMetaInfoType extends AttributeApiType {

    private String streamValue;

    public String getStreamValue() { return this.streamValue; }

    public void setStreamValue(String streamValue) { this.streamValue = streamValue; }
}
