// Stand-in for a client type of the web service.
package com.filero4.jaxws;

public class AttributeCharacterStreamApiType extends AttributeApiType {
    private String streamValue;

    public String getStreamValue() { return this.streamValue; }
    public void setStreamValue(String streamValue) { this.streamValue = streamValue; }
}
