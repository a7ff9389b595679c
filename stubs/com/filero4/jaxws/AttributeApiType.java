// Stand-in for a client type of the web service.
package com.filero4.jaxws;

public class AttributeApiType {
    private String name;
    private String value;

    public String getName() { return this.name; }
    public void setName(String name) { this.name = name; }
    public String getValue() { return this.value; }
    public void setValue(String value) { this.value = value; }
}
